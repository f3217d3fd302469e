/*
 * Declares one permission-name string constant, nested in a class named permission.
 */
package com.fenveto;

public final class Manifest {

	public static final class permission {

		public static final java.lang.String zhuang = "getui.permission.GetuiService.com.zhuang";
	}
}

/*
 * Two fixed strings: version "1.0" and type "member".
 */
package com.fenveto.app.config;

public class PlatformInfo {
    public static final String VERSION = "1.0";
    public static final String TYPE = "member";
}

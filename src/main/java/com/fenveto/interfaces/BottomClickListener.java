/*
 * Receiver for three bottom-area events, two of them carrying an int.
 */
package com.fenveto.interfaces;

public interface BottomClickListener {
	
	void upClick(int pageNam);
	
	void scrollChange(int position);
	
	void gotoCharge();
}

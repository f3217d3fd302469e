/*
 * A CompoundButton with only the XML-inflation constructor, adding no behaviour of its own.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ColorSpecView  extends CompoundButton{

	public ColorSpecView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

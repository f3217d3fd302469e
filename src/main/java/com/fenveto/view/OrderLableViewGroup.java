package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow layout for the order detail's labels; lays them out like LableViewGroup.
 */
public class OrderLableViewGroup extends LableViewGroup {

    public OrderLableViewGroup(Context context) {
        super(context);
    }

    public OrderLableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderLableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

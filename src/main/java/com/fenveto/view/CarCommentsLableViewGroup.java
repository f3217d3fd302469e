package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow layout for a car comment's labels; lays them out like LableViewGroup.
 */
public class CarCommentsLableViewGroup extends LableViewGroup {

    public CarCommentsLableViewGroup(Context context) {
        super(context);
    }

    public CarCommentsLableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarCommentsLableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Callbacks for layout completion and a view's measured size and position.
 */
package com.fenveto.view.other;

public interface SizeCallBack
{
    void onGlobalLayout();

    void getViewSize(int height, int width, int top, int[] location);
}

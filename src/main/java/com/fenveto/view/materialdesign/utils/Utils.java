/*
 * View helpers: converting dp to whole pixels, and finding a view's offset from the content root
 * by summing positions up its parent chain.
 */
package com.fenveto.view.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils
{
    public static int dpToPx(float dp, Resources resources)
    {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        // The cast truncates toward zero, e.g. 10.5dp at density 2 gives 21, and 0.3dp at density
        // 1 gives 0.
        return (int) px;
    }

    public static int getRelativeTop(View myView)
    {
        // Recursion stops at the view with the content id, and that view's own top is included in
        // the sum.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static int getRelativeLeft(View myView)
    {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
}

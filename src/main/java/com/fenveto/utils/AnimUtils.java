package com.fenveto.utils;

import android.view.View;

/**
 * Slide animations for panels. The ones that show a view make it visible at once and slide it in;
 * the ones that hide a view slide it out and set it GONE when the slide ends. A new slide on the
 * same view cancels the one still running.
 */
public class AnimUtils {
    private static final long DURATION = 300;

    /**
     * Slides the view out to the left and hides it.
     */
    public static void leftToGone(int screenWidth, View view) {
        hide(view, -screenWidth, true);
    }

    /**
     * Shows the view, sliding it in from the right edge.
     */
    public static void rightToLeft(int screenWidth, View view) {
        show(view, screenWidth, true);
    }

    /**
     * Shows the view, sliding it up from the bottom until it fills its place.
     */
    public static void upToFull(int screenHeight, View view) {
        show(view, screenHeight, false);
    }

    /**
     * Slides the view down out of sight and hides it.
     */
    public static void UpToMiss(int screenHeight, View view) {
        hide(view, screenHeight, false);
    }

    /**
     * Shows the view, sliding it up from below the screen.
     */
    public static void downToUp(int screenHeight, View view) {
        show(view, screenHeight, false);
    }

    /**
     * Slides the view down below the screen and hides it.
     */
    public static void uptodown(int screenHeight, View view) {
        hide(view, screenHeight, false);
    }

    private static void show(View view, float from, boolean horizontal) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (horizontal) {
            view.setTranslationX(from);
            view.animate().translationX(0).setDuration(DURATION).start();
        } else {
            view.setTranslationY(from);
            view.animate().translationY(0).setDuration(DURATION).start();
        }
    }

    private static void hide(final View view, float to, final boolean horizontal) {
        view.animate().cancel();
        Runnable end = new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }
        };
        if (horizontal) {
            view.animate().translationX(to).setDuration(DURATION).withEndAction(end).start();
        } else {
            view.animate().translationY(to).setDuration(DURATION).withEndAction(end).start();
        }
    }
}

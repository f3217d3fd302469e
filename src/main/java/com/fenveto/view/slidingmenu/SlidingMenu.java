package com.fenveto.view.slidingmenu;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.fenveto.fragment.LeftFragment;

/**
 * Left menu that slides over the activity's content. attachToActivity moves the content into this
 * layout and puts the menu panel (the LeftFragment) above it, hidden until toggle or showMenu.
 */
public class SlidingMenu extends FrameLayout {
    /**
     * Fixed for the process, so a fragment restored after a recreation finds its container again.
     */
    private static final int MENU_FRAME_ID = View.generateViewId();
    private static final String MENU_TAG = "sliding_menu_left";
    private static final long ANIM_DURATION = 250;

    private FrameLayout menuFrame;
    /**
     * Covers the content beside the open menu; a tap on it closes the menu.
     */
    private View shade;
    private boolean menuShowing = false;
    private OnOpenListener openListener;
    private OnCloseListener closeListener;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public SlidingMenu(Activity activity) {
        super(activity);
        shade = new View(activity);
        shade.setBackgroundColor(0x66000000);
        shade.setVisibility(View.GONE);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(true);
            }
        });
        menuFrame = new FrameLayout(activity);
        menuFrame.setId(MENU_FRAME_ID);
        menuFrame.setClickable(true);
        menuFrame.setBackgroundColor(0xFFFFFFFF);
        menuFrame.setVisibility(View.GONE);
    }

    /**
     * Wraps the activity's content and hosts the left menu fragment in the menu panel. The slide
     * style (1: over the content) is the only one there is.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            addView(child);
        }
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int menuWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        addView(menuFrame, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fm.findFragmentByTag(MENU_TAG) == null) {
                fm.beginTransaction().add(MENU_FRAME_ID, new LeftFragment(), MENU_TAG).commit();
            }
        }
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent(true);
        } else {
            showMenu();
        }
    }

    private void showMenu() {
        menuShowing = true;
        shade.setVisibility(View.VISIBLE);
        menuFrame.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        animation.setDuration(ANIM_DURATION);
        menuFrame.startAnimation(animation);
        if (openListener != null) {
            openListener.onOpen();
        }
    }

    /**
     * The menu hides at once; only opening slides.
     */
    public void showContent(boolean animate) {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        shade.setVisibility(View.GONE);
        menuFrame.setVisibility(View.GONE);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }
}

package com.fenveto.view.swiptlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a load-more footer. Scrolling to the last row shows the footer and calls the
 * bottom listener once; onBottomComplete hides the footer and allows the next load.
 */
public class SwipeListView extends ListView implements AbsListView.OnScrollListener {

    private View.OnClickListener onBottomListener;
    private FrameLayout footer;
    private TextView footerText;
    private boolean isLoading = false;

    public SwipeListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setText("加载中...");
        footerText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setOnScrollListener(this);
    }

    /**
     * The listener is called with the footer view each time the list is scrolled to its end while no
     * load is running.
     */
    public void setOnBottomListener(View.OnClickListener listener) {
        this.onBottomListener = listener;
        if (getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        }
    }

    /**
     * Ends the current load: hides the footer.
     */
    public void onBottomComplete() {
        isLoading = false;
        footerText.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer is the list's last position; only rows of the adapter count as a list to load
        // more of.
        if (scrollState == SCROLL_STATE_IDLE && getCount() - getFooterViewsCount() > 0
                && getLastVisiblePosition() >= getCount() - getFooterViewsCount() - 1) {
            onBottom();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void onBottom() {
        if (onBottomListener == null || isLoading) {
            return;
        }
        isLoading = true;
        footerText.setVisibility(View.VISIBLE);
        onBottomListener.onClick(footer);
    }
}

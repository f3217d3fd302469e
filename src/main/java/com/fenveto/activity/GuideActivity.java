/*
 * Shows a three-page image guide with a row of gray dots and a red dot that slides with the pager.
 * The launch text either advances the pager or, on the last page, finishes the guide. Skip and the
 * final launch both store "is_user_guide_showed" as true, jump to MainActivity and finish. The dot
 * spacing is measured once after the first layout pass and drives the red dot's position during
 * each scroll.
 */
package com.fenveto.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.utils.ScreenUtils;
import com.fenveto.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Description:引导页
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.tv_launch)
    TextView tvLaunch;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @Bind(R.id.view_red_point)
    View viewRedPoint;

    /**
     * Sets both the page count and the dot count, so adding an image adds a page and a dot
     * together.
     */
    private static final int[] mImageIds = new int[] {R.drawable.img_launch_1,
            R.drawable.img_launch_2, R.drawable.img_launch_3};
    private ArrayList<ImageView> mImageViewList;
    // 小红点移动距离
    private int mPointWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because BaseActivity.onCreate calls presenter.onCreate.
        presenter = new BasePresenter();
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Must run before the adapter is set, because instantiateItem reads from mImageViewList.
        initViews();
        vpGuide.setAdapter(new GuideAdapter());
        vpGuide.addOnPageChangeListener(new GuidePageListener());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.tv_launch)
    public void onClick() {
        // The label decides the branch. "立即体验" is set on the last page. Otherwise the current
        // page decides: from page 0 a tap goes to page 1, from page 1 to page 2 and switches the label.
        if (tvLaunch.getText().toString().trim().equals("立即体验")) {
            SharedPreferencesUtils.putBoolean(application, "is_user_guide_showed", true);
            activityUtil.jumpTo(MainActivity.class);
            finish();
        } else {
            if (vpGuide.getCurrentItem() >= 1) {
                // Page 2 is the last of the three pages, so the label switches here as well as in
                // onPageSelected, which also fires for this move.
                vpGuide.setCurrentItem(2);
                tvLaunch.setText("立即体验");
            } else {
                vpGuide.setCurrentItem(1);
            }

        }
    }

    @OnClick(R.id.tv_skip)
    public void onSkip() {
        // Ends the guide the same way as the final launch tap, whatever page is showing.
        SharedPreferencesUtils.putBoolean(application, "is_user_guide_showed", true);
        activityUtil.jumpTo(MainActivity.class);
        finish();
    }

    private void initViews() {
        mImageViewList = new ArrayList<ImageView>();

        // 初始化引导页的3个页面
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView image = new ImageView(this);
            image.setBackgroundResource(mImageIds[i]);// 通过设置背景,可以让宽高填充布局
            mImageViewList.add(image);
        }

        // 初始化引导页的小圆点
        for (int i = 0; i < mImageIds.length; i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.shape_point_gray);// 默认灰色圆点

            // Each dot is a 7dp square, and every dot after the first gets a 10dp left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtils.dp2px(this, 7), ScreenUtils.dp2px(this, 7));

            if (i > 0) {
                params.leftMargin = ScreenUtils.dp2px(this, 10);// 设置点距离左边的间距
            }
            point.setLayoutParams(params);// 设置圆点的大小

            llPointGroup.addView(point);// 向LinearLayout中添加"圆点"

        }

        llPointGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    // 当布局执行结束后回调此方法
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        // getLeft values are 0 until layout has run, which is why the spacing is
                        // measured in this callback and not in initViews.
                        if (llPointGroup != null
                                && llPointGroup.getViewTreeObserver() != null) {
                            // 避免重复回调
                            llPointGroup.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            // Dot width plus gap: if dp2px maps 7dp and 10dp to 14 and 20 pixels,
                            // this is 34. It needs at least two dots; mImageIds has three.
                            mPointWidth = llPointGroup.getChildAt(1).getLeft()
                                    - llPointGroup.getChildAt(0).getLeft();
                        }
                    }
                });
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Matches the size of mImageViewList, which initViews fills from the same array.
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // matches page to view.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page's ImageView is created once and reused. destroyItem removes it from the
            // container, so it has no parent when it is added again.
            container.addView(mImageViewList.get(position));

            return mImageViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    class GuidePageListener implements ViewPager.OnPageChangeListener {
        // 页面滑动回调,会伴随多次
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // 两点间移动距离
            int len = (int) (mPointWidth * positionOffset) + position
                    * mPointWidth;
            // 获取小红点的布局参数,由于小红点的父控件是相对布局,所以此处需要为相对布局的参数
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewRedPoint
                    .getLayoutParams();
            // The red dot's parent is a RelativeLayout, so its leftMargin alone positions it over
            // the gray dots.
            params.leftMargin = len;
            viewRedPoint.setLayoutParams(params);
        }

        // 页面被选中,只会回调一次
        @Override
        public void onPageSelected(int position) {
            // The last index (2) shows the label that onClick treats as "finish"; other pages
            // restore "下一步", so swiping back from the end returns to page-advancing behaviour.
            if (position == mImageIds.length - 1) {// 显示"立即体验"
                tvLaunch.setText("立即体验");
            } else {
                tvLaunch.setText("下一步");
            }
        }

        // 页面滚动状态发生变化
        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}

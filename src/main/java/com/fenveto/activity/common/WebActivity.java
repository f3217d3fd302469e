/*
 * Shows a web page whose url comes from the launching intent's "url" extra. The page is loaded
 * through WebUtils.webviewPay into the WebView, which also drives the progress bar. The WebView is
 * resumed, paused and destroyed along with the activity. Its field is nulled on destroy, which is
 * why each lifecycle hook checks it first. The back key steps through the page history before
 * closing, while the on-screen back views close the screen at once.
 */
package com.fenveto.activity.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.WebUtils;

import java.io.IOException;

public class WebActivity extends BaseActivity {

    @Bind(R.id.btn_go_back)ImageView btnGoBack;
    @Bind(R.id.tv_go_back)TextView tvGoBack;
    @Bind(R.id.tv_title)TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.pb_recharge)ProgressBar pbRecharge;
    @Bind(R.id.wb_recharge)WebView wbRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new BasePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wbRecharge!=null){
            wbRecharge.onResume();
            // The url is loaded on the first resume only; a later one keeps the page reached.
            if (wbRecharge.getUrl() == null) {
                initData();
            }
        }
    }

    @OnClick({R.id.btn_go_back,R.id.tv_go_back})
    void back(){
        // Unlike the hardware back key, these views skip the page history and close immediately.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(wbRecharge!=null){
            wbRecharge.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(wbRecharge!=null){
            wbRecharge.destroy();
            // Nulling the field after destroy makes the null checks in the later lifecycle hooks
            // skip the destroyed WebView.
            wbRecharge=null;
        }
    }

    /**
     * 加载数据
     */
    private void initData(){
        String url=getIntent().getStringExtra("url");
        // If the extra is absent, append(null) adds the text "null", and that text is logged and
        // passed on as the url.
        StringBuffer sb=new StringBuffer();
        sb.append(url);
        MLog.d("访问地址-----------------》"+sb.toString());

        try {
            // An IOException is only printed, so the WebView stays empty and the screen stays
            // open.
            WebUtils.webviewPay(wbRecharge, pbRecharge, sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a back key is handled here; repeats and other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            /*判断时候是否到达顶部*/
            goback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回事件
     */
    private void goback(){
            // Each back press moves one step back in the WebView history, and the activity closes
            // only when there is nothing left to go back to.
            if(wbRecharge.canGoBack()){
                wbRecharge.goBack();
            }else{
                WebActivity.this.finish();
            }
    }

}

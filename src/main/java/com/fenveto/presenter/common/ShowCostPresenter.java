/*
 * Loads share content for the cost screen, requesting the complete_vehicles type as soon as init
 * runs. init must set the application before shareContent runs, because shareContent reads it for
 * the HTTP client. Replies go to ShowCostView unchanged.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.ShareContentCallback;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ShareContentData;

import java.util.List;

public class ShowCostPresenter extends BasePresenter {

    public ShowCostView view;

    public interface ShowCostView {
        void getShareSucc(List<ShareInfo> shareInfo);

        void getShareFail(String errorInfo);
    }

    public void init(ShowCostView loadView,MainApplication application){
        this.application=application;
        this.view=loadView;

        //读取share信息
        shareContent("complete_vehicles");
    }

    /**
     * 读取分享内容
     *
     * @param type complete_vehicles 车辆配置完成  invite_friends 邀请好友
     */
    public void shareContent(String type){
        S_ShareContentData d = new S_ShareContentData(type);
        application.initHttp().shareContent(d, new ShareContentCallback(new ShareContentCallback.ShareContentListener() {
            @Override
            public void onShareContentSuc(List<ShareInfo> result) {
                // The result list is handed to the view as received, with no null or empty check
                // here.
                view.getShareSucc(result);
            }

            @Override
            public void onShareContentFailed(String errorInfo) {
                view.getShareFail(errorInfo);
            }
        }));
    }

}

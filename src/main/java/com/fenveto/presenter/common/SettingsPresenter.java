/*
 * Loads share content for the settings screen. init stores the view and application and at once
 * requests the invite_friends content, and shareContent can be called again with another type. The
 * result list or error text is passed to SettingsView unchanged.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.ShareContentCallback;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ShareContentData;

import java.util.List;

public class SettingsPresenter extends BasePresenter {

    public SettingsView view;

    public void init(SettingsView loadView, MainApplication application) {
        this.application = application;
        this.view = loadView;

        //读取share信息
        shareContent("invite_friends");
    }

    public interface SettingsView {
        void getShareSucc(List<ShareInfo> shareInfo);

        void getShareFail(String errorInfo);
    }

    /**
     * 读取分享内容
     *
     * @param type complete_vehicles 车辆配置完成  invite_friends 邀请好友
     */
    public void shareContent(String type) {
        S_ShareContentData d = new S_ShareContentData(type);
        application.initHttp().shareContent(d, new ShareContentCallback(new ShareContentCallback.ShareContentListener() {
            @Override
            public void onShareContentSuc(List<ShareInfo> result) {
                // The list goes to the view as received, with no null or empty check here.
                view.getShareSucc(result);
            }

            @Override
            public void onShareContentFailed(String errorInfo) {
                view.getShareFail(errorInfo);
            }
        }));
    }

}

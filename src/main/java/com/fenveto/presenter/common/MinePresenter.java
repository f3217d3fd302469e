/*
 * Fetches the user for the Mine screen as soon as init runs. It copies the server's phone number
 * into the locally stored user, saves it, then calls getInfoSucc; a failed fetch calls getInfoFail
 * with no detail.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.presenter.BasePresenter;

public class MinePresenter extends BasePresenter {

    public MineView view;

    /**
     * The callbacks read view when a reply arrives, so a view swapped in with setLoadView while a
     * fetch is pending receives its result.
     */
    public MineView getLoadView() {
        return view;
    }

    public void setLoadView(MineView view) {
        this.view = view;
    }

    public void init(MineView loadView,MainApplication application){
        this.application=application;
        this.view=loadView;
        readMemberInfo();
    }

    /**
     * 获取客户信息
     */
    public void readMemberInfo(){
        application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
            @Override
            public void onUserInfoResponse(UserInfo userInfo) {
                UserInfo data = application.getUserInfo();
                data.setPhone(userInfo.getPhone());
                //更新应用手机号
                application.saveUserInfo(data);
                view.getInfoSucc();
            }

            @Override
            public void onUserInfoFailed(String errorInfo) {
                view.getInfoFail();
            }
        }));
    }

    public interface MineView {
        void getInfoSucc();// 成功响应
        void getInfoFail();//失败响应
    }
}

/*
 * Keeps the member screen's locally saved user in step with the server. init stores the view and
 * application and fetches the user at once, and a successful head-photo upload fetches it again.
 * After each fetch, whether it worked or failed, the view gets onMemberInfoResponse and rereads
 * the stored user itself.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.interfaces.view.common.MemberInfoView;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_VerifyInfoData;

import java.io.File;

public class MemberInfoPresenter extends BasePresenter {



    public MemberInfoView view;

    public void init(MemberInfoView loadView,MainApplication application){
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
               // Only the phone number is copied from the server's reply into the stored user, so
               // every other locally held field survives the save.
               UserInfo data = application.getUserInfo();
                data.setPhone(userInfo.getPhone());
                //更新应用手机号
                application.saveUserInfo(data);
                view.onMemberInfoResponse();
            }

            @Override
            public void onUserInfoFailed(String errorInfo) {
                // Fall back to the locally stored user so the view is not left waiting.
                view.onMemberInfoResponse();
            }
        }));
    }

    /**
     * 上传头像
     *
     * @param file
     */
    public void uploadHeadPhoto(File file) {
        S_VerifyInfoData data = new S_VerifyInfoData();
        application.initHttp().uploadHeadPhoto(data,file, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                // The view hears of the upload before the refresh starts, so it gets upLoadSuc
                // first and onMemberInfoResponse later.
                view.upLoadSuc();
                readMemberInfo();
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.upLoadFail(errorInfo);
            }
        }));
    }

}

/*
 * Changes the user's password. changePsw sends the old and new passwords together in one
 * S_Update2PWDData request and passes the server's text reply or error message to the ChangPSWView
 * set by init.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_Update2PWDData;

/**
 * 修改密码
 */
public class ChangPSWPresenter extends BasePresenter {

    public interface ChangPSWView {
        void onChangPSWSuccessResponse(String reponse);
        void onChangPSWFailResponse(String msg);
    }

    public ChangPSWView view;

    public void init(ChangPSWView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }

    //[PWD]修改用户[Update2PWD]
    public void changePsw(String  oldPsw, final String newPsw) {
        // Both passwords are sent exactly as given, with no local comparison or validation before
        // the request.
        S_Update2PWDData data=new S_Update2PWDData(oldPsw,newPsw);
        application.initHttp().updatePWDByPWD(data, new GeneralStringCallback(new GeneralStringListener() {


            @Override
            public void onResponseSuccess(String response) {
                // The server's success string is forwarded to the view unchanged.
                view.onChangPSWSuccessResponse(response);
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onChangPSWFailResponse(msg);
            }
        }));
    }


}

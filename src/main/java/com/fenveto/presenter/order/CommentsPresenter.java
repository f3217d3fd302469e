/*
 * Drives the evaluation screen. init stores the view and application and at once requests the
 * evaluation labels for the "driving" category. commentDriverOrderComments sends the user's score,
 * feedback and chosen tag codes for an order. Each request reports success or failure to the
 * matching CommentsView method, so the view must be ready for callbacks as soon as init is called.
 */
package com.fenveto.presenter.order;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.GetEvaluateLableCallback;
import com.fenveto.callback.bean.data.EvaluateLabelInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.GetEvaluateLableListener;
import com.fenveto.interfaces.view.CommentsView;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_EvaluateData;
import com.fenveto.request.bean.common.S_GetEvaluateListData;

import java.util.List;

/**
 * 评论界面
 */

public class CommentsPresenter extends BasePresenter {

    public void init(CommentsView view, MainApplication applciation) {
        // Both fields must be set before getLable runs: it uses application to send the request,
        // and its callbacks report to view.
        this.view = view;
        this.application = applciation;
        getLable();
    }

    private void getLable() {
        S_GetEvaluateListData data = new S_GetEvaluateListData("driving");
        application.initHttp().getEvaluateLabs(data, new GetEvaluateLableCallback(new GetEvaluateLableListener() {
            @Override
            public void onGetEvaluateLableSuccess(List<EvaluateLabelInfo> msg) {
                view.onGetLablesSuccess(msg);
            }

            @Override
            public void onGetEvaluateLableFailed(String msg) {
                view.onGetLablesSuccessFailed(msg);
            }
        }));
    }

    public void commentDriverOrderComments(String orderNo, String orderType, String score, String feedback, String tagCodes) {
        // All five values are passed through as strings, unchanged; no checks are done here.
        S_EvaluateData data = new S_EvaluateData(orderNo, orderType, score, feedback, tagCodes);
        application.initHttp().sendEvaluateInfo(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String msg) {
                view.onEvaluateSuccess(msg);
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onEvaluateFailed(msg);
            }
        }));
    }

    /**
     * These private fields hold the references set in init, and the label and evaluation callbacks
     * read them.
     */
    private MainApplication application;
    private CommentsView view;
}

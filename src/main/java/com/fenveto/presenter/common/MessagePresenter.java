/*
 * Builds one message list for the messages screen from two server queries and hands it to
 * MessageView.getInfoSucc once. When the user is logged in with a non-empty id, readMsgInfo loads
 * system messages for that id first and then chains to queryPMsgLog, which appends its entries
 * after them; otherwise only queryPMsgLog runs. Both steps share the datas list. A failed step
 * adds nothing but still lets the chain finish, so the view receives whatever was gathered,
 * possibly an empty list.
 */
package com.fenveto.presenter.common;

import android.text.TextUtils;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.QueryPMsgLogCallback;
import com.fenveto.callback.SystemMsgLogCallback;
import com.fenveto.callback.bean.data.MsgData;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_SystemMsgLogData;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenter {

    private List<MsgData> datas;
    public MessageView view;

    public void init(MessageView loadView,MainApplication application){
        this.application = application;
        this.view = loadView;
        // Each init starts from a new empty list, because queryPMsgLog only appends and a reused
        // presenter would otherwise repeat entries; the old list stays with the adapter.
        datas = new ArrayList<>();
        if (MainApplication.isLoginSuccess && !TextUtils.isEmpty(application.getUserInfo().getId())) {
            readMsgInfo();
        }else {
            queryPMsgLog();
        }
    }

    public void readMsgInfo(){
        S_SystemMsgLogData d = new S_SystemMsgLogData(application.getUserInfo().getId());
        application.initHttp().systemMsgLog(d, new SystemMsgLogCallback(new SystemMsgLogCallback.SystemMsgLogListener() {
            @Override
            public void onSystemMsgLogSuc(List<MsgData> result) {
                if (datas==null){
                    datas = new ArrayList<>();
                }
                // Clearing before adding makes these entries the head of the list; queryPMsgLog
                // appends after them, so system messages come first.
                datas.clear();
                if (result!=null&&result.size()>0){
                    datas.addAll(result);
                }
                queryPMsgLog();
            }

            @Override
            public void onSystemMsgLogFailed(String errorInfo) {
                if (datas==null){
                    datas = new ArrayList<>();
                }
                datas.clear();
                queryPMsgLog();
            }
        }));
    }

    public void queryPMsgLog(){
        // This query carries an empty id rather than the user's id, and it is the only one that
        // runs when no one is logged in.
        S_SystemMsgLogData d = new S_SystemMsgLogData("");
        application.initHttp().queryPMsgLog(d, new QueryPMsgLogCallback(new QueryPMsgLogCallback.QueryPMsgLogListener() {
            @Override
            public void onQueryPMsgLogSuc(List<MsgData> result) {
                if (datas==null){
                    datas = new ArrayList<>();
                }
                if (result!=null&&result.size()>0){
                    datas.addAll(result);
                }
                view.getInfoSucc(datas);
            }

            @Override
            public void onQueryPMsgLogFailed(String errorInfo) {
                if (datas==null){
                    datas = new ArrayList<>();
                }
                // A failed query still reports success, with the list built so far.
                view.getInfoSucc(datas);
            }
        }));
    }

    public interface MessageView {
        void getInfoSucc(List<MsgData> msgData);// 成功响应
        void getInfoFail(String errorInfo);//失败响应
    }

}

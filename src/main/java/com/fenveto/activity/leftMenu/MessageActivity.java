/*
 * Lists the user's messages and opens a message's link in a web page when its row is tapped.
 * onCreate shows either the list or a no-network panel. onStart wires a MessagePresenter to a
 * callback that stores the received list and hands it to MsgAllAdapter. Row clicks read that
 * stored list by position, so it must match what the adapter shows.
 */
package com.fenveto.activity.leftMenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.common.WebActivity;
import com.fenveto.adapter.MsgAllAdapter;
import com.fenveto.callback.bean.data.MsgData;
import com.fenveto.presenter.common.MessagePresenter;

import java.util.List;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.lv_all_list)
    ListView lvAllList;
    private MsgAllAdapter allAdapter;
    @Bind(R.id.tv)
    TextView tv;
    private MessagePresenter.MessageView view;
    private List<MsgData> messagePicInfos;
    @Bind(R.id.rl_main_no_net)
    RelativeLayout rlMainNoNet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // class runs its own creation.
        presenter = new MessagePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Connectivity is checked once, at creation, and this class does not switch the panel and
        // list again when the network returns.
        if (!application.isNetworkAvailable()) {
            rlMainNoNet.setVisibility(View.VISIBLE);
            lvAllList.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            rlMainNoNet.setVisibility(View.GONE);
            lvAllList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The callback is built once, and the same instance is handed to init on every onStart.
        if (view == null) {
            view = new MessagePresenter.MessageView() {
                @Override
                public void getInfoSucc(List<MsgData> data) {
                    // Keeping the list lets onItemClick map a clicked position to the MsgData
                    // shown at that row.
                    messagePicInfos = data;
                    allAdapter.setData(messagePicInfos);
                }

                @Override
                public void getInfoFail(String msg) {

                }
            };
        }
        ((MessagePresenter) presenter).init(view, application);
        if (allAdapter == null) {
            allAdapter = new MsgAllAdapter(mContext);
        }
        lvAllList.setAdapter(allAdapter);
        lvAllList.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_go_back, R.id.btn_go_back})
    void back() {
        finish();
    }

    public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
        // The size check ignores positions past the stored list, for example position 3 when three
        // messages are stored. Only messages whose info type is 1 open anything.
        if (messagePicInfos!=null&&messagePicInfos.size()>position&&messagePicInfos.get(position).getInfoType() == 1) {
            if(!TextUtils.isEmpty(messagePicInfos.get(position).getMsgUrl())) {
                Bundle bundle = new Bundle();
                // WebActivity receives the link under the key "url"; an empty or null link opens
                // nothing.
                bundle.putString("url", messagePicInfos.get(position).getMsgUrl());
                activityUtil.jumpTo(WebActivity.class, bundle);
            }
        }
    }

}

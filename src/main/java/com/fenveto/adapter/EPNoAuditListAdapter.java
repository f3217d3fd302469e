/*
 * Feeds a ListView of enterprise orders, one row per EnterpriseOrderInfo, showing member name,
 * amount, start and end points, reason, start time and a status label. Rows in state checkWait
 * carry a checkbox whose checked value comes from a per-position choice in rowChoices or, failing
 * that, from the adapter-wide isChoose flag. That checkbox is visible only while isEdit is set. A
 * user change to a checkbox is written into rowChoices and passed on to the CBChooseListener given
 * at construction. setChoose and setOrderInfos both clear rowChoices, so per-row choices last only
 * until the next select-all change or data swap.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;
import com.fenveto.utils.TVUtils;

import java.util.List;

public class EPNoAuditListAdapter extends BaseAdapter {
    private Context mContext;
    private List<EnterpriseOrderInfo> orderInfos = null;
    /**
     * While true, checkWait rows show their checkbox as VISIBLE and rows in the other handled
     * states as INVISIBLE; while false, the checkbox is GONE on all of them.
     */
    private boolean isEdit = false;
    /**
     * Checked state used for checkWait rows that have no entry in rowChoices; it starts true, so
     * such rows start out checked.
     */
    private boolean isChoose = true;
    /**
     * User choices keyed by list position, not by order, so an entry only means something while
     * the list it was made on is shown.
     */
    private SparseBooleanArray rowChoices = new SparseBooleanArray();

    private CBChooseListener listener;

    /**
     * orderInfos may be null; getCount then reports no rows and getView fills nothing.
     */
    public EPNoAuditListAdapter(Context mContext, List<EnterpriseOrderInfo> orderInfos, CBChooseListener listener) {
        this.mContext = mContext;
        this.orderInfos = orderInfos;
        this.listener = listener;
    }

    //是否为编辑状态
    public void setEdit(boolean edit) {
        isEdit = edit;
        // Both notifications make attached lists rebuild their rows, so getView applies the new
        // checkbox visibility to every row on screen.
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    //是否为全选状态
    public void setChoose(boolean choose) {
        // Applies to all checkWait rows at once and discards the per-row choices made since.
        isChoose = choose;
        rowChoices.clear();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    //设置当前显示的订单数据
    public void setOrderInfos(List<EnterpriseOrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
        // Without clearing, a new order at a recycled index would inherit the check chosen for the
        // old order at that index.
        rowChoices.clear();
        notifyDataSetChanged();
    }

    public List<EnterpriseOrderInfo> getOrderInfos() {
        return orderInfos;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        if (orderInfos != null && orderInfos.size() > 0) {
            return orderInfos.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions past the end or when no list is set.
        if (orderInfos != null && orderInfos.size() > position) {
            return orderInfos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an order across setOrderInfos.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent; the holder is stored as the view's tag so recycled rows
            // skip the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_no_audit_list, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (orderInfos != null) {
            EnterpriseOrderInfo orderInfo = orderInfos.get(position);
            // A recycled row still holds the listener of the row it showed before; it is dropped
            // before the check is set, so setting it reports to no other row.
            holder.cbOrderChoose.setOnCheckedChangeListener(null);

            holder.tvNoAuditName.setText(orderInfos.get(position).getEnterpriseMemberName());
            holder.tvNoAuditMoney.setText(TVUtils.toYuanString(orderInfos.get(position).getCost()) + "元");
            holder.tvEpOrderStart.setText(orderInfos.get(position).getStartPoint());
            holder.tvNoAuditTrip.setText(orderInfos.get(position).getEndPoint());
            holder.tvNoAuditUse.setText(orderInfos.get(position).getReason());
            holder.tvNoAuditTime.setText(orderInfos.get(position).getOrderStartTime());

            // 根据不同订单状态设置不同的提示字样和颜色
            if (orderInfo.getOrderState().equals("checkWait")) {
                //待审核
                holder.tvAuditPass.setText("待审核");
                holder.tvAuditPass.setTextColor(0xFFFF5146);
                // Only checkWait rows take a checked state: the row's own choice if made, else the
                // adapter-wide isChoose flag.
                if (rowChoices.get(position, isChoose)) {
                    holder.cbOrderChoose.setChecked(true);
                } else {
                    holder.cbOrderChoose.setChecked(false);
                }
                if (isEdit) {
                    holder.cbOrderChoose.setVisibility(View.VISIBLE);
                } else {
                    holder.cbOrderChoose.setVisibility(View.GONE);
                }
            } else if (orderInfo.getOrderState().equals("checkSucc")) {
                //通过
                holder.tvAuditPass.setText("通过");
                holder.tvAuditPass.setTextColor(0xFFADADAD);
                if (isEdit) {
                    // INVISIBLE keeps the checkbox's space in edit mode while hiding it, since
                    // only checkWait orders are choosable; GONE outside edit mode removes the
                    // space.
                    holder.cbOrderChoose.setVisibility(View.INVISIBLE);
                } else {
                    holder.cbOrderChoose.setVisibility(View.GONE);
                }
            } else if (orderInfo.getOrderState().equals("checkFail")) {
                //驳回
                holder.tvAuditPass.setText("驳回");
                holder.tvAuditPass.setTextColor(0xFFADADAD);
                if (isEdit) {
                    holder.cbOrderChoose.setVisibility(View.INVISIBLE);
                } else {
                    holder.cbOrderChoose.setVisibility(View.GONE);
                }
            } else if(orderInfo.getOrderState().equals("checkWithout")){
                //通过
                holder.tvAuditPass.setText("通过");
                holder.tvAuditPass.setTextColor(0xFFADADAD);
                if (isEdit) {
                    holder.cbOrderChoose.setVisibility(View.INVISIBLE);
                } else {
                    holder.cbOrderChoose.setVisibility(View.GONE);
                }

            } else if(orderInfo.getOrderState().equals("cancel")) {
                //取消
                holder.tvAuditPass.setText("取消");
                holder.tvAuditPass.setTextColor(0xFFADADAD);
                if (isEdit) {
                    holder.cbOrderChoose.setVisibility(View.INVISIBLE);
                } else {
                    holder.cbOrderChoose.setVisibility(View.GONE);
                }
            }

            // Installed only after setChecked above, so the programmatic check neither writes
            // rowChoices nor reaches listener; only later changes, such as a tap, do. position is
            // captured per call, so a recycled checkbox reports the row it now shows.
            holder.cbOrderChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    rowChoices.put(position, isChecked);
                    listener.cbChoose(position, isChecked);
                }
            });
        }
        return convertView;
    }

    /**
     * Its fields are filled by the matching ViewBinder, reached through ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder {
        @Bind(R.id.cb_order_choose)
        CheckBox cbOrderChoose;
        @Bind(R.id.iv_enterprise_order_user)
        ImageView ivEnterpriseOrderUser;
        @Bind(R.id.tv_no_audit_name)
        TextView tvNoAuditName;
        @Bind(R.id.iv_enterprise_tip)
        ImageView ivEnterpriseTip;
        @Bind(R.id.tv_no_audit_use)
        TextView tvNoAuditUse;
        @Bind(R.id.tv_no_audit_time)
        TextView tvNoAuditTime;
        @Bind(R.id.tv_ep_order_start)
        TextView tvEpOrderStart;
        @Bind(R.id.iv_ep_order_end)
        ImageView ivEpOrderEnd;
        @Bind(R.id.tv_no_audit_trip)
        TextView tvNoAuditTrip;
        @Bind(R.id.ll_enter_order_position)
        LinearLayout llEnterOrderPosition;
        @Bind(R.id.tv_no_audit_money)
        TextView tvNoAuditMoney;
        @Bind(R.id.tv_audit_pass)
        TextView tvAuditPass;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position and the new checked state each time a row's checkbox changes after
     * getView attached its listener.
     */
    public interface CBChooseListener {
        void cbChoose(int i, boolean isChoose);
    }
}

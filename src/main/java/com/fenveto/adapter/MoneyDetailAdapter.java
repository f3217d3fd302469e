/*
 * Shows a list of account money records, each row giving a category label, its creation time and a
 * signed amount. getView maps the category string to a fixed label, and OrderType.isAddMoney
 * decides whether the amount, formatted by TVUtils.toYuanString, gets a plus or a minus prefix.
 * The list passed to the constructor is kept as given and there is no setter. The adapter never
 * calls notifyDataSetChanged itself.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.app.OrderType;
import com.fenveto.callback.bean.data.MoneyDetailData;
import com.fenveto.utils.TVUtils;

import java.util.List;

public class MoneyDetailAdapter extends BaseAdapter {

    private Context context;
    private List<MoneyDetailData> datas;

    public MoneyDetailAdapter(Context context, List<MoneyDetailData> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<MoneyDetailData> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent; the holder is kept as the tag so recycled rows reuse
            // their looked-up views.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money_detail, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the list is null or shorter than position, the row is returned unfilled, as it was
        // recycled.
        if (datas != null && datas.size() > position) {
            String category = datas.get(position).getCategory();
            if (category.equals("balance")) {
                holder.tvMoneyDetailName.setText("余额充值");
            } else if (category.equals("deposit")) {
                holder.tvMoneyDetailName.setText("押金充值");
            } else if (category.equals("refund")) {
                holder.tvMoneyDetailName.setText("退款");
            } else if (category.equals("charging")) {
                holder.tvMoneyDetailName.setText("充电消费");
            } else if (category.equals("timesharing")) {
                holder.tvMoneyDetailName.setText("租车消费");
            }
            holder.tvMoneyDetailTime.setText(datas.get(position).getCreateTime());

            // The sign depends only on the category: a record whose category isAddMoney accepts
            // shows "+ " then the formatted money, and any other category shows "- " then the
            // formatted money.
            if (OrderType.isAddMoney(datas.get(position).getCategory())) {
                holder.tvMoneyDetailNum.setText("+ " + TVUtils.toYuanString(datas.get(position).getMoney()));
            } else {
                holder.tvMoneyDetailNum.setText("- " + TVUtils.toYuanString(datas.get(position).getMoney()));
            }
        }
        return convertView;
    }

    /**
     * The view field is bound to R.id.view but never read in this adapter.
     */
    static class ViewHolder {
        @Bind(R.id.view)
        View view;
        @Bind(R.id.tv_money_detail_name)
        TextView tvMoneyDetailName;
        @Bind(R.id.tv_money_detail_time)
        TextView tvMoneyDetailTime;
        @Bind(R.id.tv_money_detail_num)
        TextView tvMoneyDetailNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

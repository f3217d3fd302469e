/*
 * Supplies list rows for car order history, each showing the licence plate, brand, cost, start and
 * end locations, start time and a coloured status label. The list arrives through the constructor
 * or setCarOrderItems, which stores it and notifies observers both that the data changed and that
 * it was invalidated. getView inflates car_order_list_item only when no recycled view is passed,
 * keeps the ButterKnife-bound ViewHolder in its tag, and rewrites the fields for the current
 * position.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.callback.bean.data.CarOrderListItem;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;

import java.util.List;

public class CarOrderHistoryAdapter extends BaseAdapter {

    private List<CarOrderListItem> carOrderItems = null;
    private Context mContext;
    /**
     * Opaque ARGB colours assigned in the constructor. Red marks orders awaiting payment, and gray
     * marks finished or cancelled ones.
     */
    private int gray;
    private int red;

    public CarOrderHistoryAdapter(Context context, List<CarOrderListItem> carOrder) {
        carOrderItems = carOrder;
        mContext = context;
        red = 0xffff5146;
        gray = 0xffadadad;
    }

    public List<CarOrderListItem> getCarOrderItems() {
        return carOrderItems;
    }

    public void setCarOrderItems(List<CarOrderListItem> carOrderItemList) {
        this.carOrderItems = carOrderItemList;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        if (carOrderItems != null && carOrderItems.size() > 0) {
            return carOrderItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null rather than throwing.
        if(  carOrderItems !=null && carOrderItems.size() > position) {
            return carOrderItems.get(position);
        }else {
            return  null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_order_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh =(ViewHolder) convertView.getTag();
        }
        if (carOrderItems != null && carOrderItems.size() > 0) {
            vh.tvDisLpn.setText(carOrderItems.get(position).getLpn());
            vh.tvDisModel.setText(carOrderItems.get(position).getBrandName());

            // The cost is cleared first, so a recycled row shows nothing unless pay money is
            // non-empty and numeric. In that case it reads ¥ followed by TVUtils.toYuanString of
            // that value.
            vh.tvCarCost.setText("");
            if(!TextUtils.isEmpty(carOrderItems.get(position).getPayMoney()) &&StringUtils.isIntOrFloat(carOrderItems.get(position).getPayMoney()))
            {
                vh.tvCarCost.setText(  "¥" + TVUtils.toYuanString( carOrderItems.get(position).getPayMoney()  ));
            }
            vh.tvCarStartPosition.setText(carOrderItems.get(position).getStartLocation());
            vh.tvCarEndPosition.setText(carOrderItems.get(position).getEndLocation());
            vh.tvCarOrderTime.setText(carOrderItems.get(position).getBeginTime());
            // The status text is cleared, then set from the lowercased status. pay, PAY or Pay
            // show 待支付 in red, finish shows 已完成 and cancel shows 已取消, both gray. Any other value,
            // or a null status, leaves the label empty with whatever colour the recycled view last
            // had.
            vh.tvCarOrderStatus.setText("");
            if (carOrderItems.get(position).getStatus() != null) {
                String orderState = carOrderItems.get(position).getStatus().toLowerCase();
                if (orderState.equals("pay")) {
                    vh.tvCarOrderStatus.setText("待支付");
                    vh.tvCarOrderStatus.setTextColor(red);
                } else if (orderState.equals("finish")) {
                    vh.tvCarOrderStatus.setText("已完成");
                    vh.tvCarOrderStatus.setTextColor(gray);
                } else if (orderState.equals("cancel")) {
                    vh.tvCarOrderStatus.setText("已取消");
                    vh.tvCarOrderStatus.setTextColor(gray);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views, filled by ButterKnife.bind through the generated binder, so a
     * recycled row is not searched again.
     */
    class ViewHolder {
        @Bind(R.id.iv_car_logo)
        ImageView ivCarLogo;//车logo
        @Bind(R.id.tv_dis_model)
        TextView tvDisModel;//车类型
        @Bind(R.id.tv_dis_lpn)
        TextView tvDisLpn;//车牌号内容
        @Bind(R.id.tv_car_order_time)
        TextView tvCarOrderTime;//用车时间内容
        @Bind(R.id.tv_car_start_position)
        TextView tvCarStartPosition;//起始位置内容
        @Bind(R.id.tv_car_end_position)
        TextView tvCarEndPosition;//目的位置内容
        @Bind(R.id.tv_car_cost)
        TextView tvCarCost;//费用内容
        @Bind(R.id.tv_car_order_status)
        TextView tvCarOrderStatus;//订单状态内容

        @Bind(R.id.rl_main)
        RelativeLayout rlMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Supplies list rows for coupons in the same way as CouponsAdapter. Each item_coupon row shows the
 * coupon's end time and its balance passed through TVUtils.toYuanStringInt, and the view holder is
 * kept in the row's tag. The list is set by the constructor or setData and may be null, which
 * yields no rows.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.utils.TVUtils;

import java.util.List;

public class EPCouponsAdapter extends BaseAdapter {

    private static final String TAG = "CouponsAdapter";

    private LayoutInflater mInflater = null;

    private List<CouponInfoData> coupons;

    /**
     * Reassigned at the start of every getView call, so it points at the current row's holder only
     * while that call runs.
     */
    private ViewHolder mHolder;

    public EPCouponsAdapter(Context mContext, List<CouponInfoData> coupons) {
        this.coupons = coupons;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (null == coupons)
            return 0;
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        if (coupons != null && coupons.size() > position) {
            return coupons.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (coupons != null)
            return position;
        else
            return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_coupon, null);
            mHolder.tv_coupons_end_date = (TextView) convertView.findViewById(R.id.tv_coupons_end_date);
            mHolder.tv_coupons_money = (TextView)convertView.findViewById(R.id.tv_coupons_money);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // A null list or a position beyond its end leaves the row's text unchanged.
        if(coupons != null && coupons.size() > position) {
            mHolder.tv_coupons_end_date.setText(coupons.get(position).getEndTime());
            mHolder.tv_coupons_money.setText(TVUtils.toYuanStringInt(coupons.get(position).getBalance()));
        }

        return convertView;
    }

    /**
     * Unlike CouponsAdapter.setData, no observers are notified here. An attached list shows the
     * new data only once notifyDataSetChanged is called or it redraws for another reason.
     */
    public void setData (List<CouponInfoData> coupons) {
        this.coupons = coupons;
    }

    class ViewHolder {
        public TextView tv_coupons_end_date;
        public TextView tv_coupons_money;
    }

}

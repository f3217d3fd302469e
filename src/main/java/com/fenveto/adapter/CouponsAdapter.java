/*
 * Supplies list rows for coupons, each showing the coupon's end time and its balance converted by
 * TVUtils.toYuanStringInt. The list comes from the constructor or setData. getView fills an
 * item_coupon row, reusing the passed view and its tagged holder when one is given.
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

public class CouponsAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;

    private List<CouponInfoData> coupons;
    /**
     * Shared by every getView call and reassigned at the start of each one, so it refers to the
     * current row's holder only within that call.
     */
    private ViewHolder mHolder;

    public CouponsAdapter(Context mContext, List<CouponInfoData> coupons) {
        this.coupons = coupons;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (coupons == null || coupons.size() <= 0)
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
        // Returns the position itself, or 0 when there is no list.
        if (coupons != null)
            return position;
        else
            return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_coupon, null);
            mHolder.tv_coupons_end_date = (TextView) convertView.findViewById(R.id.tv_coupons_end_date);
            mHolder.tv_coupons_money = (TextView) convertView.findViewById(R.id.tv_coupons_money);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        if (coupons != null && coupons.size() > position) {
            mHolder.tv_coupons_end_date.setText(coupons.get(position).getEndTime());
            mHolder.tv_coupons_money.setText(TVUtils.toYuanStringInt(coupons.get(position).getBalance()));
        }

        return convertView;
    }

    /**
     * Replaces the list and notifies observers both of a data change and of invalidation, so an
     * attached list redraws with the new coupons.
     */
    public void setData(List<CouponInfoData> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    class ViewHolder {
        public TextView tv_coupons_end_date;
        public TextView tv_coupons_money;
    }

}

/*
 * Lists messages, drawing each row either as a text message (title, time, content) or as a picture
 * message (title, time, image loaded with Picasso), chosen by getInfoType. The adapter starts with
 * no data and shows no rows until setData supplies a list. Each setData call replaces the list and
 * refreshes the rows. A single row layout holds both forms, and getView switches which container
 * is visible.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fenveto.R;
import com.fenveto.callback.bean.data.MsgData;

import java.util.List;

public class MsgAllAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every new row.
     */
    private final LayoutInflater inflater;
    private Context mContext;
    private List<MsgData> data;

    public void setData(List<MsgData> data) {
        this.data = data;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public MsgAllAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Gives 0 before setData has been called or when the list is empty.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder is kept as the tag for reuse when the row is
            // recycled.
            convertView = inflater.inflate(R.layout.item_message_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Leaves the row unfilled when no list is set or the list is shorter than position.
        if (data != null && data.size() > position) {
            // An infoType of 0 selects the text form; any other value selects the picture form.
            if (data.get(position).getInfoType() == 0) {
                // Both containers are set on every call because a recycled row may still show the
                // other form.
                holder.rlMsgPerson.setVisibility(View.VISIBLE);
                holder.rlMsgPic.setVisibility(View.GONE);

                holder.tvMsgTitle.setText(data.get(position).getMsgTitle());
                holder.tvMsgTime.setText(data.get(position).getCreateTime());
                holder.tvMsgDetail.setText(data.get(position).getMsgContent());
            } else {
                holder.rlMsgPerson.setVisibility(View.GONE);
                holder.rlMsgPic.setVisibility(View.VISIBLE);

                holder.tvMsgTitlePic.setText(data.get(position).getMsgTitle());
                holder.tvMsgTimePic.setText(data.get(position).getCreateTime());
                // Picasso replaces any earlier request aimed at the same ImageView, so a load
                // started for this view's previous row does not land here. tvMsgDetail is left
                // untouched because its group is hidden.
                Picasso.with(mContext).load(data.get(position).getMsgFirstP()).into(holder.ivMsgDetailPic);
            }

        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_msg_time_pic)
        TextView tvMsgTimePic;
        @Bind(R.id.tv_msg_title_pic)
        TextView tvMsgTitlePic;
        @Bind(R.id.iv_msg_detail_pic)
        ImageView ivMsgDetailPic;
        @Bind(R.id.rl_msg_pic)
        RelativeLayout rlMsgPic;
        @Bind(R.id.tv_msg_time)
        TextView tvMsgTime;
        @Bind(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @Bind(R.id.tv_msg_detail)
        TextView tvMsgDetail;
        @Bind(R.id.rl_msg_person)
        RelativeLayout rlMsgPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

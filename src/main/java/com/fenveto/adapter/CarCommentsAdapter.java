/*
 * Supplies list rows that show car comments: an avatar, a masked member name, a star rating with
 * its number, comma-separated labels, a formatted time and the comment text. Data comes in through
 * setCommentsDatas, which stores the list and asks the attached view to redraw. getView inflates
 * item_car_comments only when no recycled view is passed, keeps the bound ViewHolder in the view's
 * tag, then rewrites every field for the current position. A field whose data is empty is blanked,
 * so a recycled row never keeps another comment's content.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fenveto.R;
import com.fenveto.callback.bean.data.AllCarCommentsData;
import com.fenveto.utils.DateUtils;
import com.fenveto.utils.StringUtils;
import com.fenveto.view.CarCommentsLableViewGroup;
import com.fenveto.view.ColorSpecView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CarCommentsAdapter extends BaseAdapter {
    private Context context;

    public void setCommentsDatas(List<AllCarCommentsData.CarCommentsData> commentsDatas) {
        this.commentsDatas = commentsDatas;
        notifyDataSetChanged();
    }

    public List<AllCarCommentsData.CarCommentsData> getCommentsDatas() {
        return commentsDatas;
    }

    /**
     * Set only through setCommentsDatas and may be null, in which case getCount reports no rows.
     */
    private List<AllCarCommentsData.CarCommentsData> commentsDatas;

    public CarCommentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (commentsDatas != null && commentsDatas.size() > 0) {
            return commentsDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return commentsDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_car_comments, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With a null list, or a position past its end, the view is returned without being filled.
        if (commentsDatas != null && commentsDatas.size() > i) {
            if (!TextUtils.isEmpty(commentsDatas.get(i).getMemberHeadPhoto())) {
                Picasso.with(context).load(commentsDatas.get(i).getMemberHeadPhoto()).into(holder.ivCarComments);
            } else {
                // Cancelling first stops an earlier load, started for the row this view used to
                // show, from landing in the image after it has been cleared.
                Picasso.with(context).cancelRequest(holder.ivCarComments);
                holder.ivCarComments.setImageDrawable(null);
            }
            String name = commentsDatas.get(i).getMemberName();
            // The name is shown as star(length) followed by its last character: three characters
            // abc become **c, and two characters ab become *b. A null or empty name shows a single
            // *.
            if (!TextUtils.isEmpty(commentsDatas.get(i).getMemberName())) {
                holder.tvCommentsName.setText(star(name.length()) + name.substring(name.length() - 1));
            } else {
                holder.tvCommentsName.setText(star(name == null ? 0 : name.length()));
            }
            // Only a value that StringUtils accepts as a number is parsed. For example, 4.5 sets
            // the bar to 4.5 and shows 4.5 beside it, while anything else resets the bar to 0 with
            // no text.
            if (StringUtils.isIntOrFloat(commentsDatas.get(i).getEvaluateStar())) {//评论星星
                holder.ratingCommentCar.setRating(Float.parseFloat(commentsDatas.get(i).getEvaluateStar()));
                holder.tvStarNum.setText(commentsDatas.get(i).getEvaluateStar());
            } else {
                holder.ratingCommentCar.setRating(0);
                holder.tvStarNum.setText("");
            }
            if (!TextUtils.isEmpty(commentsDatas.get(i).getEvaluateLabel())) {
                // A label string such as a,b becomes the two labels a and b, and addChild then
                // rebuilds the group from that list.
                String[] lable = commentsDatas.get(i).getEvaluateLabel().split(",");
                ArrayList<String> lables = new ArrayList<>();
                Collections.addAll(lables, lable);
                addChild(holder.carLableGroup, lables);//添加标签
            } else {
                holder.carLableGroup.removeAllViews();
            }
            if (!TextUtils.isEmpty(commentsDatas.get(i).getEvaluateTime())) {
                // The stored time is parsed by DateUtils and reformatted as yyyy-MM-dd HH:mm:ss.
                // Any exception while parsing or formatting leaves the time blank instead of
                // failing the row.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = DateUtils.strToDateLong(commentsDatas.get(i).getEvaluateTime());
                    String time = formatter.format(date);
                    if (!TextUtils.isEmpty(time)) {
                        holder.tvCommentsTime.setText(time);//评论时间
                    } else {
                        holder.tvCommentsTime.setText("");//评论时间
                    }
                } catch (Exception e) {
                    holder.tvCommentsTime.setText("");//评论时间
                }

            } else {
                holder.tvCommentsTime.setText("");//评论时间
            }
            if (!TextUtils.isEmpty(commentsDatas.get(i).getEvaluateContent())) {//评论内容
                holder.tvCommentsDetail.setText(commentsDatas.get(i).getEvaluateContent());
            } else {
                holder.tvCommentsDetail.setText("");
            }
        }
        return view;
    }

    /**
     * Clears the group before adding, so labels from a recycled row are not kept. It then inflates
     * one item_car_comments_lable view per label and inserts it at the label's index. Because each
     * label is taken from lables itself, the contains test holds and every label is shown checked
     * in the same blue.
     */
    private void addChild(CarCommentsLableViewGroup viewGroup, ArrayList<String> lables) {
        viewGroup.removeAllViews();
        if (lables != null) {
            for (int i = 0; i < lables.size(); i++) {
                String lable = lables.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.item_car_comments_lable, null);
                ColorSpecView lableView = (ColorSpecView) view.findViewById(R.id.btn_lable);

                if (lables != null && lables.contains(lable)) {//判断给label是否选中
                    lableView.setTextColor(0xff6F9BDA);
                    lableView.setChecked(true);
                } else {
                    lableView.setTextColor(0xff6F9BDA);
                    lableView.setChecked(false);
                }
                lableView.setText(lable);
                viewGroup.addView(view, i);
            }
        }
    }

    /**
     * Returns the mask placed before the last character of a name: two stars for a length of 3,
     * and one star for every other length, including 0, 1 and 2.
     */
    private String star(int num) {
        String star = "*";
        if (num == 2) {
            star = "*";
        } else if (num == 3) {
            star = "**";
        }
        return star;
    }

    /**
     * Holds the row's views so each recycled view is searched only once. ButterKnife.bind fills
     * the fields through the generated binder.
     */
    class ViewHolder {
        @Bind(R.id.iv_car_comments)
        ImageView ivCarComments;
        @Bind(R.id.tv_comments_name)
        TextView tvCommentsName;
        @Bind(R.id.tv_comments_time)
        TextView tvCommentsTime;
        @Bind(R.id.rating_comment_car)
        RatingBar ratingCommentCar;
        @Bind(R.id.tv_comments_detail)
        TextView tvCommentsDetail;
        @Bind(R.id.car_lable_group)
        CarCommentsLableViewGroup carLableGroup;
        @Bind(R.id.rl_car_comments)
        RelativeLayout rlCarComments;
        @Bind(R.id.tv_star_num)
        TextView tvStarNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

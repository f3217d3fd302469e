/*
 * Feeds a list view with text lines handed in later through setBuglist. Each line is shown in the
 * platform's one-line item layout with a 1-based number before it.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lines of the update prompt, one fixed bug or change each.
 */
public class UpdateAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> buglist;

    public UpdateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged makes the list view ask getCount and
     * getView again. The list is held by reference.
     */
    public void setBuglist(List<String> buglist) {
        this.buglist = buglist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buglist != null ? buglist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (buglist != null && buglist.size() > position) ? buglist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in, and attachToRoot false
            // leaves adding it to the list view. Position 0 with text "A" shows "1.A".
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((position + 1) + "." + buglist.get(position));
        return convertView;
    }
}

/*
 * Inflates a share panel, fills its grid with one entry per platform name and wraps it in a
 * title-less Dialog. Callers attach the listeners, call show(), and later call dismiss().
 */
package com.fenveto.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.fenveto.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Share platform chooser, shown by show() once its listeners are set. Each grid item is a map
 * whose "ItemText" names the platform.
 */
public class ShareDialog {

    /**
     * Grid positions follow this order, so the position 0 to 3 passed to an item click picks the
     * platform here. Reordering the array changes what each position means.
     */
    private static final String[] PLATFORMS = {"新浪微博", "微信好友", "微信朋友圈", "QQ好友"};

    private Dialog dialog;
    private GridView gridView;
    private View cancelButton;

    public ShareDialog(Context context) {
        // The view is inflated with a null parent because the dialog becomes its parent in
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_dialog, null);
        gridView = (GridView) view.findViewById(R.id.gv_share_platform);
        cancelButton = view.findViewById(R.id.btn_share_cancel);

        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (String platform : PLATFORMS) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ItemText", platform);
            items.add(map);
        }
        // SimpleAdapter copies each map's ItemText value into tv_share_platform of a new
        // item_share_platform row.
        gridView.setAdapter(new SimpleAdapter(context, items, R.layout.item_share_platform,
                new String[]{"ItemText"}, new int[]{R.id.tv_share_platform}));

        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, otherwise Android throws an
        // exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }

    public void setCancelButtonOnClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

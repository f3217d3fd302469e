/*
 * Loads an asset image by path, shows it in the ImageView and caches it in the shared BitmapList
 * under that path. An asset that cannot be opened is logged and leaves the view unchanged.
 */
package com.fenveto.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RecycleUtils {

    public static void bmSet(Context mContext, ImageView iv, String path) {
            InputStream is = null;
            try {
                is = mContext.getAssets().open(path);
                // decodeStream gives null for undecodable data, and that null is still set on the
                // view and cached.
                Bitmap bmp = BitmapFactory.decodeStream(is);
                iv.setImageBitmap(bmp);
                BitmapList.getInstance().saveBitMap(path,bmp);
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {

                    if (is != null)
                        is.close();
                } catch (Exception e) {
                }
            }
    }
}

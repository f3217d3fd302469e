/*
 * Keeps one shared map from URL string to softly referenced bitmaps, so cached bitmaps can be
 * reclaimed when memory runs low.
 */
package com.fenveto.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapList {
    private static BitmapList instance = new BitmapList();
    private Map<String,SoftReference<Bitmap>> softReferenceMap = new HashMap<String,SoftReference<Bitmap>>();

    public static synchronized BitmapList getInstance(){
        return instance ;
    }

    /**
     * Saving under an existing URL replaces the earlier reference.
     */
    public void saveBitMap(String url,Bitmap bitmap){
        softReferenceMap.put(url, new SoftReference<Bitmap>(bitmap));
    }

    public Bitmap getCachedBitMap(String url){
        Bitmap bitmap = null;
        if (softReferenceMap.containsKey(url)) {
            // Returns null for an unknown URL and also for an entry whose bitmap was already
            // reclaimed.
            bitmap = softReferenceMap.get(url).get();
        }
        return bitmap;
    }
}

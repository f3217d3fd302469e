/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder as well. Sizes come from FileSizeUtil.getSize. getFormatSize then turns
 * the byte total into short text in the largest unit that keeps the value at least 1.
 */
package com.fenveto.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its cache folder and, with external storage mounted, its external cache folder.
 */
public class DataClearManger {

    /**
     * Total cache size for display, e.g. "0K", "12.5KB" or "3.21MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = FileSizeUtil.getSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getSize counts a null folder as 0.
            cacheSize += FileSizeUtil.getSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything in the cache folders, keeping the folders.
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth first, so each folder is emptied before its own delete call. The folder passed
     * in is never deleted itself, and a plain file returns here at once.
     */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }

    /**
     * For example, 3,365,000 bytes gives 3286.13 KB, then 3.209 MB, which is below 1024, so the
     * result is "3.21MB". Anything under 1024 bytes gives "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Going through Double.toString keeps the binary fraction out of the BigDecimal.
        // stripTrailingZeros drops zeros after rounding, so 12.50 shows as "12.5".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}

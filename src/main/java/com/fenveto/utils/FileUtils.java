package com.fenveto.utils;

import org.xutils.x;

import java.io.File;

public class FileUtils {

    /**
     * The app's own files folder (on external storage when there is one), created when missing.
     * ShareMsg keeps the shared picture there. Needs xUtils initialised (MainApplication does).
     */
    public static String getFilePath() {
        File dir = x.app().getExternalFilesDir(null);
        if (dir == null) {
            dir = x.app().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

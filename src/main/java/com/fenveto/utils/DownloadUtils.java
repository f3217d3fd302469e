package com.fenveto.utils;

import com.fenveto.presenter.common.UpdatePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {
    private static final int TIMEOUT = 15000;

    /**
     * Downloads the address into the file at path, blocking the calling thread (UpdatePresenter
     * runs it in its task's background). The percentage done, 0 to 100, goes to
     * presenter.onPregressUpdate as the bytes arrive; without a length from the server only 100
     * is reported at the end. Returns the file; a failed download throws and leaves no file.
     */
    public static File getFile(String path, String filePath, UpdatePresenter presenter) throws IOException {
        File file = new File(filePath);
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        InputStream is = null;
        OutputStream os = null;
        boolean done = false;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            is = conn.getInputStream();
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long loaded = 0;
            int lastPercent = -1;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                loaded += len;
                if (total > 0 && presenter != null) {
                    int percent = (int) (loaded * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        presenter.onPregressUpdate(percent);
                    }
                }
            }
            os.flush();
            if (presenter != null && lastPercent != 100) {
                presenter.onPregressUpdate(100);
            }
            done = true;
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
            conn.disconnect();
            if (!done) {
                file.delete();
            }
        }
    }
}

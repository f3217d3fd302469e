/*
 * Sends one multipart/form-data POST over HttpURLConnection and hands back the response body as
 * text. postFile picks a boundary and sets the headers. It then writes each text field and then
 * each file as its own part, and ends the body with the closing delimiter. The answer is read only
 * after a 200 code, and the outer finally releases the connection whether the call returns or
 * throws.
 */
package com.fenveto.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public class AbFileUtil {
    /**
     * Every multipart header line and part ends with CRLF, and each delimiter is "--" followed by
     * the boundary.
     */
    private static final String LINE_END = "\r\n";
    private static final String PREFIX = "--";
    /**
     * Used for both the connect and the read timeout, in milliseconds, so each wait is capped at
     * 30 s.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Posts the text fields and the files as one multipart/form-data request (UpdateImp uploads
     * the member's photo this way) and returns the answer's body as UTF-8 text. authorization goes
     * in the Authorization header. Blocks the calling thread; an HTTP code other than 200 throws.
     */
    public static String postFile(String actionUrl, Map<String, String> params, Map<String, File> files,
                                  String authorization) throws IOException {
        // A fresh random UUID for each request serves as the boundary. The same value goes into
        // the Content-Type header and into every delimiter written below.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(actionUrl).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "keep-alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // With a null authorization no Authorization header is sent at all.
        if (authorization != null) {
            conn.setRequestProperty("Authorization", authorization);
        }
        try {
            // getOutputStream connects, so every setRequestProperty call above has to come before
            // this line.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(PREFIX).append(boundary).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE_END);
                    sb.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
                    sb.append(LINE_END);
                    // A null value is sent as an empty field rather than the text "null".
                    sb.append(entry.getValue() == null ? "" : entry.getValue()).append(LINE_END);
                    out.write(sb.toString().getBytes("UTF-8"));
                }
            }
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append(PREFIX).append(boundary).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                            .append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
                    sb.append("Content-Type: application/octet-stream").append(LINE_END);
                    sb.append(LINE_END);
                    out.write(sb.toString().getBytes("UTF-8"));
                    // A missing or unreadable file throws here, part way through the body; the
                    // outer finally still disconnects.
                    InputStream is = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        is.close();
                    }
                    // This CRLF after the raw file bytes ends the part, so the next delimiter
                    // starts on its own line.
                    out.write(LINE_END.getBytes("UTF-8"));
                }
            }
            // The closing delimiter, boundary followed by "--", ends the body. When both maps are
            // null or empty it is the only thing sent.
            out.write((PREFIX + boundary + PREFIX + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            // This waits for the server's status once the whole body has been written and closed.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}

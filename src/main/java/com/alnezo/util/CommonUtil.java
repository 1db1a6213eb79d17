package com.alnezo.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * A mainland mobile number: 11 digits beginning with 13 to 19.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The gender that the app shows for the server's code: m, f, or anything else for unsaid.
     */
    public static String genderName(String gender) {
        if ("m".equals(gender)) {
            return "男";
        } else if ("f".equals(gender)) {
            return "女";
        }
        return "保密";
    }

    /**
     * Turns each \\uXXXX escape back into its character; other text stays as it is.
     */
    public static String unicodeToUtf8(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Writes each non-ASCII character as a \\uXXXX escape.
     */
    public static String utf8ToUnicode(String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c < 128) {
                result.append(c);
            } else {
                result.append(String.format("\\u%04x", (int) c));
            }
        }
        return result.toString();
    }

    /**
     * @param seconds a Unix time in seconds, as decimal text.
     * @param pattern a SimpleDateFormat pattern.
     */
    public static String timeStamp2Date(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Keeps letters, digits and spaces of a typed search text.
     */
    public static String removeSpecialSearchContent(String text) {
        return text.replaceAll("[^\\p{L}\\p{N} ]", "").trim();
    }

    /**
     * Saves the bitmap as a JPEG at dir/fileName; a null bitmap saves nothing.
     */
    public static void saveBitmap(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the file to the upload address on a thread of its own and returns at once.
     */
    public static void uploadAvatar(final String uploadUrl, final String localFilePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(localFilePath)) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "image/jpeg");
                    try (OutputStream out = connection.getOutputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

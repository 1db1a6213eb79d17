/*
 * Loads a picture from a file path or a content Uri in two decodes: the first reads only the
 * bounds, sampleSize turns them into a power-of-two step, and the second decodes with that step.
 * The class also reports whether external storage is mounted and gives one fixed file in that
 * storage's root directory.
 */
package com.alnezo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the pictures chosen for the avatar, scaled down to at most MAX_SIDE pixels a side.
 */
public class LoadPictureUtil {

    private static final int MAX_SIDE = 480;

    public static boolean isHasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The one file that the camera writes the photo to.
     */
    public static File getTempImage() {
        return new File(Environment.getExternalStorageDirectory(), "alnezo_avatar.jpg");
    }

    public static Bitmap getScaleBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getScaleBitmap(Context context, ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        // The stream is opened a second time because the bounds pass has already read the first
        // one, and try-with-resources closes each stream.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Doubles from 1 until the longer side divided by it is at most MAX_SIDE. For 2000 by 1500,
     * the quotients 2000, 1000 and 500 all exceed 480, so the result is 8 and the picture decodes
     * near 250 by 187.
     */
    private static int sampleSize(BitmapFactory.Options options) {
        int size = 1;
        while (Math.max(options.outWidth, options.outHeight) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}

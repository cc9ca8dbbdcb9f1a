/*
 * Image decoding here runs in two passes: the first reads only the bounds to pick a power-of-two
 * sample size through StickerGridAdapter.calculateInSampleSize, and the second does the real
 * decode. decodeBitmapFromUri chains getPathFromUri, decodeSampledFile, getScaledOptions and
 * ExifUtils into one scale-and-rotate matrix. The remaining helpers convert dp, style strings and
 * copy files.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;

import com.evridex.babystorycamera.fragments.StickerGridAdapter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap, file and text helpers shared by the screens.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 2 dp at density 2.625 gives 5.25, so 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The string resource with its whole text set in the given typeface, as the dialogs show it.
     */
    public static CharSequence getStyledString(Context context, Typeface typeface, int resId) {
        SpannableString styled = new SpannableString(context.getString(resId));
        // Exclusive at both ends, so text later inserted at either edge is not styled.
        styled.setSpan(new TypefaceSpan(typeface), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * Options whose outWidth and outHeight keep the aspect of width x height with the longer side
     * equal to maxSize.
     */
    public static BitmapFactory.Options getScaledOptions(int width, int height, int maxSize) {
        // A fresh Options used only to carry the two sizes; nothing is decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Example: 4000x3000 with a maxSize of 1920 gives 1920x1440, and 3000x4000 gives
        // 1440x1920; a square takes this branch.
        if (width >= height) {
            options.outWidth = maxSize;
            options.outHeight = Math.round((float) height * maxSize / width);
        } else {
            options.outHeight = maxSize;
            options.outWidth = Math.round((float) width * maxSize / height);
        }
        return options;
    }

    /**
     * The file path behind a uri: the DATA column for a content uri, else the uri's own path (a
     * file: uri or a plain path parsed as a uri).
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String path = null;
        // Other schemes, such as file, skip the query.
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // An empty cursor or a provider without the DATA column leaves path null, so the
                // uri's own path is used.
                if (cursor.moveToFirst() && column >= 0) {
                    path = cursor.getString(column);
                }
                cursor.close();
            }
        }
        if (path == null) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Decodes the image file behind the uri so it fits the screen, turned upright from its EXIF
     * orientation. A file that is not an image throws (there is no bitmap to transform).
     */
    public static Bitmap decodeBitmapFromUri(Uri uri, Context context) {
        String path = getPathFromUri(uri, context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The longer screen side bounds both sides, so on a 1080x1920 screen a photo may stay up
        // to 1920 wide as well as tall.
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);

        Bitmap bitmap = decodeSampledFile(path, maxSize);

        Matrix matrix = new Matrix();
        // Sampling only divides by powers of two, so the result can still be too large. Example:
        // if sampling gives 2000x1500 with a maxSize of 1920, the matrix scales it by 0.96 to
        // 1920x1440.
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            BitmapFactory.Options scaled = getScaledOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
            matrix.postScale((float) scaled.outWidth / bitmap.getWidth(), (float) scaled.outHeight / bitmap.getHeight());
        }
        // Rotation is added after the scale, so the scale works on the unrotated sides.
        int degrees = ExifUtils.getRotationDegrees(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        // filter true smooths the pixels when they are scaled or rotated.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes an image file at a power-of-two fraction of its size, about reqSize on each side;
     * null when it cannot be decoded.
     */
    public static Bitmap decodeSampledFile(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight, which the sample size is computed from.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = StickerGridAdapter.calculateInSampleSize(options, reqSize, reqSize);
        // Must be reset, or the second call would also decode only the bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes the image file behind the uri as it is; null when it cannot be decoded.
     */
    public static Bitmap loadBitmap(Uri uri, Context context) {
        // Full size, with no sampling and no EXIF rotation.
        return BitmapFactory.decodeFile(getPathFromUri(uri, context));
    }

    /**
     * Decodes a drawable resource subsampled to about the requested size. Both sizes must be
     * positive (see StickerGridAdapter.calculateInSampleSize).
     */
    public static Bitmap decodeSampledBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Bounds first, then the real decode, as in decodeSampledFile.
        options.inSampleSize = StickerGridAdapter.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Copies the file at from to to, replacing what is there.
     */
    public static void copyFile(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // Opened only after the source has opened, so a missing source leaves the destination
            // untouched; the nested finally blocks close both streams even when a read or write
            // fails.
            OutputStream out = new FileOutputStream(to);
            try {
                // Copies in 8 KB chunks, and write takes only the bytes actually read, since the
                // last read is usually short.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}

/*
 * Turns a photo's EXIF orientation tag into the clockwise rotation, in degrees, that shows it
 * upright.
 */
package com.evridex.babystorycamera;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads how far a photo must be turned clockwise to stand upright.
 */
public class ExifUtils {

    /**
     * Returns 90, 180 or 270 from the file's EXIF orientation, and 0 when the file has no such
     * tag, another value in it, or cannot be read.
     */
    public static int getRotationDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL, which falls through to the default case.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored orientations also land here, so for them only 0 is returned.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

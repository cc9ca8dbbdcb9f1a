// Stand-in for the GPUImage library's GPUImage. No GPU renderer runs here, so the image comes back as given.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}

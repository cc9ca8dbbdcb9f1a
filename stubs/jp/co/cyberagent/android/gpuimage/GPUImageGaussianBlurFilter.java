// Stand-in for the GPUImage library's GPUImageGaussianBlurFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    private float blurSize = 1.0f;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}

// Stand-in for the GPUImage library's GPUImagePixelationFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
    private float pixel = 1.0f;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}

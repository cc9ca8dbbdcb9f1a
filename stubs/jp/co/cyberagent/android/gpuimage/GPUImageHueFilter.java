// Stand-in for the GPUImage library's GPUImageHueFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue = 90.0f;

    public void setHue(float hue) {
        this.hue = hue;
    }
}

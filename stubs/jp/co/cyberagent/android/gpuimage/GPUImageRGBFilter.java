// Stand-in for the GPUImage library's GPUImageRGBFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    private float red = 1.0f;

    public void setRed(float red) {
        this.red = red;
    }
}

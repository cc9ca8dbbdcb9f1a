// Stand-in for the GPUImage library's GPUImageBulgeDistortionFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    private float scale = 0.5f;

    public void setScale(float scale) {
        this.scale = scale;
    }
}

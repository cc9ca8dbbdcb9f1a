// Stand-in for the GPUImage library's GPUImageLevelsFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLevelsFilter extends GPUImageFilter {
    private float min = 0.0f;
    private float mid = 1.0f;
    private float max = 1.0f;

    public void setMin(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }
}

// Stand-in for the GPUImage library's GPUImageSwirlFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSwirlFilter extends GPUImageFilter {
    private float angle = 1.0f;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}

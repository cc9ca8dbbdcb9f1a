// Stand-in for the GPUImage library's GPUImageExposureFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure = 0.0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}

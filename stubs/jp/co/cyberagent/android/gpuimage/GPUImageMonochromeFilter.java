// Stand-in for the GPUImage library's GPUImageMonochromeFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}

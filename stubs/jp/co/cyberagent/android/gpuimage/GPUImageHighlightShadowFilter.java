// Stand-in for the GPUImage library's GPUImageHighlightShadowFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0.0f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}

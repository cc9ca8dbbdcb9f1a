// Stand-in for the GPUImage library's GPUImageColorBalanceFilter. OpenGL does not run here, so it only
// holds its setting; images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
    private float[] midtones = new float[] {0.0f, 0.0f, 0.0f};

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }
}

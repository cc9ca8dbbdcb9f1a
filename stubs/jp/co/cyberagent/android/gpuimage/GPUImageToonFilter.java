// Stand-in for the GPUImage library's GPUImageToonFilter. OpenGL does not run here, so it only
// marks its effect: no setting of it is called, and images come back as given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToonFilter extends GPUImageFilter {
}

// Stand-in for the GPUImage library's GPUImageFilter, the base of every filter. OpenGL does not
// run here, so a filter only holds its settings and no shader is built.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}

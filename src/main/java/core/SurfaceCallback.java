/*
 * Receives a preview surface request and supplies a surface for it.
 */
package core;

public interface SurfaceCallback {
    void provideSurface(PreviewSurfaceRequest surfaceRequest);
}

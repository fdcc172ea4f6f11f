/*
 * Camera control that keeps the last zoom ratio it was given.
 */
package internal;

public final class CameraControlImpl implements CameraControlHandle {

    public float zoomRatio;

    public void setZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}

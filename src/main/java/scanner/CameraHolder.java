/*
 * Holds the zoom controller that zoom requests go through.
 */
package scanner;

public final class CameraHolder {

    public ZoomController zoomController;
}

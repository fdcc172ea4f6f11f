/*
 * Marker for a camera control that a session exposes.
 */
package internal;

public interface CameraControlHandle {
}

/*
 * Empty marker type for an image capture use, with no state.
 */
package camera.capture;

public final class ImageCaptureHolder {
}

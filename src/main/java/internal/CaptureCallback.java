/*
 * Called when an image reader has a new image to take.
 */
package internal;

public interface CaptureCallback {
    void onImageAvailable(ImageReaderSource imageReaderSource);
}

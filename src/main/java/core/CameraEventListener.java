/*
 * Receives an image result forwarded from the camera layer.
 */
package core;

public interface CameraEventListener {
    void forwardResult(ImageResult imageResult);
}

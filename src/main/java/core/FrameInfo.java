/*
 * Marker for per-frame metadata attached to a frame image.
 */
package core;

public interface FrameInfo {
}

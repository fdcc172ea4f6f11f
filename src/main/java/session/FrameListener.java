/*
 * Marker listener that a frame buffer may hold.
 */
package session;

public interface FrameListener {
}

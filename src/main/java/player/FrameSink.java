/*
 * Marker for an output that a renderer writes frames into.
 */
package player;

public interface FrameSink {
}

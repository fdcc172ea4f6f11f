/*
 * Marker interface for consumers registered with the heartbeat service.
 */
package heartbeat;

public interface HeartbeatConsumer {
}

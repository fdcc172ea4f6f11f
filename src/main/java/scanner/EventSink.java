/*
 * Receives success values for an event stream.
 */
package scanner;

public interface EventSink {
    void success(Object obj);
}

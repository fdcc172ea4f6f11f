/*
 * Accepts one value of any type.
 */
package scanner;

public interface ValueSink {
    void accept(Object obj);
}

/*
 * Accepts one value, such as a surface or a frame, to act on.
 */
package media;

public interface ValueConsumer {
    void accept(Object obj);
}

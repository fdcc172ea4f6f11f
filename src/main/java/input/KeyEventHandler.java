/*
 * Receives whether a key event was handled.
 */
package input;

public interface KeyEventHandler {
    void onHandled(boolean handled);
}

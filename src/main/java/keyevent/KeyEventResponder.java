/*
 * Holds the handler that is told whether a key event was handled.
 */
package keyevent;

import input.KeyEventHandler;

public final class KeyEventResponder {

    public final KeyEventHandler callback;

    public KeyEventResponder(KeyEventHandler callback) {
        this.callback = callback;
    }
}

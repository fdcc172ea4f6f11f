/*
 * Creates a completer, hands it to the resolver to complete now or later, and returns that same
 * completer as the result.
 */
package common;

import concurrent.Completer;
import concurrent.CompleterResolver;

public final class Futures {

    public static Completer getFuture(CompleterResolver resolver) {
        Completer completer = new Completer();
        resolver.attachCompleter(completer);
        return completer;
    }
}

/*
 * Receives a fresh completer to complete, as used by the futures helper.
 */
package concurrent;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}

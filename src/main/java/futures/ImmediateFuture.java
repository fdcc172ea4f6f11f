/*
 * Shared result already completed with null, built once when the class loads.
 */
package futures;

import common.Futures;
import listenable.AsyncResult;

public final class ImmediateFuture {

    public static final AsyncResult NULL_RESULT = Futures.getFuture(completer -> completer.complete(null));
}

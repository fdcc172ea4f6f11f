/*
 * Copies a listenable result's outcome into a completer on the given executor; only the source
 * flows into the completer, so cancelling the completer leaves the source alone.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import concurrent.Completer;
import listenable.AsyncResult;

public final class Propagation {

    public static void propagate(boolean propagateCancellation, AsyncResult future, Completer completer, Executor executor) {
        future.addListener(executor, () -> {
            try {
                completer.complete(future.get());
            } catch (Exception e) {
                // get wraps failures in ExecutionException, so the original cause is passed on; a
                // cancelled source's CancellationException passes as is.
                completer.completeExceptionally(e instanceof ExecutionException ? e.getCause() : e);
            }
        });
    }
}

/*
 * CompletableFuture that also fits the listenable result interface.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import listenable.AsyncResult;

public final class Completer extends CompletableFuture<Object> implements AsyncResult {

    @Override
    public void addListener(Executor executor, Runnable listener) {
        // whenComplete also fires on failure and on cancellation, so every listener runs on its
        // executor however the future ends.
        whenComplete((value, failure) -> executor.execute(listener));
    }
}

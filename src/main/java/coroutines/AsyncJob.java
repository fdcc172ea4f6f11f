/*
 * Completable job whose completion handlers receive the failure cause, or null on success.
 */
package coroutines;

import java.util.concurrent.CompletableFuture;

import lambdas.Mapper;

public final class AsyncJob extends CompletableFuture<Object> {

    public void invokeOnCompletion(Mapper handler) {
        whenComplete((value, cause) -> handler.map(cause));
    }
}

/*
 * Runs a block on the scope's executor and returns a job that completes with null on success, or
 * with the runtime exception the block threw.
 */
package coroutines;

import scope.ContextScope;

public final class Launcher {

    public static AsyncJob launch(ContextScope scope, Object context, Runnable block, int start) {
        AsyncJob job = new AsyncJob();
        scope.executor.execute(() -> {
            try {
                block.run();
                job.complete(null);
            } catch (RuntimeException e) {
                job.completeExceptionally(e);
            }
        });
        return job;
    }
}

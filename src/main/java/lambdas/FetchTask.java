/*
 * Runs a fetch context's callable and completes the completer with its value, or with the
 * exception it throws.
 */
package lambdas;

import concurrent.Completer;
import pipe.FetchContext;

public final class FetchTask implements Runnable {

    private final FetchContext context;
    private final Completer completer;

    public FetchTask(FetchContext context, Completer completer, Object continuation, int label) {
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            this.completer.complete(this.context.fetch.call());
        } catch (Exception e) {
            this.completer.completeExceptionally(e);
        }
    }
}

/*
 * Pairs a scope, whose executor runs the fetch, with the callable that does the fetching.
 */
package pipe;

import java.util.concurrent.Callable;

import scope.ContextScope;

public final class FetchContext {

    public final ContextScope scope;
    public final Callable<Object> fetch;

    public FetchContext(ContextScope scope, Callable<Object> fetch) {
        this.scope = scope;
        this.fetch = fetch;
    }
}

/*
 * Scope whose executor runs the work launched or fetched in it.
 */
package scope;

import java.util.concurrent.Executor;

public final class ContextScope {

    public final Executor executor;

    public ContextScope(Executor executor) {
        this.executor = executor;
    }
}

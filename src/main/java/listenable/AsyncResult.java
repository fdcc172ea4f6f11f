/*
 * Future that also accepts listeners to run on an executor once it is done.
 */
package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface AsyncResult extends Future<Object> {
    void addListener(Executor executor, Runnable listener);
}

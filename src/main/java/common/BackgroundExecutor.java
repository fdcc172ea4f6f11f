/*
 * Supplies the JVM's shared common fork-join pool as the background executor.
 */
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class BackgroundExecutor {

    public static Executor get() {
        return ForkJoinPool.commonPool();
    }
}

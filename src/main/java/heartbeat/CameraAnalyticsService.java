/*
 * Holds what a heartbeat analytics service needs: an Android context, a storage key, a set of
 * consumers, a user agent supplier and an executor.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class CameraAnalyticsService {

    public final Context context;
    public final String storageKey;
    public final Set<Object> consumers;
    /**
     * The user agent is read through the supplier when needed, not fixed at construction.
     */
    public final Supplier<Object> userAgent;
    public final Executor executor;

    public CameraAnalyticsService(Context context, String storageKey, Set<Object> consumers, Supplier<Object> userAgent, Executor executor) {
        this.context = context;
        this.storageKey = storageKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}

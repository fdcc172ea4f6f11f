/*
 * Bundles a stop flag, a lazily built orientation state, the camera repository and the executor
 * that runtime tasks are posted to.
 */
package core;

import android.content.Context;

import java.util.concurrent.Executor;

import internal.CameraRepository;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraRuntime {

    public final Lifecycle lifecycle = new Lifecycle();
    public final Lazy<ControllerState> orientationState;
    public final CameraRepository repository = new CameraRepository();
    public final Executor executor;

    public CameraRuntime(Context context, Executor executor) {
        // The state is built on the first getValue, so the lambda holds the context until then.
        this.orientationState = LazyKt.lazy(() -> new ControllerState(context));
        this.executor = executor;
    }

    /**
     * A stop flag that stop sets; nothing in this class clears it.
     */
    public static final class Lifecycle {

        public boolean stopped;

        public void stop() {
            this.stopped = true;
        }
    }
}

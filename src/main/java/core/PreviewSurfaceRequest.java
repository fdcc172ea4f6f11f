/*
 * Preview surface request for a fixed resolution; complete stores the surface together with a
 * release action that hands the surface to the consumer on the given executor.
 */
package core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import media.ValueConsumer;

public final class PreviewSurfaceRequest {

    public final Size resolution;
    public Surface surface;
    private Runnable onClose;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void complete(Surface surface, Executor executor, ValueConsumer consumer) {
        this.surface = surface;
        this.onClose = () -> executor.execute(() -> consumer.accept(surface));
    }

    /**
     * complete must run first, since before that no close action is stored.
     */
    public void close() {
        this.onClose.run();
    }
}

/*
 * Forwards a Flutter surface producer's cleanup callback to a preview surface request, whose close
 * then runs the release action stored by complete.
 */
package adapters;

import core.PreviewSurfaceRequest;
import io.flutter.view.TextureRegistry;

public final class SurfaceCallbackAdapter implements TextureRegistry.SurfaceProducer.Callback {

    private final Object target;

    public SurfaceCallbackAdapter(int type, Object target) {
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        ((PreviewSurfaceRequest) this.target).close();
    }
}

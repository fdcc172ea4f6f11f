/*
 * Releases the wrapped Android surface when accept is called, whatever value is passed in.
 */
package consumers;

import android.view.Surface;

import media.ValueConsumer;

public final class SurfaceConsumer implements ValueConsumer {

    private final Surface surface;

    public SurfaceConsumer(int type, Surface surface) {
        this.surface = surface;
    }

    @Override
    public void accept(Object obj) {
        this.surface.release();
    }
}

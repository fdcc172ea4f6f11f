// Stand-in for the Flutter engine's TextureRegistry.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class TextureRegistry {

    public static final class SurfaceProducer {

        public int width;
        public int height;
        private Callback callback;
        private Surface surface;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Creates its own SurfaceTexture at the last setSize and reuses it; Flutter's real
         * producer gets its surface from the engine.
         */
        public Surface getSurface() {
            if (this.surface == null) {
                SurfaceTexture texture = new SurfaceTexture(0);
                texture.setDefaultBufferSize(this.width, this.height);
                this.surface = new Surface(texture);
            }
            return this.surface;
        }

        public void release() {
            this.callback.onSurfaceCleanup();
        }

        public interface Callback {
            void onSurfaceCleanup();
        }
    }
}

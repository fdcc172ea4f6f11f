/*
 * Creates renderers for the video, audio, text and metadata sinks.
 */
package player;

import android.os.Handler;

public interface RendererProvider {
    Renderer[] createRenderers(Handler handler, FrameSink video, FrameSink audio, FrameSink text, FrameSink metadata);
}

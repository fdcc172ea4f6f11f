/*
 * Builds one renderer per sink and returns them in a fixed order.
 */
package renderers;

import android.content.Context;
import android.os.Handler;

import player.FrameSink;
import player.Renderer;

public final class RendererBuilder {

    public RendererBuilder(Context context, int mode) {
    }

    public Renderer[] createRenderers(Handler handler, FrameSink video, FrameSink audio, FrameSink text, FrameSink metadata) {
        // Index 0 is video and index 3 is metadata; a null sink still yields a renderer, whose
        // output is null.
        return new Renderer[] {new Renderer(handler, video), new Renderer(handler, audio), new Renderer(handler, text), new Renderer(handler, metadata)};
    }
}

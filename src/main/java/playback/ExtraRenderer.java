/*
 * Renderer built from a factory, with no handler and no output sink.
 */
package playback;

import player.Renderer;

public final class ExtraRenderer extends Renderer {

    public ExtraRenderer(RendererFactory factory) {
        super(null, null);
    }
}

/*
 * Analyzer that owns the frame buffer where kept analysis frames are stored.
 */
package pipe;

import buffer.FrameBuffer;

public final class ImageAnalyzer {

    public final FrameBuffer frameBuffer = new FrameBuffer();
}

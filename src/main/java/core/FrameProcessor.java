/*
 * Takes the newest frame from a reader, passes it to the output consumer, then lowers the
 * pending-frame count under the lock.
 */
package core;

import internal.ImageReaderSource;
import media.ValueConsumer;

public final class FrameProcessor {

    public final Object lock = new Object();
    public int pendingCount;
    private final ValueConsumer output;

    public FrameProcessor(ValueConsumer output) {
        this.output = output;
    }

    /**
     * The decrement follows the output call, so a consumer that reads a count of 1 leaves it at 0
     * afterwards; the count also drops when no image was queued.
     */
    public void onFrame(ImageReaderSource reader) {
        FrameImage image = reader.acquireLatestImage();
        if (image != null) {
            this.output.accept(image);
        }
        synchronized (this.lock) {
            this.pendingCount--;
        }
    }
}

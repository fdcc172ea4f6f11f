/*
 * Queue of pending frames from which acquiring returns the newest and closes every older one.
 */
package internal;

import java.util.ArrayDeque;

import core.FrameImage;

public final class ImageReaderSource {

    private final ArrayDeque<FrameImage> images = new ArrayDeque<>();
    private boolean closed;

    public void add(FrameImage image) {
        this.images.add(image);
    }

    public FrameImage acquireLatestImage() {
        // A closed reader throws instead of returning null.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // With three images queued, the first two are closed and the third is returned; an empty
        // queue returns null.
        while (this.images.size() > 1) {
            this.images.poll().close();
        }
        return this.images.poll();
    }

    public void close() {
        this.closed = true;
    }
}

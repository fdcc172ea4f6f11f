/*
 * Shared frame queue with a public lock object and an optional listener; callers synchronize on
 * the lock themselves.
 */
package buffer;

import java.util.ArrayDeque;

import core.FrameImage;
import session.FrameListener;

public final class FrameBuffer {

    public final Object lock = new Object();
    public final ArrayDeque<FrameImage> frames = new ArrayDeque<>();
    public FrameListener listener;

    /**
     * Takes from the tail, which holds the oldest frame while new frames go in at the head;
     * returns null on an empty queue.
     */
    public FrameImage pollOldest() {
        return this.frames.pollLast();
    }
}

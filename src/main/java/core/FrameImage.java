/*
 * Frame wrapper carrying frame info and a closed flag that close sets; tests read the flag to see
 * which frames were discarded.
 */
package core;

public final class FrameImage {

    private final FrameInfo info;
    public boolean closed;

    public FrameImage(FrameInfo info) {
        this.info = info;
    }

    public FrameInfo getInfo() {
        return this.info;
    }

    public void close() {
        this.closed = true;
    }
}

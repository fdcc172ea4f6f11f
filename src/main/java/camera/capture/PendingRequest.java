/*
 * Describes a requested format by MIME type and maximum dimensions, and checks whether a context's
 * size fits within them.
 */
package camera.capture;

import format.RequestContext;

public final class PendingRequest {

    public final String mimeType;
    private final int maxWidth;
    private final int maxHeight;

    public PendingRequest(String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Both bounds are inclusive: a 1920x1080 context passes for a 1920x1080 maximum, while 1921
     * wide fails.
     */
    public boolean isFormatSupported(RequestContext context, boolean secure) {
        return context.width <= this.maxWidth && context.height <= this.maxHeight;
    }
}

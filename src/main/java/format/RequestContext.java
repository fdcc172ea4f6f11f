/*
 * Immutable request description, a sample MIME type with a width and height, read by codec type
 * and format checks.
 */
package format;

public final class RequestContext {

    public final String sampleMimeType;
    public final int width;
    public final int height;

    public RequestContext(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}

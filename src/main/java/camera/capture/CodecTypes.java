/*
 * Maps a request's sample MIME type to a fallback MIME type for two specific formats, and returns
 * null for every other type.
 */
package camera.capture;

import format.RequestContext;

public final class CodecTypes {

    public static String getAlternativeMimeType(RequestContext context) {
        // Comparing from the literal side keeps a null sampleMimeType from throwing.
        if ("video/dolby-vision".equals(context.sampleMimeType)) {
            return "video/hevc";
        }
        if ("audio/eac3-joc".equals(context.sampleMimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}

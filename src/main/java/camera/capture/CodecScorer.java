/*
 * Scores how well a given object matches a codec request, as an int.
 */
package camera.capture;

public interface CodecScorer {
    int matchRequest(Object obj);
}

/*
 * Immutable pair of a sample rate and a total sample count.
 */
package extractor;

public final class Timeline {

    public final long sampleRate;
    public final long totalSamples;

    public Timeline(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}

/*
 * Converts a time in microseconds to a sample index.
 */
package extractor;

public interface TimestampConverter {
    long toSampleIndex(long timeUs);
}

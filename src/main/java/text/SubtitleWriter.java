/*
 * Writes encoded samples to a stream as an 8-byte time, a 4-byte length and the raw bytes, and
 * keeps a sample list and a seek time alongside.
 */
package text;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public final class SubtitleWriter {

    public final ArrayList<EncodedSample> samples = new ArrayList<>();
    /**
     * Starts at Long.MIN_VALUE + 1.
     */
    public long seekTimeUs = -9223372036854775807L;
    private final DataOutputStream out;

    public SubtitleWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /**
     * Bytes go straight to the wrapped stream; DataOutputStream adds no buffering and nothing is
     * flushed here.
     */
    public void writeSample(EncodedSample sample) {
        try {
            this.out.writeLong(sample.timeUs);
            this.out.writeInt(sample.data.length);
            this.out.write(sample.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

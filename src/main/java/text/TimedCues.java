/*
 * Immutable batch of cue strings with a start time and a duration in microseconds.
 */
package text;

import java.util.List;

public final class TimedCues {

    public final List<String> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<String> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}

/*
 * Receives timed subtitle cues.
 */
package subtitle;

import text.TimedCues;

public interface CueSink {
    void onCues(TimedCues cues);
}

/*
 * Checks what SwitchingListener does when it wraps each of five media delegates: a cue sink, a
 * subtitle writer, a timeline, a renderer factory and a request context. Every test builds its own
 * listener, so no state passes between tests. The first constructor argument is 0 everywhere
 * except the subtitle test, which passes 11.
 */
package camera.capture;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import extractor.Timeline;
import format.RequestContext;
import org.junit.Test;
import playback.*;
import player.*;
import subtitle.CueSink;
import text.*;

public class MediaJobsTest {

    /**
     * Builds a 720-high request context from the sample MIME type and width, then scores a
     * 1920x1080 pending request of the given MIME type against it; the tests expect only 0 or 1
     * back.
     */
    private static int score(String sampleMimeType, int width, String requestMimeType) {
        return new SwitchingListener(0, new RequestContext(sampleMimeType, width, 720)).matchRequest(new PendingRequest(requestMimeType, 1920, 1080));
    }

    @Test
    public void cuesReachSink() {
        List<TimedCues> got = new ArrayList<>();
        TimedCues cues = new TimedCues(List.of("hello"), 0, 1);
        // The cast picks the constructor overload that takes a CueSink; the same TimedCues
        // instance is expected to arrive unchanged.
        new SwitchingListener(0, (CueSink) got::add).accept(cues);
        assertEquals(List.of(cues), got);
    }

    @Test
    public void subtitlesAreWrittenFromSeekTime() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        SubtitleWriter writer = new SubtitleWriter(bytes);
        SwitchingListener listener = new SwitchingListener(11, writer);
        // No seek time is set yet, so this batch is expected in the stream; its record starts with
        // start time 4000000.
        listener.accept(new TimedCues(List.of("a", "b"), 4000000, 2000));
        writer.seekTimeUs = 5000000;
        // This batch starts at 4000000, before the 5000000 seek point just set.
        listener.accept(new TimedCues(List.of("early"), 4000000, 1000));
        listener.accept(new TimedCues(List.of(), 5000000, 0));
        // All three batches are counted in samples, but the stream skips the early one: right
        // after the first record comes 5000000, the start of the empty batch.
        assertEquals(3, writer.samples.size());
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(4000000, in.readLong());
        // The int between start time and duration is read past without checking.
        in.readInt();
        assertEquals(2000, in.readLong());
        assertEquals(2, in.readInt());
        assertEquals("a", in.readUTF());
        assertEquals("b", in.readUTF());
        assertEquals(5000000, in.readLong());
    }

    @Test
    public void timeIsClampedToSampleIndex() {
        SwitchingListener listener = new SwitchingListener(0, new Timeline(48000, 100000));
        // 1500000 times 48000 divided by 1000000 gives 72000, so time is read as microseconds.
        assertEquals(72000, listener.toSampleIndex(1500000));
        assertEquals(0, listener.toSampleIndex(-1));
        // 3000000 would give 144000, beyond the 100000 samples, so it is clamped to the last
        // index, 99999; the -1 above is clamped to 0.
        assertEquals(99999, listener.toSampleIndex(3000000));
    }

    @Test
    public void extraRendererFollowsBaseRenderers() {
        FrameSink[] sinks = {new FrameSink() { }, new FrameSink() { }, new FrameSink() { }, new FrameSink() { }};
        // The four sinks should become the outputs of the four base renderers, in order, with an
        // ExtraRenderer appended as a fifth.
        Renderer[] renderers = new SwitchingListener(0, new RendererFactory(null)).createRenderers(null, sinks[0], sinks[1], sinks[2], sinks[3]);
        assertEquals(5, renderers.length);
        for (int i = 0; i < 4; i++) {
            assertSame(sinks[i], renderers[i].output);
        }
        assertTrue(renderers[4] instanceof ExtraRenderer);
    }

    @Test
    public void codecMatchesMimeTypeOrAlternative() {
        assertEquals(0, score("video/avc", 1280, "video/hevc"));
        // With the same MIME type and a width of 1280, the score is 1; dolby-vision also scores 1
        // against an hevc request.
        assertEquals(1, score("video/hevc", 1280, "video/hevc"));
        assertEquals(1, score("video/dolby-vision", 1280, "video/hevc"));
        // The same MIME type scores 0 when the sample is 3840 wide, wider than the request's 1920.
        assertEquals(0, score("video/hevc", 3840, "video/hevc"));
    }
}

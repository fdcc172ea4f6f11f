/*
 * Robolectric tests for the switching listener's camera paths: preview surfaces, discarded capture
 * frames, analysis frame retention, processor counts, zoom, result forwarding and shutdown order.
 */
package camera.capture;

import static org.junit.Assert.*;

import android.util.Size;
import java.util.*;
import java.util.concurrent.*;
import common.Futures;
import core.*;
import internal.*;
import io.flutter.view.TextureRegistry;
import listenable.AsyncResult;
import metadata.CameraFrameInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pipe.ImageAnalyzer;
import scanner.*;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    /**
     * Builds a frame with the given focus state, and with exposure and white balance converged.
     */
    private static FrameImage frame(AfState af) {
        return new FrameImage(new CameraFrameInfo(new CameraState(af, AeState.CONVERGED, AwbState.CONVERGED)));
    }

    /**
     * Feeds one image through a fresh reader; a null image closes the reader instead, so the
     * listener must cope with a reader whose acquire throws.
     */
    private static void offer(SwitchingListener listener, FrameImage image) {
        ImageReaderSource reader = new ImageReaderSource();
        if (image == null) {
            reader.close();
        } else {
            reader.add(image);
        }
        listener.onImageAvailable(reader);
    }

    @Test
    public void previewSurfaceIsSizedAndReleasedOnCleanup() throws Exception {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SwitchingListener listener = new SwitchingListener(new ZoomController(), producer);
        PreviewSurfaceRequest request = new PreviewSurfaceRequest(new Size(640, 480));
        listener.provideSurface(request);
        assertSame(producer.getSurface(), request.surface);
        // Only the area is compared, so a swapped 480 by 640 producer would also pass.
        assertEquals(640 * 480, producer.width * producer.height);
        producer.release();
        // Release is asynchronous, so this polls for up to about two seconds, 200 checks of 10 ms
        // each, until the surface is invalid.
        for (int i = 0; i < 200 && request.surface.isValid(); i++) {
            Thread.sleep(10);
        }
        assertFalse(request.surface.isValid());
        // A null request must fail a null check whose message names the request parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> listener.provideSurface(null)).getMessage().contains("request"));
    }

    @Test
    public void captureImagesAreDiscarded() {
        SwitchingListener listener = new SwitchingListener(15, new ImageCaptureHolder());
        FrameImage image = new FrameImage(null);
        offer(listener, image);
        assertTrue(image.closed);
        // An empty reader and a closed reader must both be handled without throwing.
        listener.onImageAvailable(new ImageReaderSource());
        offer(listener, null);
    }

    @Test
    public void analysisKeepsThreeConvergedFrames() {
        ImageAnalyzer analyzer = new ImageAnalyzer();
        SwitchingListener listener = new SwitchingListener(0, analyzer);
        List<FrameImage> kept = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Only the fifth frame arrives while a buffer listener is set.
            analyzer.frameBuffer.listener = i < 4 ? null : new FrameListener() { };
            kept.add(frame(i == 0 ? AfState.LOCKED_FOCUSED : AfState.PASSIVE_FOCUSED));
            offer(listener, kept.get(i));
        }
        FrameImage unfocused = frame(null);
        FrameImage plain = new FrameImage(null);
        offer(listener, unfocused);
        offer(listener, plain);
        offer(listener, null);
        // The buffer must hold frames 4, 3 and 2, newest first; frame 1 must be closed while
        // frames 0 and 2 stay open, and frames with a null focus state or no metadata must be
        // closed.
        assertEquals(List.of(kept.get(4), kept.get(3), kept.get(2)), new ArrayList<>(analyzer.frameBuffer.frames));
        assertTrue(kept.get(1).closed && !kept.get(0).closed && !kept.get(2).closed && unfocused.closed && plain.closed);
    }

    @Test
    public void processorCountsPendingFrame() {
        List<Object> seen = new ArrayList<>();
        FrameProcessor[] processor = new FrameProcessor[1];
        // The consumer records pendingCount during the call; seeing 1 there and 0 afterwards shows
        // the listener raises the count before the processor lowers it.
        processor[0] = new FrameProcessor(image -> seen.add(processor[0].pendingCount));
        offer(new SwitchingListener(7, processor[0]), new FrameImage(null));
        assertEquals(List.of(1), seen);
        assertEquals(0, processor[0].pendingCount);
    }

    @Test
    public void zoomReachesControlOnlyWithSession() {
        CameraHolder holder = new CameraHolder();
        holder.zoomController = new ZoomController();
        SwitchingListener listener = new SwitchingListener(0, holder);
        // Without a session zoom returns false; with one it returns true even for a null control,
        // and the real control keeps 2.5.
        assertFalse(listener.setZoom(2f));
        CameraControlImpl control = new CameraControlImpl();
        holder.zoomController.session = new CameraSession(control);
        assertTrue(listener.setZoom(2.5f));
        holder.zoomController.session = new CameraSession(null);
        assertTrue(listener.setZoom(3f));
        assertEquals(2.5f, control.zoomRatio, 0f);
    }

    @Test
    public void resultIsForwarded() {
        List<ImageResult> got = new ArrayList<>();
        ImageResult result = new ImageResult();
        new SwitchingListener(0, (CameraEventListener) got::add).forwardResult(result);
        assertEquals(List.of(result), got);
    }

    @Test
    public void shutdownReleasesCamerasBeforeCompleting() throws Exception {
        BlockingQueue<Runnable> runtimeTasks = new LinkedBlockingQueue<>();
        CameraRuntime runtime = new CameraRuntime(RuntimeEnvironment.getApplication(), runtimeTasks::add);
        ControllerState state = runtime.orientationState.getValue();
        state.listeners.add(rotation -> { });
        state.lastRotation = 90;
        CameraUseCase camera = new CameraUseCase();
        runtime.repository.cameras.put("0", camera);
        runtime.repository.cameras.put("1", new CameraUseCase());
        // Shutdown must stop the runtime, release and clear the cameras and reset orientation
        // state at once, while the future stays pending until the queued runtime task runs.
        AsyncResult future = Futures.getFuture(new SwitchingListener(5, runtime));
        assertTrue(runtime.lifecycle.stopped && camera.released && runtime.repository.cameras.isEmpty());
        assertTrue(state.listeners.isEmpty() && state.lastRotation == -1);
        Runnable complete = runtimeTasks.poll(5, TimeUnit.SECONDS);
        assertFalse(future.isDone());
        complete.run();
        assertTrue(future.isDone());
        // Reads deinitFuture under the repository lock, the same lock the release task clears it
        // under.
        synchronized (runtime.repository.lock) {
            assertNull(runtime.repository.deinitFuture);
        }
        // A second shutdown with no cameras still queues a task and finishes once that task runs.
        AsyncResult second = Futures.getFuture(new SwitchingListener(5, runtime));
        runtimeTasks.remove().run();
        assertTrue(second.isDone());
    }
}

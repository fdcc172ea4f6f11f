/*
 * Prints two values and asserts nothing. The first is the sample index a SwitchingListener
 * computes for 1500000 on a 48000-rate, 96000-sample timeline. The second is the size the stub
 * surface producer holds after a zoom-controlling listener serves a 1280x720 preview request.
 */
package example;

import android.util.Size;
import camera.capture.SwitchingListener;
import core.PreviewSurfaceRequest;
import extractor.Timeline;
import io.flutter.view.TextureRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scanner.ZoomController;

@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        System.out.println("sample index: " + new SwitchingListener(0, new Timeline(48000, 96000)).toSampleIndex(1500000));
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        PreviewSurfaceRequest request = new PreviewSurfaceRequest(new Size(1280, 720));
        new SwitchingListener(new ZoomController(), producer).provideSurface(request);
        System.out.println("preview " + producer.width + "x" + producer.height);
    }
}

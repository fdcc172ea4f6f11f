/*
 * Runs under Robolectric and checks how SwitchingListener passes results on: messaging values,
 * key-event replies, task outcomes and errors. It also checks that the listener closes a barcode
 * scanner and builds an analytics service from container components. The replies list collects
 * what every callback receives. JUnit makes a new instance for each test method, so each test
 * starts with an empty list.
 */
package camera.capture;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.Executor;
import app.ClientFactory;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import components.Dependency;
import errors.ErrorCallback;
import heartbeat.*;
import keyevent.KeyEventResponder;
import messages.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import runtime.RuntimeContainer;
import scanner.*;
import tasks.TaskResult;
import useragent.UserAgentSource;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private final List<Object> replies = new ArrayList<>();

    /**
     * type picks the listener variant (17 for void replies, 18 for result replies below) and kind
     * goes to PendingResult. Preloading "kept" shows where the result or error lands relative to
     * existing values. remove(0) throws if the completion produced no reply.
     */
    private Object complete(int type, int kind, TaskResult task) {
        PendingResult pending = new PendingResult(kind, replies::add);
        pending.values.add("kept");
        new SwitchingListener(type, pending).onComplete(task);
        return replies.remove(0);
    }

    @Test
    public void valuesReachSinks() {
        new SwitchingListener(0, (ValueSink) replies::add).deliver("scanned");
        // A ValueSink under type 0 and an EventSink under type 25 both pass the value through
        // unchanged, in call order.
        new SwitchingListener(25, (EventSink) replies::add).deliver("event");
        assertEquals(List.of("scanned", "event"), replies);
    }

    @Test
    public void keyEventReplyIsReadOnce() throws Exception {
        SwitchingListener listener = new SwitchingListener(0, new KeyEventResponder(replies::add));
        listener.reply(new JSONObject("{\"handled\":true}"));
        listener.reply(new JSONObject("{\"handled\":false}"));
        listener.reply(null);
        // Only handled true yields true; handled false, a null object and an object without the
        // key all yield false.
        listener.reply(new JSONObject());
        assertEquals(List.of(true, false, false, false), replies);
    }

    @Test
    public void voidReplyPutsNullFirst() {
        for (int kind = 0; kind < 3; kind++) {
            // For kinds 0 to 2 the task result "ignored" is dropped and null goes ahead of "kept";
            // Arrays.asList is needed because List.of rejects null elements.
            assertEquals(Arrays.asList(null, "kept"), complete(17, kind, new TaskResult("ignored", null)));
        }
        // A failed task instead yields the exception's class name followed by its message.
        assertEquals(List.of("java.io.IOException", "lost"), complete(17, 0, new TaskResult(null, new IOException("lost"))));
    }

    @Test
    public void resultReplyPutsResultFirst() {
        Object[] results = {new MessageA(), List.of("list"), new MessageB()};
        for (int kind = 3; kind < 6; kind++) {
            // Kinds 3, 4 and 5 pair with MessageA, a list and MessageB; each result is expected
            // ahead of "kept".
            assertEquals(Arrays.asList(results[kind - 3], "kept"), complete(18, kind, new TaskResult(results[kind - 3], null)));
        }
        assertEquals(List.of("java.io.IOException", "lost"), complete(18, 3, new TaskResult(null, new IOException("lost"))));
    }

    @Test
    public void scannerClosesAfterAnyTask() {
        // One successful and one failed task, each with a fresh scanner, so a close from the first
        // cannot satisfy the second.
        for (TaskResult task : List.of(new TaskResult("codes", null), new TaskResult(null, new IOException()))) {
            BarcodeScanner scanner = new BarcodeScanner();
            new SwitchingListener(0, scanner).onComplete(task);
            assertTrue(scanner.closed);
        }
    }

    @Test
    public void failureMessageFallsBackToName() {
        SwitchingListener listener = new SwitchingListener(0, (ErrorCallback) replies::add);
        listener.onFailure(new IOException("lost"));
        // This exception has no message, so its class name is expected instead.
        listener.onFailure(new IllegalStateException());
        assertEquals(List.of("lost", "java.lang.IllegalStateException"), replies);
    }

    @Test
    public void analyticsServiceTakesContainerComponents() {
        RuntimeContainer container = new RuntimeContainer();
        // HeartbeatConsumer is registered twice under the same type key; the test expects both to
        // reach the service as one set.
        Object[] components = {RuntimeEnvironment.getApplication(), new ClientFactory("camera", "app"), new HeartbeatConsumer() { }, new HeartbeatConsumer() { }, new UserAgentSource() { }, (Executor) Runnable::run};
        Class<?>[] types = {Context.class, ClientFactory.class, HeartbeatConsumer.class, HeartbeatConsumer.class, UserAgentSource.class, Executor.class};
        for (int i = 0; i < types.length; i++) {
            container.add(Dependency.unqualified(types[i]), components[i]);
        }
        // The listener holds the Executor dependency key, and create builds the service from the
        // filled container.
        CameraAnalyticsService service = (CameraAnalyticsService) new SwitchingListener(0, Dependency.unqualified(Executor.class)).create(container);
        // storageKey joins the two ClientFactory strings with a plus, so "camera" and "app" give
        // "camera+app"; userAgent must supply the registered source.
        assertEquals(List.of(components[0], "camera+app", Set.of(components[2], components[3]), components[4], components[5]), List.of(service.context, service.storageKey, service.consumers, service.userAgent.get(), service.executor));
    }
}

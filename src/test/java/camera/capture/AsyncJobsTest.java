/*
 * Tests how the switching listener turns jobs, fetch contexts and completers into listenable
 * futures, and how it applies mappers, void functions and converters, covering both success and
 * failure.
 */
package camera.capture;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import common.Futures;
import concurrent.Completer;
import coroutines.AsyncJob;
import functional.ValueMapper;
import heartbeat.VoidFunction;
import lambdas.Mapper;
import listenable.AsyncResult;
import mapping.*;
import org.junit.Test;
import pipe.FetchContext;
import scope.ContextScope;

public class AsyncJobsTest {

    /**
     * Waits at most five seconds and requires the very same exception instance, unwrapped from
     * ExecutionException.
     */
    private static void assertFailsWith(Exception cause, AsyncResult future) {
        assertSame(cause, assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS)).getCause());
    }

    @Test
    public void jobBecomesFuture() throws Exception {
        AsyncJob job = new AsyncJob();
        AsyncJob failing = new AsyncJob();
        AsyncResult future = Futures.getFuture(new SwitchingListener(19, job));
        AsyncResult failed = Futures.getFuture(new SwitchingListener(19, failing));
        assertFalse(future.isDone());
        job.complete("done");
        // The job's own value is not carried over: completing it with "done" still gives a null
        // result.
        assertNull(future.get());
        IOException cause = new IOException();
        failing.completeExceptionally(cause);
        assertFailsWith(cause, failed);
    }

    @Test
    public void fetchRunsOnScopeExecutor() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // The executor only collects tasks, so no fetch runs until the list is drained below.
        ContextScope scope = new ContextScope(tasks::add);
        IOException cause = new IOException();
        AsyncResult fetched = Futures.getFuture(new SwitchingListener(20, new FetchContext(scope, () -> "data")));
        AsyncResult failed = Futures.getFuture(new SwitchingListener(20, new FetchContext(scope, () -> { throw cause; })));
        assertFalse(fetched.isDone());
        tasks.forEach(Runnable::run);
        assertEquals("data", fetched.get());
        assertFailsWith(cause, failed);
    }

    @Test
    public void propagatesWithoutCancelling() throws Exception {
        Completer source = new Completer();
        Completer failing = new Completer();
        // Cancelling the derived future must leave the source untouched, so a later derived future
        // still gets the source's value.
        Futures.getFuture(new SwitchingListener(0, source)).cancel(true);
        AsyncResult failed = Futures.getFuture(new SwitchingListener(0, failing));
        assertFalse(source.isCancelled());
        source.complete("value");
        assertEquals("value", Futures.getFuture(new SwitchingListener(0, source)).get(5, TimeUnit.SECONDS));
        IOException cause = new IOException();
        failing.completeExceptionally(cause);
        assertFailsWith(cause, failed);
    }

    @Test
    public void asyncMapReturnsMappedFuture() {
        Completer mapped = new Completer();
        // Applying to a future must return that same future, not a wrapper.
        assertSame(mapped, new SwitchingListener(0, new Mapper(0, (ValueMapper) value -> value)).apply(mapped));
    }

    @Test
    public void voidFunctionGetsValue() {
        List<Object> seen = new ArrayList<>();
        VoidFunction function = value -> {
            seen.add(value);
            return null;
        };
        // map returns null, and the function sees the input exactly once.
        assertNull(new SwitchingListener(3, function).map("in"));
        assertEquals(List.of("in"), seen);
    }

    @Test
    public void converterKeepsValue() {
        ConvertedValue value = new ConvertedValue();
        // The converter must return the same ConvertedValue instance.
        assertSame(value, new SwitchingListener(0, new Converter()).map(value));
    }
}

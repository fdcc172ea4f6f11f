/*
 * Routes many different callback interfaces to a single target object fixed at construction. In
 * methods that serve several cases, the integer type picks the branch. Each branch casts target to
 * the class it expects, so a wrong pairing of type and target only fails, with ClassCastException,
 * when that method is first called. Instances hold no mutable state of their own. Shared state
 * lives in the targets: the frame buffer's lock and deque, the camera repository's lock, camera
 * map and deinit future, and the pending result's value list. The shutdown branch of
 * attachCompleter builds a second instance with type 16 around the repository, so the repository's
 * deinit future gets its completer through this same class.
 */
package camera.capture;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import adapters.SurfaceCallbackAdapter;

import app.ClientFactory;

import buffer.FrameBuffer;

import callbacks.ResultListener;

import channel.MessageReply;

import checks.Checks;

import codec.CueCodec;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import common.BackgroundExecutor;
import common.Diagnostics;
import common.Futures;
import common.Logger;

import components.ComponentCreator;
import components.Dependency;
import components.DependencyContainer;

import concurrent.Completer;
import concurrent.CompleterResolver;

import consumers.SurfaceConsumer;

import core.CameraEventListener;
import core.CameraRuntime;
import core.ControllerState;
import core.FrameImage;
import core.FrameInfo;
import core.FrameProcessor;
import core.ImageResult;
import core.PreviewSurfaceRequest;
import core.SurfaceCallback;

import coroutines.AsyncJob;
import coroutines.Launcher;

import errors.ErrorCallback;

import extractor.Timeline;
import extractor.TimestampConverter;

import format.RequestContext;

import functional.ValueMapper;

import futures.AsyncMapper;
import futures.ImmediateFuture;
import futures.Propagation;

import heartbeat.CameraAnalyticsService;
import heartbeat.HeartbeatConsumer;
import heartbeat.VoidFunction;

import input.KeyEventHandler;

import internal.AeState;
import internal.AfState;
import internal.AwbState;
import internal.CameraControlHandle;
import internal.CameraControlImpl;
import internal.CameraRepository;
import internal.CameraState;
import internal.CameraUseCase;
import internal.CaptureCallback;
import internal.ImageReaderSource;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import keyevent.KeyEventResponder;

import lambdas.FetchTask;
import lambdas.Mapper;

import listenable.AsyncResult;

import mapping.ConvertedValue;
import mapping.Converter;

import media.MathUtil;
import media.ValueConsumer;

import messages.MessageA;
import messages.MessageB;
import messages.PendingResult;

import metadata.CameraFrameInfo;

import org.json.JSONException;
import org.json.JSONObject;

import pipe.FetchContext;
import pipe.ImageAnalyzer;

import playback.ExtraRenderer;
import playback.RendererFactory;

import player.FrameSink;
import player.Renderer;
import player.RendererProvider;

import renderers.RendererBuilder;

import runtime.RuntimeContainer;
import runtime.TaskRunnable;

import scanner.CameraHolder;
import scanner.EventSink;
import scanner.ValueSink;
import scanner.ZoomController;
import scanner.ZoomNotSupportedException;

import scope.ContextScope;

import session.CameraSession;

import subtitle.CueSink;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.TaskCallback;
import tasks.TaskResult;

import text.EncodedSample;
import text.SubtitleWriter;
import text.TimedCues;

import useragent.UserAgentSource;

/**
 * Both fields are final and set once. Methods without a switch ignore type entirely, so for them
 * only the class of target matters.
 */
public final class SwitchingListener implements CodecScorer, ComponentCreator, AsyncMapper, ValueMapper, CompleterResolver, CameraEventListener, CaptureCallback, ResultListener, MessageReply, ValueConsumer, RendererProvider, CompletionListener, TimestampConverter, SurfaceCallback, FailureListener, TaskCallback, ZoomSuggestionOptions.ZoomCallback {

    /**
     * Selects the branch in switch-based methods; within each method, any value not listed as a
     * case falls to that method's default branch.
     */
    public final int type;
    public final Object target;

    /**
     * No validation is done here; a mismatched target surfaces later as a ClassCastException
     * inside whichever method is called.
     */
    public SwitchingListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void deliver(Object obj) {
        // Type 25 sends the value to EventSink.success; every other type hands it to
        // ValueSink.accept.
        switch (this.type) {
            default:
                ((ValueSink) this.target).accept(obj);
                return;
            case 25:
                ((EventSink) this.target).success(obj);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Type 11 encodes the cues and stores them in a subtitle writer; every other type passes
        // the TimedCues straight to CueSink.onCues.
        switch (this.type) {
            default:
                ((CueSink) this.target).onCues((TimedCues) obj);
                return;
            case 11:
                SubtitleWriter writer = (SubtitleWriter) this.target;
                TimedCues timedCues = (TimedCues) obj;
                // The sample pairs the cue start time with the encoded cue bytes, which CueCodec
                // builds from the cue list and its duration.
                EncodedSample sample = new EncodedSample(timedCues.startTimeUs, CueCodec.encode(timedCues.cues, timedCues.durationUs));
                // The sample is kept in writer.samples whether or not the check below writes it
                // now.
                writer.samples.add(sample);
                long seekTimeUs = writer.seekTimeUs;
                // A seek time of -9223372036854775807 lets every sample through; otherwise only
                // samples starting at or after it are written. For example, with seekTimeUs
                // 2000000 a cue starting at 1500000 is stored but not written, while one at
                // 2000000 is written.
                if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample);
                }
                return;
        }
    }

    @Override
    public final AsyncResult apply(Object obj) {
        // The mapped result is cast to AsyncResult, so a mapper returning anything else throws
        // ClassCastException here.
        return (AsyncResult) ((Mapper) this.target).map(obj);
    }

    @Override
    public final void provideSurface(PreviewSurfaceRequest surfaceRequest) {
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.target;
        Checks.checkParameter(surfaceRequest, "request");
        // The callback adapter is attached to the request before the size is set and before the
        // surface is fetched.
        producer.setCallback(new SurfaceCallbackAdapter(17, surfaceRequest));
        Size size = surfaceRequest.resolution;
        // The producer is sized to the resolution the request asks for, so the surface handed back
        // matches it.
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        Checks.checkExpression(surface, "getSurface(...)");
        // A new single-thread executor is created on every call and passed with a SurfaceConsumer
        // wrapping the same surface.
        surfaceRequest.complete(surface, Executors.newSingleThreadExecutor(), new SurfaceConsumer(2, surface));
    }

    @Override
    public final void onImageAvailable(ImageReaderSource imageReaderSource) {
        switch (this.type) {
            case 15:
                ImageCaptureHolder imageCaptureHolder = (ImageCaptureHolder) this.target;
                // getClass() throws NullPointerException when the holder is null, before any image
                // is touched.
                imageCaptureHolder.getClass();
                try {
                    // Every image acquired in this branch is logged and then closed; a null result
                    // means nothing was queued. An IllegalStateException from the reader is
                    // swallowed without logging.
                    FrameImage discarded = imageReaderSource.acquireLatestImage();
                    Logger.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (discarded == null));
                    if (discarded != null) {
                        Diagnostics.check();
                        Logger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + discarded);
                        discarded.close();
                    }
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                }
            default:
                // Keeps a frame only when its metadata shows AF LOCKED_FOCUSED or PASSIVE_FOCUSED,
                // and both AE and AWB CONVERGED. A frame whose info is not CameraFrameInfo gets a
                // null state and is closed.
                ImageAnalyzer imageAnalyzer = (ImageAnalyzer) this.target;
                Checks.checkParameter(imageReaderSource, "reader");
                try {
                    FrameImage image = imageReaderSource.acquireLatestImage();
                    if (image != null) {
                        FrameBuffer frameBuffer = imageAnalyzer.frameBuffer;
                        frameBuffer.getClass();
                        FrameInfo info = image.getInfo();
                        CameraState cameraState = info instanceof CameraFrameInfo ? ((CameraFrameInfo) info).state : null;
                        // For example, AF PASSIVE_FOCUSED and AE CONVERGED with AWB not CONVERGED
                        // makes the second clause true, so the frame is closed and not buffered.
                        if (cameraState == null || ((cameraState.getAfState() != AfState.LOCKED_FOCUSED && cameraState.getAfState() != AfState.PASSIVE_FOCUSED) || (cameraState.getAeState() != AeState.CONVERGED || cameraState.getAwbState() != AwbState.CONVERGED))) {
                            frameBuffer.listener.getClass();
                            image.close();
                            return;
                        } else {
                            FrameImage oldest;
                            synchronized (frameBuffer.lock) {
                                // The buffer holds at most three frames. When it already has
                                // three, the oldest is removed under the lock, and the new frame
                                // is pushed to the front, so the front is always the newest.
                                oldest = frameBuffer.frames.size() >= 3 ? frameBuffer.pollOldest() : null;
                                frameBuffer.frames.addFirst(image);
                            }
                            // The evicted frame is closed outside the lock, and only when a
                            // listener is set.
                            if (frameBuffer.listener != null && oldest != null) {
                                oldest.close();
                            }
                        }
                    }
                    return;
                } catch (IllegalStateException ignored) {
                    // Unlike type 15, this branch logs the acquire failure, and only when logging
                    // is enabled.
                    if (Logger.isLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                    return;
                }
            case 7:
                FrameProcessor frameProcessor = (FrameProcessor) this.target;
                synchronized (frameProcessor.lock) {
                    // The pending count is raised under the processor's lock before onFrame runs,
                    // so the count already includes this frame while it is handled.
                    frameProcessor.pendingCount++;
                }
                frameProcessor.onFrame(imageReaderSource);
                return;
        }
    }

    @Override
    public final Object create(DependencyContainer componentContainer) {
        Dependency dependency = (Dependency) this.target;
        RuntimeContainer container = (RuntimeContainer) componentContainer;
        // Builds the analytics service from container lookups: the Context, ClientFactory's
        // storage key, every unqualified HeartbeatConsumer, a provider of UserAgentSource, and the
        // Executor registered under the qualified dependency held in target.
        return new CameraAnalyticsService((Context) container.get(Context.class), ((ClientFactory) container.get(ClientFactory.class)).getStorageKey(), container.getAll(Dependency.unqualified(HeartbeatConsumer.class)), container.getProvider(UserAgentSource.class), (Executor) container.getQualified(dependency));
    }

    @Override
    public final int matchRequest(Object obj) {
        RequestContext requestContext = (RequestContext) this.target;
        PendingRequest pendingRequest = (PendingRequest) obj;
        String mimeType = pendingRequest.mimeType;
        // Returns 1 only if the mime type matches the sample type or its alternative and the
        // format check passes with false. A mime mismatch returns 0 without calling
        // isFormatSupported.
        if (!mimeType.equals(requestContext.sampleMimeType) && !mimeType.equals(CodecTypes.getAlternativeMimeType(requestContext))) {
            return 0;
        }
        return pendingRequest.isFormatSupported(requestContext, false) ? 1 : 0;
    }

    @Override
    public final void forwardResult(ImageResult imageResult) {
        ((CameraEventListener) this.target).forwardResult(imageResult);
    }

    @Override
    public final void reply(Object obj) {
        KeyEventResponder keyEventResponder = (KeyEventResponder) this.target;
        // A null reply, or JSON without a boolean "handled", leaves this false. JSONException is
        // logged rather than thrown, so onHandled runs exactly once either way.
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventHandler) keyEventResponder.callback).onHandled(handled);
    }

    @Override
    public final long toSampleIndex(long timeUs) {
        Timeline timeline = (Timeline) this.target;
        // Converts microseconds to a sample index, clamped to [0, totalSamples - 1]. For example,
        // 1500000 us at 48000 Hz gives 72000. The multiplication happens before the division, so
        // timeUs times sampleRate must fit in a long.
        return MathUtil.constrainValue((timeUs * timeline.sampleRate) / 1000000, 0L, timeline.totalSamples - 1);
    }

    @Override
    public final Renderer[] createRenderers(Handler handler, FrameSink video, FrameSink audio, FrameSink text, FrameSink metadata) {
        RendererFactory rendererFactory = (RendererFactory) this.target;
        // The builder supplies the standard renderers. The returned array is one slot longer with
        // ExtraRenderer last; for example, four base renderers give five.
        Renderer[] baseRenderers = new RendererBuilder(rendererFactory.context, 25).createRenderers(handler, video, audio, text, metadata);
        Renderer[] renderers = Arrays.copyOf(baseRenderers, baseRenderers.length + 1);
        renderers[baseRenderers.length] = new ExtraRenderer(rendererFactory);
        return renderers;
    }

    @Override
    public final void onComplete(TaskResult task) {
        // Type 17 replies with null in front of the stored values. Type 18 replies with the task's
        // result in front, its class chosen by kind. Every other type closes the barcode scanner.
        switch (this.type) {
            case 17:
                PendingResult apiResponse = (PendingResult) this.target;
                if (task.isSuccessful()) {
                    switch (apiResponse.kind) {
                        case 0:
                            ArrayList result = apiResponse.values;
                            // The values list is changed in place: [a, b] becomes [null, a, b]
                            // before it is sent. All three kinds do the same thing here.
                            result.add(0, null);
                            apiResponse.channelReply.reply(result);
                            break;
                        case 1:
                            ArrayList result2 = apiResponse.values;
                            result2.add(0, null);
                            apiResponse.channelReply.reply(result2);
                            break;
                        default:
                            ArrayList result3 = apiResponse.values;
                            result3.add(0, null);
                            apiResponse.channelReply.reply(result3);
                            break;
                    }
                } else {
                    // On failure the task's exception goes to fail, and no reply list is sent.
                    apiResponse.fail(task.getException());
                }
                break;
            case 18:
                PendingResult apiResponse2 = (PendingResult) this.target;
                if (task.isSuccessful()) {
                    Object taskResult = task.getResult();
                    switch (apiResponse2.kind) {
                        case 3:
                            // Kind 3 expects MessageA, kind 4 a List, and any other kind MessageB;
                            // a result of another class throws ClassCastException.
                            MessageA messageA = (MessageA) taskResult;
                            ArrayList result4 = apiResponse2.values;
                            result4.add(0, messageA);
                            apiResponse2.channelReply.reply(result4);
                            break;
                        case 4:
                            List list = (List) taskResult;
                            ArrayList result5 = apiResponse2.values;
                            result5.add(0, list);
                            apiResponse2.channelReply.reply(result5);
                            break;
                        default:
                            MessageB messageB = (MessageB) taskResult;
                            ArrayList result6 = apiResponse2.values;
                            result6.add(0, messageB);
                            apiResponse2.channelReply.reply(result6);
                            break;
                    }
                } else {
                    apiResponse2.fail(task.getException());
                }
                break;
            default:
                BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
                Checks.checkParameter(task, "it");
                // Only the task's non-null check comes first, so the scanner is closed whether the
                // task succeeded or failed.
                barcodeScanner.close();
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ErrorCallback errorCallback = (ErrorCallback) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        // Uses the localized message, falling back to toString() when it is null.
        errorCallback.onError(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    @Override
    public final boolean setZoom(float zoomRatio) {
        CameraHolder cameraHolder = (CameraHolder) this.target;
        try {
            ZoomController zoomController = cameraHolder.zoomController;
            Checks.checkNotNull(zoomController);
            CameraSession cameraSession = zoomController.session;
            // A missing session returns false through the catch below.
            if (cameraSession == null) {
                throw new ZoomNotSupportedException();
            }
            CameraControlHandle cameraControl = cameraSession.getControl();
            // A session without a control handle still returns true, though no zoom ratio is
            // applied.
            if (cameraControl != null) {
                ((CameraControlImpl) cameraControl).setZoomRatio(zoomRatio);
            }
            return true;
        } catch (ZoomNotSupportedException ignored) {
            return false;
        }
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // Each branch returns a label string naming the operation it attached the completer to.
        switch (this.type) {
            case 5:
                CameraRuntime cameraRuntime = (CameraRuntime) this.target;
                // Shutdown stops the lifecycle first, then resets orientation state, but only if
                // that state was already initialized.
                cameraRuntime.lifecycle.stop();
                if (cameraRuntime.orientationState.isInitialized()) {
                    ControllerState controllerState = (ControllerState) cameraRuntime.orientationState.getValue();
                    synchronized (controllerState.lock) {
                        controllerState.orientationListener.disable();
                        controllerState.listeners.clear();
                        controllerState.lastRotation = -1;
                    }
                }
                CameraRepository cameraRepository = cameraRuntime.repository;
                AsyncResult deinitFuture;
                synchronized (cameraRepository.lock) {
                    // With no cameras, the repository's existing deinit future is reused, or an
                    // already-completed null result stands in.
                    if (cameraRepository.cameras.isEmpty()) {
                        deinitFuture = cameraRepository.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.NULL_RESULT;
                        }
                    } else {
                        deinitFuture = cameraRepository.deinitFuture;
                        if (deinitFuture == null) {
                            // The future is created once and cached. Its type 16 listener stores
                            // the completer in the repository, so later shutdown calls share the
                            // same future.
                            deinitFuture = Futures.getFuture(new SwitchingListener(16, cameraRepository));
                            cameraRepository.deinitFuture = deinitFuture;
                        }
                        // Cameras are copied into releasingCameras before release starts, and the
                        // map is cleared, all under the repository lock. Each release gets a
                        // TaskRunnable of type 15 on the background executor.
                        cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                        for (CameraUseCase cameraUseCase : cameraRepository.cameras.values()) {
                            cameraUseCase.release().addListener(BackgroundExecutor.get(), new TaskRunnable(15, cameraRepository, cameraUseCase));
                        }
                        cameraRepository.cameras.clear();
                    }
                }
                // The outer completer is handled by a TaskRunnable of type 4 on the runtime's
                // executor once the deinit future finishes.
                deinitFuture.addListener(cameraRuntime.executor, new TaskRunnable(4, cameraRuntime, completer));
                return "CameraX shutdownInternal";
            case 16:
                CameraRepository repository = (CameraRepository) this.target;
                synchronized (repository.lock) {
                    // Only stores the completer under the repository lock; resolving it happens
                    // elsewhere.
                    repository.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            case 19:
                ((AsyncJob) this.target).invokeOnCompletion(new Mapper(4, completer));
                return "Job.asListenableFuture";
            case 20:
                FetchContext fetchContext = (FetchContext) this.target;
                // Launches a FetchTask holding the completer in the context's scope, passing null
                // and 3 through as given.
                Launcher.launch((ContextScope) fetchContext.scope, null, new FetchTask(fetchContext, completer, null, 2), 3);
                return "FetchData for PipeCameraPresence0";
            default:
                AsyncResult future = (AsyncResult) this.target;
                // Links the target future to the completer through Propagation.propagate with
                // false, on the background executor.
                Propagation.propagate(false, future, completer, BackgroundExecutor.get());
                return "nonCancellationPropagating[" + future + "]";
        }
    }

    public SwitchingListener(ZoomController zoomController, TextureRegistry.SurfaceProducer producer) {
        // Fixes type 24 with the producer as target, which is the class provideSurface casts
        // target to.
        this.type = 24;
        this.target = producer;
    }

    @Override
    public final Object map(Object obj) {
        // Type 3 delegates to VoidFunction.apply. Any other type checks the converter for null and
        // returns the input cast to ConvertedValue, throwing ClassCastException for other classes.
        switch (this.type) {
            case 3:
                return ((VoidFunction) this.target).apply(obj);
            default:
                Converter converter = (Converter) this.target;
                ConvertedValue convertedValue = (ConvertedValue) obj;
                converter.getClass();
                return convertedValue;
        }
    }
}

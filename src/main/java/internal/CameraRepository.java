/*
 * Camera registry: cameras by id, the set still releasing, and the pending deinit future and
 * completer, which release tasks update while holding lock.
 */
package internal;

import java.util.HashMap;
import java.util.HashSet;

import concurrent.Completer;
import listenable.AsyncResult;

public final class CameraRepository {

    public final Object lock = new Object();
    public final HashMap<String, CameraUseCase> cameras = new HashMap<>();
    public final HashSet<CameraUseCase> releasingCameras = new HashSet<>();
    public AsyncResult deinitFuture;
    public Completer deinitCompleter;
}

/*
 * Either completes a completer with null or, with type 15, removes one camera from the
 * repository's releasing set and finishes deinit once that set is empty.
 */
package runtime;

import concurrent.Completer;
import internal.CameraRepository;

public final class TaskRunnable implements Runnable {

    private final int type;
    private final Object first;
    private final Object second;

    public TaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (this.type != 15) {
            ((Completer) this.second).complete(null);
            return;
        }
        CameraRepository repository = (CameraRepository) this.first;
        // Removal, the emptiness check and clearing the deinit fields happen under the lock, so
        // other code that holds the same lock sees them all at once.
        synchronized (repository.lock) {
            repository.releasingCameras.remove(this.second);
            // With two cameras releasing, the first run leaves one camera and completes nothing;
            // the second run finishes deinit.
            if (repository.releasingCameras.isEmpty()) {
                repository.deinitCompleter.complete(null);
                // Clearing both fields lets a later shutdown create a new deinit future, which the
                // shutdown test's second run relies on.
                repository.deinitCompleter = null;
                repository.deinitFuture = null;
            }
        }
    }
}

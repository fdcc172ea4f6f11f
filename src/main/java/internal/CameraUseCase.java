/*
 * Camera whose release marks it released and returns an already finished null result.
 */
package internal;

import futures.ImmediateFuture;
import listenable.AsyncResult;

public final class CameraUseCase {

    public boolean released;

    public AsyncResult release() {
        this.released = true;
        return ImmediateFuture.NULL_RESULT;
    }
}

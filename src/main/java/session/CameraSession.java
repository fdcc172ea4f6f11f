/*
 * Camera session that exposes its control handle; the zoom test also builds a session with a null
 * control.
 */
package session;

import internal.CameraControlHandle;

public final class CameraSession {

    private final CameraControlHandle control;

    public CameraSession(CameraControlHandle control) {
        this.control = control;
    }

    public CameraControlHandle getControl() {
        return this.control;
    }
}

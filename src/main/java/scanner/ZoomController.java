/*
 * Holds the current camera session that zoom requests use.
 */
package scanner;

import session.CameraSession;

public final class ZoomController {

    public CameraSession session;
}

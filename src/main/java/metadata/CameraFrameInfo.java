/*
 * Frame metadata carrying the camera's focus, exposure and white balance states.
 */
package metadata;

import core.FrameInfo;
import internal.CameraState;

public final class CameraFrameInfo implements FrameInfo {

    public final CameraState state;

    public CameraFrameInfo(CameraState state) {
        this.state = state;
    }
}

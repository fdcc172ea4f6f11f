/*
 * Immutable snapshot of one frame's auto-focus, auto-exposure and auto white balance states; any
 * of them may be null, as the analysis test builds one with a null focus state.
 */
package internal;

public final class CameraState {

    private final AfState afState;
    private final AeState aeState;
    private final AwbState awbState;

    public CameraState(AfState afState, AeState aeState, AwbState awbState) {
        this.afState = afState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public AfState getAfState() {
        return this.afState;
    }

    public AeState getAeState() {
        return this.aeState;
    }

    public AwbState getAwbState() {
        return this.awbState;
    }
}

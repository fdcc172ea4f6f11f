/*
 * Orientation state holding a lock object, a list of rotation listeners, the last rotation
 * recorded, and an Android orientation listener created from the given context.
 */
package core;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

import media.ValueConsumer;

public final class ControllerState {

    public final Object lock = new Object();
    public final ArrayList<ValueConsumer> listeners = new ArrayList<>();
    /**
     * -1 means no rotation has been recorded; the shutdown test expects the value to return to -1.
     */
    public int lastRotation = -1;
    public final OrientationEventListener orientationListener;

    public ControllerState(Context context) {
        this.orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        };
    }
}

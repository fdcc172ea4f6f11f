/*
 * Keeps the Android context that renderers are built from.
 */
package playback;

import android.content.Context;

public final class RendererFactory {

    public final Context context;

    public RendererFactory(Context context) {
        this.context = context;
    }
}

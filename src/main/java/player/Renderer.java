/*
 * Base renderer that keeps the output sink it writes into.
 */
package player;

import android.os.Handler;

public class Renderer {

    public final FrameSink output;

    public Renderer(Handler handler, FrameSink output) {
        this.output = output;
    }
}

/*
 * Pending reply over a message channel, with a kind tag and a list of collected values.
 */
package messages;

import java.util.ArrayList;
import java.util.Arrays;

import channel.MessageReply;

public final class PendingResult {

    public final int kind;
    public final MessageReply channelReply;
    public final ArrayList<Object> values = new ArrayList<>();

    public PendingResult(int kind, MessageReply channelReply) {
        this.kind = kind;
        this.channelReply = channelReply;
    }

    /**
     * Replies with a two-element list holding the exception's class name and its message, which
     * may be null.
     */
    public void fail(Exception exception) {
        this.channelReply.reply(Arrays.asList(exception.getClass().getName(), exception.getMessage()));
    }
}

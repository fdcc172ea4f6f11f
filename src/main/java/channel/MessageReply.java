/*
 * Sends one reply object back over a message channel.
 */
package channel;

public interface MessageReply {
    void reply(Object obj);
}

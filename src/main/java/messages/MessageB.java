/*
 * Empty message class with no fields or behavior of its own.
 */
package messages;

public final class MessageB {
}

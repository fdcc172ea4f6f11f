/*
 * Function taking one value and returning Void, so implementations return null.
 */
package heartbeat;

public interface VoidFunction {
    Void apply(Object obj);
}

/*
 * Callback that receives one result object of any type.
 */
package callbacks;

public interface ResultListener {
    void deliver(Object obj);
}

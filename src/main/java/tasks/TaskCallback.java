/*
 * Receives one result object from a task.
 */
package tasks;

public interface TaskCallback {
    void deliver(Object obj);
}

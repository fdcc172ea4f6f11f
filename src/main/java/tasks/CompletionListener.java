/*
 * Called with a task result once the task finishes.
 */
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}

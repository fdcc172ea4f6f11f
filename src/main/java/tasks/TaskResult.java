/*
 * Task outcome holding a result or an exception; success means the exception is null, so a null
 * result with no exception still counts as successful.
 */
package tasks;

public final class TaskResult {

    private final Object result;
    private final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return this.exception == null;
    }

    public Object getResult() {
        return this.result;
    }

    public Exception getException() {
        return this.exception;
    }
}

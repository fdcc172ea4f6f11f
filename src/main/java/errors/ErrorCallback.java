/*
 * Receives an error message string when an operation fails.
 */
package errors;

public interface ErrorCallback {
    void onError(String message);
}

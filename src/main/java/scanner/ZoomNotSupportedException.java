/*
 * Checked exception type with no extra fields or behavior.
 */
package scanner;

public final class ZoomNotSupportedException extends Exception {
}

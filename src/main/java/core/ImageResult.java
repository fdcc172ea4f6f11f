/*
 * Empty result object passed through camera event listeners.
 */
package core;

public final class ImageResult {
}

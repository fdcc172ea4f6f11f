/*
 * Marker interface for a container that components read their dependencies from.
 */
package components;

public interface DependencyContainer {
}

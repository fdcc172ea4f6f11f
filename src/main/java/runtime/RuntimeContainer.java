/*
 * Keeps components keyed by dependency: get returns the first component registered for a class,
 * getAll returns the whole set, and getProvider defers the lookup until its supplier runs.
 */
package runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import components.Dependency;
import components.DependencyContainer;

public final class RuntimeContainer implements DependencyContainer {

    private final HashMap<Dependency, Set<Object>> components = new HashMap<>();

    public void add(Dependency dependency, Object component) {
        // LinkedHashSet keeps registration order, so the first component added wins, and adding
        // the same object twice stores it once.
        this.components.computeIfAbsent(dependency, key -> new LinkedHashSet<>()).add(component);
    }

    public Object getQualified(Dependency dependency) {
        return getAll(dependency).stream().findFirst().orElse(null);
    }

    public Object get(Class<?> type) {
        return getQualified(Dependency.unqualified(type));
    }

    public Set<Object> getAll(Dependency dependency) {
        // An unknown dependency gives an empty set, so get returns null for it.
        return this.components.getOrDefault(dependency, Set.of());
    }

    public Supplier<Object> getProvider(Class<?> type) {
        // The lookup runs on each call to the supplier, so it sees components added later.
        return () -> get(type);
    }
}

/*
 * Lookup key for a component by class; two keys are equal when they wrap the same Class object,
 * and they hash by that class.
 */
package components;

public final class Dependency {

    private final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency unqualified(Class<?> type) {
        return new Dependency(type);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dependency && ((Dependency) obj).type == this.type;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}

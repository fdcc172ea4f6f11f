/*
 * Clamps a value into [min, max]; for example, 12 with bounds 0 and 10 gives 10.
 */
package media;

public final class MathUtil {

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

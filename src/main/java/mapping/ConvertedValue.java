/*
 * Empty value type; the converter test checks it passes through unchanged.
 */
package mapping;

public final class ConvertedValue {
}

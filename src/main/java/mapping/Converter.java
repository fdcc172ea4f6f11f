/*
 * Empty converter type with no state or methods of its own.
 */
package mapping;

public final class Converter {
}

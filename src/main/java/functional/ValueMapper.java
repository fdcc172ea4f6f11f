/*
 * Maps one object to another; the general function type used by mappers.
 */
package functional;

public interface ValueMapper {
    Object map(Object obj);
}

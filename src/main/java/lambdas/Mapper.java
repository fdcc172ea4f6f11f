/*
 * Either delegates a value to another mapper or, with type 4, uses the value to finish a
 * completer.
 */
package lambdas;

import concurrent.Completer;
import functional.ValueMapper;

public final class Mapper implements ValueMapper {

    public final int type;
    public final Object target;

    public Mapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object map(Object obj) {
        if (this.type != 4) {
            return ((ValueMapper) this.target).map(obj);
        }
        Completer completer = (Completer) this.target;
        // Under type 4 the value is a completion cause: null completes the completer with null,
        // and anything else must be a Throwable that fails it.
        if (obj == null) {
            completer.complete(null);
        } else {
            completer.completeExceptionally((Throwable) obj);
        }
        return null;
    }
}

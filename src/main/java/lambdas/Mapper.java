package lambdas;

import concurrent.Completer;
import functional.ValueMapper;

public final class Mapper implements ValueMapper {

    public final int type;
    public final Object target;

    public Mapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object map(Object obj) {
        if (this.type != 4) {
            return ((ValueMapper) this.target).map(obj);
        }
        Completer completer = (Completer) this.target;
        if (obj == null) {
            completer.complete(null);
        } else {
            completer.completeExceptionally((Throwable) obj);
        }
        return null;
    }
}

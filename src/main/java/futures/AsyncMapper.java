/*
 * Maps an input value to a listenable asynchronous result.
 */
package futures;

import listenable.AsyncResult;

public interface AsyncMapper {
    AsyncResult apply(Object obj);
}

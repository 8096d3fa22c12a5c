// Stand-in for kotlin.coroutines.Continuation under its R8 name, which kotlin-stdlib does not
// serve: the continuation that kotlin-stdlib or kotlinx-coroutines hands a suspend block, as the
// facades' type; everything is passed on to it.
package kotlin.s;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class d_2<T> implements Continuation<T> {
    private final Continuation<T> continuation;

    public d_2(Continuation<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}

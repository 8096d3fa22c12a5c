// Stand-in for kotlin.sequences.SequenceScope under its R8 name, which kotlin-stdlib does not
// serve: the scope of a sequence builder; yield and yieldAll go to the served scope.
package kotlin.y;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.sequences.SequenceScope;

public class f_2<T> extends SequenceScope<T> {
    private final SequenceScope<T> scope;

    f_2(SequenceScope<T> scope) {
        this.scope = scope;
    }

    @Override
    public Object yield(T value, Continuation<? super Unit> continuation) {
        return scope.yield(value, continuation);
    }

    @Override
    public Object yieldAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation) {
        return scope.yieldAll(iterator, continuation);
    }
}

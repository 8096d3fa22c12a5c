// Stand-in for kotlin.coroutines.CoroutineContext under its R8 name, which kotlin-stdlib does not
// serve: it holds the served context that the kotlinx.coroutines stand-ins pass on.
package kotlin.s;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final CoroutineContext context;

    public g_2(CoroutineContext context) {
        this.context = context;
    }
}

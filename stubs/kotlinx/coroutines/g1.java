// Stand-in for kotlinx.coroutines.JobKt__JobKt under its R8 name, which kotlinx-coroutines-core
// does not serve: CoroutineContext.cancel(exception), handed on to kotlinx-coroutines; in the
// $default form mask bit 1 selects no exception.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.s.g_2;

public final class g1 {
    public static void a(g_2 target, CancellationException exception) {
        JobKt.cancel(target.context, exception);
    }

    public static void b(g_2 target, CancellationException exception, int mask, Object marker) {
        a(target, (mask & 1) != 0 ? null : exception);
    }
}

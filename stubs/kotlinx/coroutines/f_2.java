// Stand-in for kotlinx.coroutines.BuildersKt__Builders_commonKt under its R8 name, which
// kotlinx-coroutines-core does not serve: launch, handed on to kotlinx-coroutines. In the $default
// form mask bit 1 selects the empty context and bit 2 CoroutineStart.DEFAULT, as the library does.
// The block gets the coroutine's scope and continuation as the facades' types.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.s.g_2;
import kotlin.u.b.p;

public final class f_2 {
    public static d1 a(c0 receiver, g_2 target, e0 mode, p function) {
        return b(receiver, target, mode, function, 0, null);
    }

    public static d1 b(c0 receiver, g_2 target, e0 mode, p function, int mask, Object marker) {
        CoroutineContext context = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : target.context;
        CoroutineStart start = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.valueOf(mode.name());
        return new d1(BuildersKt.launch(receiver, context, start, (scope, continuation) ->
                function.invoke((c0) scope::getCoroutineContext, new kotlin.s.d_2<>(continuation))));
    }
}

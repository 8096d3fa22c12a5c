// Stand-in for kotlin.sequences.SequencesKt__SequenceBuilderKt under its R8 name, which
// kotlin-stdlib does not serve: sequence { } handed on to kotlin-stdlib; the block gets the
// builder's scope and continuation as the facades' types.
package kotlin.y;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.u.b.p;

public final class h_2 {
    public static <T> d_2<T> b(p function) {
        Sequence<T> sequence = SequencesKt.sequence((scope, continuation) ->
                function.invoke(new f_2<>(scope), new kotlin.s.d_2<>(continuation)));
        return sequence::iterator;
    }
}

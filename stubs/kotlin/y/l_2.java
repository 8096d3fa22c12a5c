// Stand-in for kotlin.sequences.SequencesKt___SequencesKt under its R8 name, which kotlin-stdlib
// does not serve: asIterable, drop, joinToString (the $default form: mask bits 1 to 32 select the
// defaults of separator, prefix, postfix, limit, truncated and transform), map and toList, handed
// on to kotlin-stdlib.
package kotlin.y;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class l_2 {
    public static <T> Iterable<T> e(d_2<? extends T> sequence) {
        return SequencesKt.asIterable(sequence);
    }

    public static <T> d_2<T> f(d_2<? extends T> sequence, int count) {
        Sequence<T> dropped = SequencesKt.drop(sequence, count);
        return dropped::iterator;
    }

    public static String i(d_2 sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.u.b.l_2 function, int mask, Object marker) {
        return SequencesKt.joinToString(sequence, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : function);
    }

    public static <T, R> d_2<R> j(d_2<? extends T> sequence, kotlin.u.b.l_2<? super T, ? extends R> function) {
        Sequence<R> mapped = SequencesKt.map(sequence, function);
        return mapped::iterator;
    }

    public static <T> List<T> l(d_2<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}

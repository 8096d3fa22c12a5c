// Stand-in for kotlin.sequences.SequencesKt__SequencesKt under its R8 name, which kotlin-stdlib
// does not serve: Iterator.asSequence() handed on to kotlin-stdlib.
package kotlin.y;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class j_2 {
    public static <T> d_2<T> c(Iterator<? extends T> iterator) {
        Sequence<T> sequence = SequencesKt.asSequence(iterator);
        return sequence::iterator;
    }
}

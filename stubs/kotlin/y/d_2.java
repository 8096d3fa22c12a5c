// Stand-in for kotlin.sequences.Sequence under its R8 name, which kotlin-stdlib does not serve:
// it is a Sequence, so it goes to kotlin-stdlib as it is; served sequences come back as one of
// these over their iterator().
package kotlin.y;

import kotlin.sequences.Sequence;

public interface d_2<T> extends Sequence<T> {
}

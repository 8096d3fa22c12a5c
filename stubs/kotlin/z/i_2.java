// Stand-in for kotlin.text.StringsKt__AppendableKt under its R8 name, which kotlin-stdlib does not
// serve: appendElement, handed on to kotlin-stdlib.
package kotlin.z;

import kotlin.text.StringsKt;

public final class i_2 {
    public static <T> void a(Appendable appendable, T element, kotlin.u.b.l_2<? super T, ? extends CharSequence> function) {
        StringsKt.appendElement(appendable, element, function);
    }
}

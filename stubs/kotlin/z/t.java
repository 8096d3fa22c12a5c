// Stand-in for kotlin.text.StringsKt___StringsKt under its R8 name, which kotlin-stdlib does not
// serve: String.take(n), handed on to kotlin-stdlib.
package kotlin.z;

import kotlin.text.StringsKt;

public class t {
    public static String v0(String str, int count) {
        return StringsKt.take(str, count);
    }
}

// Stand-in for kotlin.text.StringsKt__IndentKt under its R8 name, which kotlin-stdlib does not
// serve: trimMargin; the $default form uses the margin prefix "|" when mask bit 1 is set.
package kotlin.z;

import kotlin.text.StringsKt;

public final class j_2 {
    public static String e(String str, String other, int mask, Object marker) {
        return StringsKt.trimMargin(str, (mask & 1) != 0 ? "|" : other);
    }
}

// Stand-in for kotlin.text.StringsKt__StringNumberConversionsKt under its R8 name, which
// kotlin-stdlib does not serve: toIntOrNull and toLongOrNull, handed on to kotlin-stdlib.
package kotlin.z;

import kotlin.text.StringsKt;

public final class p {
    public static Integer f(String str) {
        return StringsKt.toIntOrNull(str);
    }

    public static Long h(String str) {
        return StringsKt.toLongOrNull(str);
    }
}

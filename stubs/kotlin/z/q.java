// Stand-in for kotlin.text.StringsKt__StringsJVMKt under its R8 name, which kotlin-stdlib does not
// serve: endsWith, equals, isBlank, regionMatches, repeat, replace and startsWith, handed on to
// kotlin-stdlib. The $default forms apply the defaults that their mask bits select (ignoreCase
// false), as kotlin-stdlib does.
package kotlin.z;

import kotlin.text.StringsKt;

public final class q {
    public static boolean k(String str, String other, boolean flag, int mask, Object marker) {
        return StringsKt.endsWith(str, other, (mask & 2) == 0 && flag);
    }

    public static boolean l(String str, String other, boolean flag) {
        return StringsKt.equals(str, other, flag);
    }

    public static boolean m(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean o(String str, int index, String other, int otherIndex, int count, boolean flag, int mask, Object marker) {
        return StringsKt.regionMatches(str, index, other, otherIndex, count, (mask & 16) == 0 && flag);
    }

    public static String p(CharSequence text, int count) {
        return StringsKt.repeat(text, count);
    }

    public static String s(String str, char ch, char otherCh, boolean flag, int mask, Object marker) {
        return StringsKt.replace(str, ch, otherCh, (mask & 4) == 0 && flag);
    }

    public static String t(String str, String first, String second, boolean flag, int mask, Object marker) {
        return StringsKt.replace(str, first, second, (mask & 4) == 0 && flag);
    }

    public static boolean u(String str, String other, int index, boolean flag) {
        return StringsKt.startsWith(str, other, index, flag);
    }

    public static boolean v(String str, String other, boolean flag) {
        return StringsKt.startsWith(str, other, flag);
    }

    public static boolean w(String str, String other, int index, boolean flag, int mask, Object marker) {
        return StringsKt.startsWith(str, other, index, (mask & 4) == 0 && flag);
    }

    public static boolean x(String str, String other, boolean flag, int mask, Object marker) {
        return StringsKt.startsWith(str, other, (mask & 2) == 0 && flag);
    }
}

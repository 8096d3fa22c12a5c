// Stand-in for kotlin.text.StringsKt__StringsKt under its R8 name, which kotlin-stdlib does not
// serve: contains, indexOf, lastIndexOf, removePrefix, removeSuffix, split, substringAfter,
// substringAfterLast, substringBefore, substringBeforeLast and trim, handed on to kotlin-stdlib.
// The $default forms apply the defaults that their mask bits select, as kotlin-stdlib does
// (bit 1 the first parameter after the receiver, bit 2 the second, ...).
package kotlin.z;

import java.util.List;

import kotlin.text.StringsKt;

public final class r {
    public static boolean B(CharSequence text, char ch, boolean flag, int mask, Object marker) {
        return StringsKt.contains(text, ch, (mask & 2) == 0 && flag);
    }

    public static boolean C(CharSequence text, CharSequence other, boolean flag, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && flag);
    }

    public static int M(CharSequence text, char ch, int index, boolean flag, int mask, Object marker) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : index, (mask & 4) == 0 && flag);
    }

    public static int N(CharSequence text, String str, int index, boolean flag, int mask, Object marker) {
        return StringsKt.indexOf(text, str, (mask & 2) != 0 ? 0 : index, (mask & 4) == 0 && flag);
    }

    public static int R(CharSequence text, char ch, int index, boolean flag, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, ch, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : index, (mask & 4) == 0 && flag);
    }

    public static int S(CharSequence text, String str, int index, boolean flag, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, str, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : index, (mask & 4) == 0 && flag);
    }

    public static String b0(String str, CharSequence other) {
        return StringsKt.removePrefix(str, other);
    }

    public static String c0(String str, CharSequence other) {
        return StringsKt.removeSuffix(str, other);
    }

    public static List g0(CharSequence text, char[] chars, boolean flag, int count, int mask, Object marker) {
        return StringsKt.split(text, chars, (mask & 2) == 0 && flag, (mask & 4) != 0 ? 0 : count);
    }

    public static String n0(String str, String first, String second, int mask, Object marker) {
        return StringsKt.substringAfter(str, first, (mask & 2) != 0 ? str : second);
    }

    public static String p0(String str, char ch, String other, int mask, Object marker) {
        return StringsKt.substringAfterLast(str, ch, (mask & 2) != 0 ? str : other);
    }

    public static String s0(String str, char ch, String other, int mask, Object marker) {
        return StringsKt.substringBefore(str, ch, (mask & 2) != 0 ? str : other);
    }

    public static String t0(String str, String first, String second, int mask, Object marker) {
        return StringsKt.substringBeforeLast(str, first, (mask & 2) != 0 ? str : second);
    }

    public static CharSequence u0(CharSequence text) {
        return StringsKt.trim(text);
    }
}

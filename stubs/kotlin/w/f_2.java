// Stand-in for kotlin.ranges.RangesKt___RangesKt under its R8 name, which kotlin-stdlib does not
// serve: coerceAtLeast, coerceAtMost, coerceIn, downTo, step and until, handed on to kotlin-stdlib.
package kotlin.w;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class f_2 {
    public static int b(int value, int other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    public static long c(long value, long other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    public static int d(int value, int other) {
        return RangesKt.coerceAtMost(value, other);
    }

    public static long e(long value, long other) {
        return RangesKt.coerceAtMost(value, other);
    }

    public static int f(int value, int first, int second) {
        return RangesKt.coerceIn(value, first, second);
    }

    public static long g(long value, long first, long second) {
        return RangesKt.coerceIn(value, first, second);
    }

    public static a h(int first, int second) {
        return of(RangesKt.downTo(first, second));
    }

    public static a i(a source, int amount) {
        return of(RangesKt.step(source, amount));
    }

    public static c_2 j(int first, int second) {
        IntRange range = RangesKt.until(first, second);
        return new c_2(range.getFirst(), range.getLast());
    }

    private static a of(IntProgression progression) {
        return new a(progression.getFirst(), progression.getLast(), progression.getStep());
    }
}

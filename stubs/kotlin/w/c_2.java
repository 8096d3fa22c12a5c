// Stand-in for kotlin.ranges.IntRange under its R8 name, which kotlin-stdlib does not serve: a
// progression from first to last with step 1.
package kotlin.w;

public class c_2 extends a {
    public c_2(int first, int last) {
        super(first, last, 1);
    }
}

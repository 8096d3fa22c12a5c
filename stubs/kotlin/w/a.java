// Stand-in for kotlin.ranges.IntProgression under its R8 name, which kotlin-stdlib does not serve:
// the served progression with the same first, last and step.
package kotlin.w;

import kotlin.ranges.IntProgression;

public class a extends IntProgression {
    public a(int first, int last, int step) {
        super(first, last, step);
    }
}

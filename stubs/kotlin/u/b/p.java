// Stand-in for kotlin.jvm.functions.Function2 under its R8 name, which kotlin-stdlib does not
// serve: it is a Function2, so the stand-ins pass it on to kotlin-stdlib as it is.
package kotlin.u.b;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
}

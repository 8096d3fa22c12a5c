// Stand-in for kotlin.jvm.functions.Function1 under its R8 name, which kotlin-stdlib does not
// serve: it is a Function1, so the stand-ins pass it on to kotlin-stdlib as it is.
package kotlin.u.b;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}

// Stand-in for kotlin.Unit under its R8 name, which kotlin-stdlib does not serve: the facades use
// it only as a type argument of their suspend blocks.
package kotlin;

public final class p {
    private p() {
    }
}

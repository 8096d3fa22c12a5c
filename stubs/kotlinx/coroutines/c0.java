// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name, which kotlinx-coroutines-core
// does not serve: it is a CoroutineScope, so it goes to kotlinx-coroutines as it is.
package kotlinx.coroutines;

public interface c0 extends CoroutineScope {
}

// Stand-in for kotlinx.coroutines.CoroutineStart under its R8 name, which kotlinx-coroutines-core
// does not serve: the same four modes, passed on by name.
package kotlinx.coroutines;

public enum e0 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}

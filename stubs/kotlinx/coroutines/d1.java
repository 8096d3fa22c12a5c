// Stand-in for kotlinx.coroutines.Job under its R8 name, which kotlinx-coroutines-core does not
// serve: it holds the served job that launch returned.
package kotlinx.coroutines;

public final class d1 {
    public final Job job;

    d1(Job job) {
        this.job = job;
    }
}

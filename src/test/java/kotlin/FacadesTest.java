package kotlin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.s.g_2;
import kotlin.w.a;
import kotlin.w.d_2;
import kotlin.z.h_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.c0;
import kotlinx.coroutines.d1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.f1;

import org.junit.Test;

/** The R8-named facades reach kotlin-stdlib and kotlinx-coroutines with their arguments and the defaults their masks select. */
public class FacadesTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void facadesHandOnArgumentsAndMaskedDefaults() {
        assertEquals("v", h_2.n0("k=v", "=", "none", 0, null));
        assertEquals("none", h_2.n0("k", "=", "none", 0, null));
        assertEquals("k", h_2.n0("k", "=", "none", 2, null));
        assertEquals(3, h_2.M("a.b.c", '.', 2, false, 0, null));
        assertEquals(1, h_2.M("a.b.c", '.', 2, false, 2, null));
        assertEquals(3, h_2.R("a.b.c", '.', 0, false, 2, null));
        assertTrue(h_2.C("Kotlin", "KOT", true, 0, null));
        assertFalse(h_2.C("Kotlin", "KOT", true, 2, null));
        assertEquals(asList("a", "b;c"), h_2.g0("a,b;c", new char[] {',', ';'}, false, 2, 0, null));
        assertEquals("x\ny", h_2.e("  |x\n  |y", null, 1, null));
        assertEquals(Integer.valueOf(12), h_2.f("12"));
        assertNull(h_2.h("1x"));

        a down = d_2.i(d_2.h(6, 1), 2);
        assertEquals(asList(6, 4, 2), asList(down.getFirst(), down.getLast() + 2, down.getLast()));
        assertEquals(2, d_2.j(0, 3).getLast());
        assertEquals(3, d_2.f(5, 0, 3));

        kotlin.y.d_2 numbers = kotlin.y.g_2.c(asList(1, 2, 3).iterator());
        assertEquals("2-3", kotlin.y.g_2.i(kotlin.y.g_2.f(numbers, 1), "-", null, null, 0, null, null, 62, null));
        kotlin.u.b.p yieldOne = (scope, cont) -> ((kotlin.y.f_2) scope).yield("only", (Continuation) cont);
        assertEquals(asList("only"), kotlin.y.g_2.l(kotlin.y.g_2.b(yieldOne)));

        Job parent = JobKt.Job(null);
        c0 scope = () -> parent;
        List<Object> jobs = new ArrayList<>();
        kotlin.u.b.p block = (s, cont) -> {
            jobs.add(((c0) s).getCoroutineContext().get(Job.Key));
            return Unit.INSTANCE;
        };
        d1 lazy = e_2.a(scope, new g_2(Dispatchers.getUnconfined()), e0.LAZY, block);
        assertTrue(jobs.isEmpty());
        d1 now = e_2.b(scope, new g_2(Dispatchers.getUnconfined()), null, block, 2, null);
        assertEquals(asList(now.job), jobs);
        f1.a(new g_2(parent), new CancellationException("stop"));
        assertTrue(lazy.job.isCancelled());
    }
}

/*
 * Calls Kotlin standard-library and coroutine functions through the facade classes imported here
 * and checks their results. This includes the $default variants, whose int mask argument picks
 * which parameters fall back to their defaults, bit i standing for parameter i.
 */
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
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlin.w.d_2;
import kotlin.z.h_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.f1;

import org.junit.Test;

/** The R8-named facades reach kotlin-stdlib and kotlinx-coroutines with their arguments and the defaults their masks select. */
public class FacadesTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void facadesHandOnArgumentsAndMaskedDefaults() {
        // Mask 0 uses every argument given: the text after "=" in "k=v" is "v", and "k" has no
        // "=", so the given "none" comes back.
        assertEquals("v", h_2.substringAfter$default("k=v", "=", "none", 0, null));
        assertEquals("none", h_2.substringAfter$default("k", "=", "none", 0, null));
        // Mask 2 sets the bit of the third parameter, so the missing-delimiter value falls back to
        // its default, the receiver "k".
        assertEquals("k", h_2.substringAfter$default("k", "=", "none", 2, null));
        // Searching from index 2 finds the dot at 3; with mask 2 the start index defaults to 0, so
        // the first dot, at 1, is found.
        assertEquals(3, h_2.indexOf$default("a.b.c", '.', 2, false, 0, null));
        assertEquals(1, h_2.indexOf$default("a.b.c", '.', 2, false, 2, null));
        // With the start index defaulted, the search runs back from the end and finds the last dot
        // at 3.
        assertEquals(3, h_2.lastIndexOf$default("a.b.c", '.', 0, false, 2, null));
        // With ignoreCase true, "KOT" matches inside "Kotlin"; mask 2 defaults ignoreCase to
        // false, and the match fails.
        assertTrue(h_2.contains$default("Kotlin", "KOT", true, 0, null));
        assertFalse(h_2.contains$default("Kotlin", "KOT", true, 2, null));
        // Limit 2 stops after the first delimiter, so ";" stays inside the second part.
        assertEquals(asList("a", "b;c"), h_2.split$default("a,b;c", new char[] {',', ';'}, false, 2, 0, null));
        // Mask 1 defaults the margin prefix, which the standard library sets to "|".
        assertEquals("x\ny", h_2.trimMargin$default("  |x\n  |y", null, 1, null));
        assertEquals(Integer.valueOf(12), h_2.toIntOrNull("12"));
        assertNull(h_2.toLongOrNull("1x"));

        IntProgression down = d_2.step(d_2.downTo(6, 1), 2);
        // 6 down to 1 in steps of 2 gives 6, 4, 2; the last element is 2 and the one before it is
        // 4.
        assertEquals(asList(6, 4, 2), asList(down.getFirst(), down.getLast() + 2, down.getLast()));
        assertEquals(2, d_2.until(0, 3).getLast());
        assertEquals(3, d_2.coerceIn(5, 0, 3));

        Sequence numbers = kotlin.y.g_2.asSequence(asList(1, 2, 3).iterator());
        // Mask 62 sets bits 1 to 5, so only the separator "-" is used; dropping one element from
        // 1, 2, 3 leaves "2-3".
        assertEquals("2-3", kotlin.y.g_2.joinToString$default(kotlin.y.g_2.drop(numbers, 1), "-", null, null, 0, null, null, 62, null));
        Function2 yieldOne = (scope, cont) -> ((SequenceScope) scope).yield("only", (Continuation) cont);
        assertEquals(asList("only"), kotlin.y.g_2.toList(kotlin.y.g_2.sequence(yieldOne)));

        // Both launched jobs take this parent from the scope's context, so cancelling it also
        // cancels the lazy job that never started.
        Job parent = JobKt.Job(null);
        CoroutineScope scope = () -> parent;
        List<Object> jobs = new ArrayList<>();
        Function2 block = (s, cont) -> {
            jobs.add(((CoroutineScope) s).getCoroutineContext().get(Job.Key));
            return Unit.INSTANCE;
        };
        // A LAZY start does not run the block, so jobs stays empty.
        Job lazy = e_2.launch(scope, Dispatchers.getUnconfined(), CoroutineStart.LAZY, block);
        assertTrue(jobs.isEmpty());
        // Mask 2 defaults the start mode, and with the Unconfined dispatcher the block runs at
        // once; it records its own Job, which must equal the returned one.
        Job now = e_2.launch$default(scope, Dispatchers.getUnconfined(), null, block, 2, null);
        assertEquals(asList(now), jobs);
        f1.cancel(parent, new CancellationException("stop"));
        assertTrue(lazy.isCancelled());
    }
}

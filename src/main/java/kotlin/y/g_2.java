package kotlin.y;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each method forwards to kotlin-stdlib's SequencesKt with arguments unchanged and adds no checks,
 * so handling of empty or short sequences comes from there.
 */
public final class g_2 {
   @NotNull
   public static <T> Sequence<T> sequence(@NotNull Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function) {
      return SequencesKt.sequence(function);
   }

   @NotNull
   public static <T> Sequence<T> asSequence(@NotNull Iterator<? extends T> iterator) {
      return SequencesKt.asSequence(iterator);
   }

   @NotNull
   public static <T> Iterable<T> asIterable(@NotNull Sequence<? extends T> sequence) {
      return SequencesKt.asIterable(sequence);
   }

   @NotNull
   public static <T> Sequence<T> drop(@NotNull Sequence<? extends T> sequence, int count) {
      return SequencesKt.drop(sequence, count);
   }

   /**
    * Raw Sequence and Function1 parameters mean element types are not checked at compile time for
    * this call. Mask bits 1 to 32 select the defaults of separator, prefix, postfix, limit,
    * truncated and transform.
    */
   public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return SequencesKt.joinToString(sequence, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
            (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
            (mask & 32) != 0 ? null : transform);
   }

   @NotNull
   public static <T, R> Sequence<R> map(@NotNull Sequence<? extends T> sequence, @NotNull Function1<? super T, ? extends R> function) {
      return SequencesKt.map(sequence, function);
   }

   @NotNull
   public static <T> List<T> toList(@NotNull Sequence<? extends T> sequence) {
      return SequencesKt.toList(sequence);
   }
}

package kotlin.y;

import java.util.Iterator;
import java.util.List;

import kotlin.u.b.p;

import org.jetbrains.annotations.NotNull;

/**
 * Each method forwards to h_2, j_2 or l_2 with arguments unchanged and adds no checks, so handling
 * of empty or short sequences comes from those targets.
 */
public final class g_2 extends l_2 {
   @NotNull
   public static <T> d_2<T> b(@NotNull p<? super f_2<? super T>, ? super kotlin.s.d_2<? super kotlin.p>, ? extends Object> function) {
      return h_2.b(function);
   }

   @NotNull
   public static <T> d_2<T> c(@NotNull Iterator<? extends T> iterator) {
      return j_2.c(iterator);
   }

   @NotNull
   public static <T> Iterable<T> e(@NotNull d_2<? extends T> sequence) {
      return l_2.e(sequence);
   }

   @NotNull
   public static <T> d_2<T> f(@NotNull d_2<? extends T> sequence, int count) {
      return l_2.f(sequence, count);
   }

   /**
    * Raw d_2 and l_2 parameters mean element types are not checked at compile time for this call.
    */
   public static String i(d_2 sequence, CharSequence firstText, CharSequence secondText, CharSequence thirdText, int count, CharSequence fourthText, kotlin.u.b.l_2 function, int mask, Object marker) {
      return l_2.i(sequence, firstText, secondText, thirdText, count, fourthText, function, mask, marker);
   }

   @NotNull
   public static <T, R> d_2<R> j(@NotNull d_2<? extends T> sequence, @NotNull kotlin.u.b.l_2<? super T, ? extends R> function) {
      return l_2.j(sequence, function);
   }

   @NotNull
   public static <T> List<T> l(@NotNull d_2<? extends T> sequence) {
      return l_2.l(sequence);
   }
}

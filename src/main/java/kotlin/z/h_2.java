package kotlin.z;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method passes its arguments, in the same order, to r, q, t, p, i_2 or j_2. No checks are
 * added here, so behaviour on null, empty or out-of-range input is that of the target.
 */
public final class h_2 extends t {
   public static boolean B(CharSequence text, char ch, boolean flag, int mask, Object marker) {
      return r.B(text, ch, flag, mask, marker);
   }

   public static boolean C(CharSequence text, CharSequence other, boolean flag, int mask, Object marker) {
      return r.C(text, other, flag, mask, marker);
   }

   public static int M(CharSequence text, char ch, int index, boolean flag, int mask, Object marker) {
      return r.M(text, ch, index, flag, mask, marker);
   }

   public static int N(CharSequence text, String str, int index, boolean flag, int mask, Object marker) {
      return r.N(text, str, index, flag, mask, marker);
   }

   public static int R(CharSequence text, char ch, int index, boolean flag, int mask, Object marker) {
      return r.R(text, ch, index, flag, mask, marker);
   }

   public static int S(CharSequence text, String str, int index, boolean flag, int mask, Object marker) {
      return r.S(text, str, index, flag, mask, marker);
   }

   /**
    * An IOException thrown by the Appendable reaches the caller unchanged.
    */
   public static <T> void a(@NotNull Appendable appendable, T element, @Nullable kotlin.u.b.l_2<? super T, ? extends CharSequence> function) throws IOException {
      i_2.a(appendable, element, function);
   }

   @NotNull
   public static String b0(@NotNull String str, @NotNull CharSequence other) {
      return r.b0(str, other);
   }

   @NotNull
   public static String c0(@NotNull String str, @NotNull CharSequence other) {
      return r.c0(str, other);
   }

   public static String e(String str, String other, int mask, Object marker) {
      return j_2.e(str, other, mask, marker);
   }

   /**
    * The result may be null, so callers must check it before unboxing to int. Unboxing null throws
    * NullPointerException.
    */
   @Nullable
   public static Integer f(@NotNull String str) {
      return p.f(str);
   }

   /**
    * Returns a raw List, so the element type is not checked at compile time.
    */
   public static List g0(CharSequence text, char[] chars, boolean flag, int count, int mask, Object marker) {
      return r.g0(text, chars, flag, count, mask, marker);
   }

   /**
    * The result may be null, so callers must check it before unboxing to long.
    */
   @Nullable
   public static Long h(@NotNull String str) {
      return p.h(str);
   }

   public static boolean k(String str, String other, boolean flag, int mask, Object marker) {
      return q.k(str, other, flag, mask, marker);
   }

   public static boolean l(@Nullable String str, @Nullable String other, boolean flag) {
      return q.l(str, other, flag);
   }

   public static boolean m(@NotNull CharSequence text) {
      return q.m(text);
   }

   public static String n0(String str, String first, String second, int mask, Object marker) {
      return r.n0(str, first, second, mask, marker);
   }

   public static boolean o(String str, int index, String other, int otherIndex, int count, boolean flag, int mask, Object marker) {
      return q.o(str, index, other, otherIndex, count, flag, mask, marker);
   }

   @NotNull
   public static String p(@NotNull CharSequence text, int count) {
      return q.p(text, count);
   }

   public static String p0(String str, char ch, String other, int mask, Object marker) {
      return r.p0(str, ch, other, mask, marker);
   }

   public static String s(String str, char ch, char otherCh, boolean flag, int mask, Object marker) {
      return q.s(str, ch, otherCh, flag, mask, marker);
   }

   public static String s0(String str, char ch, String other, int mask, Object marker) {
      return r.s0(str, ch, other, mask, marker);
   }

   public static String t(String str, String first, String second, boolean flag, int mask, Object marker) {
      return q.t(str, first, second, flag, mask, marker);
   }

   public static String t0(String str, String first, String second, int mask, Object marker) {
      return r.t0(str, first, second, mask, marker);
   }

   public static boolean u(@NotNull String str, @NotNull String other, int index, boolean flag) {
      return q.u(str, other, index, flag);
   }

   @NotNull
   public static CharSequence u0(@NotNull CharSequence text) {
      return r.u0(text);
   }

   public static boolean v(@NotNull String str, @NotNull String other, boolean flag) {
      return q.v(str, other, flag);
   }

   /**
    * This one goes to t, the superclass, while its neighbours go to q and r.
    */
   @NotNull
   public static String v0(@NotNull String str, int count) {
      return t.v0(str, count);
   }

   public static boolean w(String str, String other, int index, boolean flag, int mask, Object marker) {
      return q.w(str, other, index, flag, mask, marker);
   }

   public static boolean x(String str, String other, boolean flag, int mask, Object marker) {
      return q.x(str, other, flag, mask, marker);
   }
}

/*
 * Exposes kotlin-stdlib string helpers as plain Java static methods, each one a direct call into
 * StringsKt. The $default forms take the caller's explicit arguments plus a bit mask, and for each
 * set bit they substitute that parameter's default before the call; the marker argument is not
 * read by any of them. ignoreCase is computed as "bit clear and caller passed true", so a set bit
 * forces false whatever value was passed.
 */
package kotlin.z;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method passes its arguments, in the same order, to kotlin-stdlib's StringsKt. No checks are
 * added here, so behaviour on null, empty or out-of-range input is that of StringsKt. The $default
 * forms apply the defaults that their mask bits select, as kotlin-stdlib does (bit 1 the first
 * parameter after the receiver, bit 2 the second, ...; ignoreCase defaults to false).
 */
public final class h_2 {
   /**
    * Bit 2 is ignoreCase; for example, mask 2 with ignoreCase true still passes false.
    */
   public static boolean contains$default(CharSequence text, char ch, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.contains(text, ch, (mask & 2) == 0 && ignoreCase);
   }

   public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
   }

   /**
    * Bit 2 defaults index to 0 and bit 4 defaults ignoreCase, so mask 6 with index 5 searches from
    * 0, case-sensitively.
    */
   public static int indexOf$default(CharSequence text, char ch, int index, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : index, (mask & 4) == 0 && ignoreCase);
   }

   public static int indexOf$default(CharSequence text, String str, int index, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.indexOf(text, str, (mask & 2) != 0 ? 0 : index, (mask & 4) == 0 && ignoreCase);
   }

   /**
    * With bit 2 set the search starts at getLastIndex(text), the last valid index; for "abcb" it
    * starts at 3, and searching for 'b' yields 3.
    */
   public static int lastIndexOf$default(CharSequence text, char ch, int index, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.lastIndexOf(text, ch, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : index, (mask & 4) == 0 && ignoreCase);
   }

   public static int lastIndexOf$default(CharSequence text, String str, int index, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.lastIndexOf(text, str, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : index, (mask & 4) == 0 && ignoreCase);
   }

   /**
    * function may be null, in which case StringsKt decides how element becomes text; an
    * IOException thrown by appendable propagates to the caller.
    */
   public static <T> void appendElement(@NotNull Appendable appendable, T element, @Nullable Function1<? super T, ? extends CharSequence> function) throws IOException {
      StringsKt.appendElement(appendable, element, function);
   }

   @NotNull
   public static String removePrefix(@NotNull String str, @NotNull CharSequence other) {
      return StringsKt.removePrefix(str, other);
   }

   @NotNull
   public static String removeSuffix(@NotNull String str, @NotNull CharSequence other) {
      return StringsKt.removeSuffix(str, other);
   }

   /**
    * Bit 1 means no margin prefix was given, so "|" is used, as in kotlin-stdlib.
    */
   public static String trimMargin$default(String str, String other, int mask, Object marker) {
      return StringsKt.trimMargin(str, (mask & 1) != 0 ? "|" : other);
   }

   @Nullable
   public static Integer toIntOrNull(@NotNull String str) {
      return StringsKt.toIntOrNull(str);
   }

   /**
    * Bit 2 defaults ignoreCase, and bit 4 sets count to 0, which kotlin-stdlib treats as no limit
    * on the number of parts.
    */
   public static List split$default(CharSequence text, char[] chars, boolean ignoreCase, int count, int mask, Object marker) {
      return StringsKt.split(text, chars, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : count);
   }

   @Nullable
   public static Long toLongOrNull(@NotNull String str) {
      return StringsKt.toLongOrNull(str);
   }

   public static boolean endsWith$default(String str, String other, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.endsWith(str, other, (mask & 2) == 0 && ignoreCase);
   }

   public static boolean equals(@Nullable String str, @Nullable String other, boolean ignoreCase) {
      return StringsKt.equals(str, other, ignoreCase);
   }

   public static boolean isBlank(@NotNull CharSequence text) {
      return StringsKt.isBlank(text);
   }

   /**
    * Bit 2 means no fallback was given, so str itself is returned when first is not found; for
    * example, "a=b" with "#" gives "a=b".
    */
   public static String substringAfter$default(String str, String first, String second, int mask, Object marker) {
      return StringsKt.substringAfter(str, first, (mask & 2) != 0 ? str : second);
   }

   /**
    * The parameters after str take bits in order: index 1, other 2, otherIndex 4, count 8,
    * ignoreCase 16, so only bit 16 changes what is passed.
    */
   public static boolean regionMatches$default(String str, int index, String other, int otherIndex, int count, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.regionMatches(str, index, other, otherIndex, count, (mask & 16) == 0 && ignoreCase);
   }

   @NotNull
   public static String repeat(@NotNull CharSequence text, int count) {
      return StringsKt.repeat(text, count);
   }

   public static String substringAfterLast$default(String str, char ch, String other, int mask, Object marker) {
      return StringsKt.substringAfterLast(str, ch, (mask & 2) != 0 ? str : other);
   }

   /**
    * Bit 4 is ignoreCase here because ch and otherCh take bits 1 and 2.
    */
   public static String replace$default(String str, char ch, char otherCh, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.replace(str, ch, otherCh, (mask & 4) == 0 && ignoreCase);
   }

   public static String substringBefore$default(String str, char ch, String other, int mask, Object marker) {
      return StringsKt.substringBefore(str, ch, (mask & 2) != 0 ? str : other);
   }

   public static String replace$default(String str, String first, String second, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.replace(str, first, second, (mask & 4) == 0 && ignoreCase);
   }

   public static String substringBeforeLast$default(String str, String first, String second, int mask, Object marker) {
      return StringsKt.substringBeforeLast(str, first, (mask & 2) != 0 ? str : second);
   }

   /**
    * This overload tests for other starting at position index of str, while the two-string
    * overload below tests from position 0.
    */
   public static boolean startsWith(@NotNull String str, @NotNull String other, int index, boolean ignoreCase) {
      return StringsKt.startsWith(str, other, index, ignoreCase);
   }

   @NotNull
   public static CharSequence trim(@NotNull CharSequence text) {
      return StringsKt.trim(text);
   }

   public static boolean startsWith(@NotNull String str, @NotNull String other, boolean ignoreCase) {
      return StringsKt.startsWith(str, other, ignoreCase);
   }

   @NotNull
   public static String take(@NotNull String str, int count) {
      return StringsKt.take(str, count);
   }

   /**
    * index is passed as given; ignoreCase, bit 4, is the only value taken from the mask.
    */
   public static boolean startsWith$default(String str, String other, int index, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.startsWith(str, other, index, (mask & 4) == 0 && ignoreCase);
   }

   public static boolean startsWith$default(String str, String other, boolean ignoreCase, int mask, Object marker) {
      return StringsKt.startsWith(str, other, (mask & 2) == 0 && ignoreCase);
   }
}

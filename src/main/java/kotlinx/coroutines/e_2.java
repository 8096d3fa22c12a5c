package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class e_2 {
   /**
    * Takes every argument explicitly. launch$default instead takes the mask of the defaults it
    * applies: bit 1 the empty context, bit 2 CoroutineStart.DEFAULT, as kotlinx-coroutines does.
    */
   @NotNull
   public static final Job launch(@NotNull CoroutineScope receiver, @NotNull CoroutineContext target, @NotNull CoroutineStart mode, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function) {
      return BuildersKt.launch(receiver, target, mode, function);
   }

   public static Job launch$default(CoroutineScope receiver, CoroutineContext target, CoroutineStart mode, Function2 function, int mask, Object marker) {
      return BuildersKt.launch(receiver, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : target, (mask & 2) != 0 ? CoroutineStart.DEFAULT : mode, function);
   }
}

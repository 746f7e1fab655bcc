/*
 * One shared instance of a zero-argument function whose invoke runs an empty body and returns
 * Unit.INSTANCE, for places that need a callback with no effect.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      super(0);
   }

   public final void run() {
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }
}

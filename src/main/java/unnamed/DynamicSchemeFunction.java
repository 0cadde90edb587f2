/*
 * Maps a DynamicScheme through one of ten static MaterialDynamicColors methods, chosen by the int
 * fixed at construction. Any other int leaves the input unconverted and wraps it in an Observable.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class DynamicSchemeFunction implements Function {
   /**
    * Selects the branch in apply: 0 through 9 each pick one MaterialDynamicColors method, and
    * every other value falls to the default.
    */
   public final int type;

   public DynamicSchemeFunction(int item) {
      this.type = item;
   }

   @Override
   public final Object apply(Object input) {
      // Cases 0 to 9 cast the input to DynamicScheme, so any other input type throws
      // ClassCastException there. For example, type 3 passes the scheme to
      // MaterialDynamicColors.〇O and returns that call's result.
      switch(this.type) {
      case 0:
         input = MaterialDynamicColors.Oo808O8((DynamicScheme)input);
         break;
      case 1:
         input = MaterialDynamicColors.O8((DynamicScheme)input);
         break;
      case 2:
         input = MaterialDynamicColors.O8O〇((DynamicScheme)input);
         break;
      case 3:
         input = MaterialDynamicColors.〇O((DynamicScheme)input);
         break;
      case 4:
         input = MaterialDynamicColors.〇O8((DynamicScheme)input);
         break;
      case 5:
         input = MaterialDynamicColors.〇o0〇o0((DynamicScheme)input);
         break;
      case 6:
         input = MaterialDynamicColors.o〇O〇〇((DynamicScheme)input);
         break;
      case 7:
         input = MaterialDynamicColors.〇〇((DynamicScheme)input);
         break;
      case 8:
         input = MaterialDynamicColors.〇o8o〇OOo((DynamicScheme)input);
         break;
      case 9:
         input = MaterialDynamicColors.oo00o808((DynamicScheme)input);
         break;
      default:
         // For example, type 10 returns a single-item Observable holding the original input.
         input = Observable.just(input);
      }

      return input;
   }
}

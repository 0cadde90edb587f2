/*
 * Adapter for three interfaces over one owner object, which each method casts to a different type.
 * get reads the maximum fling velocity from a ViewConfiguration, inset handling goes to a
 * SearchView static method, and canvas drawing goes to a MaskableFrameLayout static method.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.search.SearchView;

public final class OwnerDelegate implements Supplier, CanvasCompat.CanvasOperation, OnApplyWindowInsetsListener {
  public final Object this$0;

  public OwnerDelegate(Object owner) {
    this.this$0 = owner;
  }

  @Override
  public Object get() {
    // The int result is returned boxed. Calling any method whose cast doesn't match the owner's
    // real type throws ClassCastException.
    return ((ViewConfiguration) this$0).getScaledMaximumFlingVelocity();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View arg0, WindowInsetsCompat arg1) {
    return SearchView.〇o〇0O〇0O((SearchView) this$0, arg0, arg1);
  }

  @Override
  public void run(Canvas arg0) {
    MaskableFrameLayout.〇Ooo((MaskableFrameLayout) this$0, arg0);
  }
}

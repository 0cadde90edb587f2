/*
 * Adapts one stored object to five single-method interfaces, and each method casts the delegate to
 * the type that method needs. An instance only works through the interface whose cast matches the
 * object passed in; any other pairing fails with ClassCastException when the method is called.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonIOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Headers;

public final class DelegatingCallback implements AccessibilityViewCommand, ValueProvider, CanvasCompat.CanvasOperation, AnimatableView.Listener, EventListener.Factory {
    public final Object delegate;

    public DelegatingCallback(Object obj) {
        this.delegate = obj;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Forwards to a static method on BottomSheetDragHandleView, with the delegate as the drag
        // handle view argument.
        return BottomSheetDragHandleView.O8〇oO8〇88((BottomSheetDragHandleView) this.delegate, view, arguments);
    }

    @Override
    public Object get() {
        // get() never returns a value: it always throws a JsonIOException whose message is the
        // delegate string.
        String str = (String) this.delegate;
        throw new JsonIOException(str);
    }

    @Override
    public void run(Canvas canvas) {
        NavigationView.O8〇oO8〇88((NavigationView) this.delegate, canvas);
    }

    @Override
    public EventListener create(Call call) {
        // The delegate itself is the result, so every call to create() shares the same
        // EventListener.
        EventListener eventListener = (EventListener) this.delegate;
        Headers headers = HeadersHolder.defaults;
        return eventListener;
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) this.delegate).start();
    }
}

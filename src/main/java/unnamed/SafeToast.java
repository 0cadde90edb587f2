/*
 * Toast subclass that, on its first show, uses reflection to wrap the handler inside Toast's
 * private mTN object in a SafeHandler, then shows normally.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

@TargetApi(19)
public final class SafeToast extends MirroredToast {
    public boolean hooked;

    public SafeToast(Context context) {
        super(context);
    }

    @Override
    public final void show() {
        // The flag is set before the attempt, so a failed reflection is not retried on later
        // shows.
        if (!hooked) {
            hooked = true;
            // Swap the handler of the toast's internal TN object for a SafeHandler wrapper, once
            try {
                Field mTN = Toast.class.getDeclaredField("mTN");
                mTN.setAccessible(true);
                Object mTNValue = mTN.get(this);
                Field mHandlerField = mTN.getType().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);
                Handler mHandler = (Handler) mHandlerField.get(mTNValue);
                // The type check keeps an already wrapped handler from being wrapped twice.
                if (!(mHandler instanceof SafeHandler)) {
                    mHandlerField.set(mTNValue, new SafeHandler(mHandler));
                }
            } catch(IllegalAccessException | NoSuchFieldException exception) {
                // Missing fields or denied access are only logged, and the toast still shows
                // without the wrapper.
                exception.printStackTrace();
            }
        }
        super.show();
    }
}

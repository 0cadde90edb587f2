/*
 * Toast that also writes its text into a TextView found inside its custom view. setView finds that
 * mirror with ToastView.findMirror, or clears it when the view is null, and setText updates both
 * the toast and the mirror.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MirroredToast extends Toast implements ToastView {

    public TextView mirrorView;

    @Override
    public final void setText(CharSequence s) {
        super.setText(s);
        if (mirrorView != null) {
            mirrorView.setText(s);
        }
    }

    @Override
    public final void setView(View view) {
        super.setView(view);
        if (view == null) {
            mirrorView = null;
        } else {
            mirrorView = ToastView.findMirror(view);
        }
    }

    public MirroredToast(Context context) {
        super(context);
    }
}

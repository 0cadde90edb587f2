/*
 * Base for toast views that keeps duration, margins, gravity and offsets in public fields and
 * tracks the text view found inside the current view, so setText does nothing until setView has
 * supplied a view where a text view is found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractToast implements ToastView {

    public View view;
    public TextView textView;

    public int duration;

    public float horizontalMargin;
    public float verticalMargin;

    public int gravity;
    public int xOffset;
    public int yOffset;

    @Override
    public final void setText(CharSequence text) {
        if (textView == null) {
            return;
        }

        textView.setText(text);
    }

    @Override
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final void setMargin(float horizontalMargin, float verticalMargin) {
        // Arguments are ignored: margins are always reset to zero.
        this.horizontalMargin = 0.0F;
        this.verticalMargin = 0.0F;
    }

    @Override
    public final void setGravity(int gravity, int xOffset, int yOffset) {
        // Arguments are ignored: always centered (17) without offsets.
        this.gravity = 17;
        this.xOffset = 0;
        this.yOffset = 0;
    }

    @Override
    public final void setView(View view) {
        this.view = view;
        // A null view also clears textView, which turns later setText calls into no-ops.
        if (view == null) {
            textView = null;
            return;
        }

        // The lookup is redone on every setView call, so textView always follows the latest view.
        textView = ToastView.findTextView(view);
    }
}

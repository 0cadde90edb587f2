// Stand-in for Toaster's toast interface (not served here), named as unnamed/AbstractToast and
// unnamed/MirroredToast name it; only the members its copies call or override.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public interface ToastView {

    void show();

    void cancel();

    void setText(CharSequence text);

    void setDuration(int duration);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setView(View view);

    /** The view itself when it is a TextView, else the first TextView found inside it, else null. */
    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                TextView found = findTextView(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findMirror(View view) {
        return findTextView(view);
    }
}

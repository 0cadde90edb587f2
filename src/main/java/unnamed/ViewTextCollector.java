/*
 * Gathers the text of every TextView under a view tree, Buttons included, into a sorted TreeSet
 * without duplicates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.TreeSet;

final public class ViewTextCollector {
    public static void collectTexts(final ViewGroup viewGroup,
                                    final TreeSet texts) {
        if (viewGroup == null)
            return;

        try {
            int cnt = viewGroup.getChildCount();
            if (cnt > 0) {
                View view;
                for (int i = 0; i < cnt; i++) {
                    view = viewGroup.getChildAt(i);
                    // Child groups are walked depth-first; views that are neither groups nor
                    // TextViews are skipped.
                    if (view instanceof ViewGroup) {
                        collectTexts((ViewGroup) view, texts);
                    } else if (view instanceof Button) {
                        String key = "" + ((Button) view).getText().toString();
                        texts.add(key);
                    } else if (view instanceof TextView) {
                        String key = "" + ((TextView) view).getText().toString();
                        texts.add(key);
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the walk of this group only; a nested call catches its own error,
            // so the parent continues with the next sibling.
            e.printStackTrace();
        }
    }
}

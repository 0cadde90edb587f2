/*
 * Observable that turns a list of text items into TextViews created with its context and announces
 * "UPDATE_DATA" when it does. getViews returns those views, or an empty list before any setItems.
 * Observers are notified only when listener is non-null, though listener itself is never called
 * here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public abstract class ViewListObservable<T extends View, E> extends Observable {

    public List<E> items;

    /** @noinspection rawtypes*/
    public ArrayList views;

    public ViewListener listener;

    public Context context;

    /** @noinspection unchecked */
    public final List<T> getViews() {
        if (views == null) {
            return Collections.emptyList();
        }
        return views;
    }

    public final void setItems(ArrayList items) {
        if (items != null) {
            views = new ArrayList();

            // one TextView per item, showing the item as its text
            for (int i = 0; i < items.size(); i++) {
                // Each item must be a CharSequence, or the cast throws. context should be set
                // first, because every TextView is built from it. A null list leaves the previous
                // views in place.
                CharSequence text = (CharSequence) items.get(i);
                TextView view = new TextView(context);
                view.setText(text);
                views.add(view);
            }

            if (listener != null) {
                setChanged();
                notifyObservers("UPDATE_DATA");
            }
        }
    }
}

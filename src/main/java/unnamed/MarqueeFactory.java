package unnamed;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The marquee's item factory: ViewListObservable with one TextView per text.
 */
public class MarqueeFactory<E> extends ViewListObservable<TextView, E> {
    public void setData(List<E> data) {
        setItems(data == null ? null : new ArrayList<>(data));
    }
}

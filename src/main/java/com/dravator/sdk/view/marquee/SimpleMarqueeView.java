/*
 * A ViewFlipper that shows the views a MarqueeFactory supplies. setMarqueeFactory registers this
 * view as the factory's listener and observer, then builds its children. After that, each
 * "UPDATE_DATA" notification from the factory rebuilds the children the same way, keeping whether
 * the view was flipping.
 */
package com.dravator.sdk.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.Observable;
import java.util.Observer;

import unnamed.MarqueeFactory;
import unnamed.ViewListener;

/**
 * Flips through the views of its MarqueeFactory one at a time, and rebuilds them whenever the
 * factory's data changes.
 */
public class SimpleMarqueeView extends ViewFlipper implements ViewListener, Observer {
    public MarqueeFactory<?> factory;

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<?> factory) {
        // Detaches from the previous factory so its later data changes no longer rebuild this
        // view.
        if (this.factory != null) {
            this.factory.deleteObserver(this);
        }
        this.factory = factory;
        factory.listener = this;
        factory.addObserver(this);
        refreshViews();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Any other notification argument leaves the views as they are.
        if ("UPDATE_DATA".equals(arg)) {
            refreshViews();
        }
    }

    private void refreshViews() {
        // The state is read before stopFlipping. A marquee that was running resumes after the
        // rebuild, and a stopped one stays stopped.
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        for (View view : factory.getViews()) {
            addView(view);
        }
        if (flipping) {
            startFlipping();
        }
    }
}

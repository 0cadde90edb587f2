// Stand-in for the ad SDK's own list view (com.bytedance.sdk.component.widget.recycler, not served by a
// registry): z() describes the view for an error message.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public String z() {
        return " " + super.toString() + ", childCount:" + getChildCount() + ", context:" + getContext();
    }
}

package unnamed;

import android.view.View;

/** A native ad rendered by its network: the view to put on screen. */
public class RenderSuccessInfo {
    public View view;
}

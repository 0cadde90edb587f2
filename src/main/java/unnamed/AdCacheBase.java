package unnamed;

import android.content.Context;

/** What every preload cache keeps: its ad unit, who asked, and whether a load is running. */
public class AdCacheBase {
    public Context context;
    public Context activity;
    public String adUnitId;
    public volatile boolean loading;
}

/*
 * Plain mutable request fields with no validation: numbers default to 0, booleans to false, and
 * renderType and listener to null until set.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.RenderType;

/** A native (feed) ad load request. */
public class NativeAdRequest extends AdConfig {
    public RenderType renderType;
    public float ratio;
    public boolean expressMode;
    public boolean forceReload;
    public boolean autoPlay;
    public boolean allowDownload;
    public int width;
    public int height;
    public float volume;
    public boolean muted;
    public boolean bidNotify;
    public NativeAdListener listener;
}

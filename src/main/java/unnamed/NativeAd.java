package unnamed;

/** A native (feed) ad: rendered by its network into a view the app attaches. */
public interface NativeAd extends AdHandle {
    void setListener(NativeAdListener listener);

    void render();

    boolean isRender();

    void setRender();
}

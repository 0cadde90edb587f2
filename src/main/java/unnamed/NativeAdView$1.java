package unnamed;

/** Lays the native ad container out again once its decoration view has been resized. */
public final class NativeAdView$1 implements Runnable {
    public final NativeAdView view;

    public NativeAdView$1(NativeAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}

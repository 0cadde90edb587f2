/*
 * Drives a NativeAdView through the native ad lifecycle. When an ad loads, it configures and
 * renders the shared static nativeAd. A successful render is attached to the view once WCoreData
 * is running, while a render failure or a dislike choice hides the view.
 */
package unnamed;

import android.view.View;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

import java.util.HashMap;

public final class NativeAdViewListener extends ToolkitUtils {
    public final NativeAdView adView;

    public NativeAdViewListener(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

    @Override
    public final void onAdLoad(AdInfo adInfo) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("target", null);
        // nativeAd is static, so every listener instance configures and renders the same ad
        // object.
        NativeAdView.nativeAd.setExtendedParameter(hashMap);
        NativeAdView.nativeAd.render();
    }

    @Override
    public final void onRenderSuccess(final RenderSuccessInfo renderSuccessInfo) {
        AppLogger.logMessage("NativeAdView", "渲染成功");
        // Wait until the core data is ready, then attach the rendered view on the view's thread
        new Thread(new Runnable() {
            @Override
            public final void run() {
                while (!WCoreData.get().running) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException unused) {
                    }
                }
                adView.post(new Runnable() {
                    @Override
                    public final void run() {
                        NativeAdView.addAdView(adView, renderSuccessInfo.view);
                    }
                });
            }
        }).start();
    }

    @Override
    public final void onRenderFail(RenderError renderError) {
        AppLogger.logMessage("NativeAdView", "渲染失败:" + renderError.message);
        // GONE also removes the view from layout, so the failed slot takes no space.
        this.adView.setVisibility(View.GONE);
    }

    @Override
    public final void onDislikeSelected(int i, String str) {
        AppLogger.logMessage("NativeAdView", "onSelected");
        this.adView.setVisibility(View.GONE);
    }
}

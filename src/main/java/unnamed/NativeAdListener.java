/*
 * Every callback has an empty default, so an implementation overrides only the events it needs;
 * the two onError overloads, one taking an AdError and one a raw code and message, must each be
 * overridden separately.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/** Events of a native (feed) ad: load, render into a view, show, click, dislike. */
public interface NativeAdListener extends AdCallback2 {
    default void onAdLoad(AdInfo adInfo) {
    }

    default void onError(AdError adError) {
    }

    default void onRenderSuccess(RenderSuccessInfo info) {
    }

    default void onRenderFail(RenderError error) {
    }

    default void onAdShow(AdInfo adInfo) {
    }

    default void onAdClick(AdInfo adInfo) {
    }

    default void onDislikeShow() {
    }

    default void onDislikeCancel() {
    }

    default void onDislikeSelected(int position, String value) {
    }

    default void onAdFinished() {
    }

    default void onError(int code, String message) {
    }
}

/*
 * Dialog base that fills an ad container with a native ad when shown. When dismissed, it asks the
 * main activity to try an interstitial for the dialog's page class. show and dismiss both catch
 * exceptions, so failures in the ad code are printed or ignored instead of propagating.
 */
package com.dravator.app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import unnamed.ActivityTracker;
import unnamed.AdUnitIdResolver;
import unnamed.AppUtils2;
import unnamed.NativeAdHelper;

public class BaseDialog extends Dialog {
    public Context context;
    public RelativeLayout adLayout;
    /**
     * Page class used on show to decide whether a native ad is added, where null skips it, and
     * passed on dismiss as the interstitial's per-page gap key.
     */
    public Class adClass;

    public BaseDialog(@NonNull Context context, Class adClass) {
        super(context, R.style.AppDiaLogTheme);
        this.adClass = adClass;
        this.context = context;
    }

    /**
     * Leaves context and adClass null, so show() adds no native ad.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            try {
                // Runs only after super.dismiss succeeds; any failure in the interstitial attempt
                // is swallowed, so the dismissal still completes.
                if (MainActivity.instance != null) {
                    MainActivity.instance.showInterstitialAd(adClass);
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();

            AppUtils2.logIfEnabled("BaseDialog", "show");

            if (adClass == null) {
                return;
            }

            AppUtils2.logIfEnabled("BaseDialog", adClass.getCanonicalName());

            // The dialog's layout must contain _RelativeLayoutAd, which receives a native ad
            // loaded with the GROMORE native unit id.
            adLayout = findViewById(R.id._RelativeLayoutAd);
            NativeAdHelper.getInstance().showNativeAd(
                    context,
                    adLayout,
                    AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE)
            );
            ActivityTracker.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

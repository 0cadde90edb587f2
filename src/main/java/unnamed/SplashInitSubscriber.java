/*
 * Decides, on subscription, whether the splash screen may proceed, by checking the stored user
 * token and refreshing it when it is missing, invalid, rejected by the server or fails to parse.
 * Before a refresh it polls briefly for two device identifiers and logs them. On success the new
 * token is saved and true is emitted. On a refresh error a dialog is shown on the UI thread and
 * nothing is emitted.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SplashInitSubscriber implements FlowableOnSubscribe<Boolean>{
    public final SplashActivity activity;

    public SplashInitSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Blocks for up to three one-second sleeps per identifier before the token refresh starts.
     */
    public void prepareAndProceed(FlowableEmitter<Boolean> emitter) {

        String umeng_oaid = WCoreData.get().getString("umeng_oaid");
        // These two reads discard their results; only the oaid read above is kept.
        WCoreData.get().getString("ad_vertising_id");
        WCoreData.get().getAndroidId();

        {
            int tryCount = 0;
            while (CoreDataHandler.isBlank(umeng_oaid)) {
                // tryCount is tested before it is incremented, so values 0, 1 and 2 pass and 3
                // breaks, giving at most three rounds.
                if (tryCount++ >= 3) {
                    break;
                }
                try {
                    Thread.sleep(1_000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The loop rereads the stored value instead of using a result from this call.
                Analytics.getInstance().getId();
                umeng_oaid = WCoreData.get().getString("umeng_oaid");
            }
        }

        String adspark_did = WCoreData.get().getString("adspark_did");

        {
            int tryCount = 0;
            while (CoreDataHandler.isBlank(adspark_did)) {
                if (tryCount++ >= 3) {
                    break;
                }
                try {
                    Thread.sleep(1000L);
                    // If the provider is null, the did is just reread after the sleep. An
                    // exception skips the reread but still uses up one try.
                    Analytics2 didProvider = AnalyticsManager.getInstance().analytics;
                    if (didProvider != null) {
                        didProvider.getDid();
                    }
                    adspark_did = WCoreData.get().getString("adspark_did");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        AppLogger.logMessage("SplashActivity", "oaid:"+umeng_oaid);
        AppLogger.logMessage("SplashActivity", "did:"+adspark_did);

        // 刷新令牌
        ApiResult<String> apiResultPair = WCoreApi.getInstance().refreshUserToken();
        if (apiResultPair.error != null) {
            final ApiError error = apiResultPair.error;
            // No value is emitted on this path; the dialog's buttons decide what happens next.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExceptionDialog.getInstance().showException(activity, error, new ExceptionDialog.Listener() {
                        @Override
                        public void onRetry() {
                            // A retry restarts the token step, not through this emitter.
                            SplashActivity.runPostInitTask(activity);
                        }

                        @Override
                        public void onExit() {
                            activity.finish();
                            MainApplication.finishAllActivities();
                        }
                    });
                }
            });
        } else {
            // 可以进入
            String userToken = apiResultPair.data;
            // The token is stored before true is emitted, so it is already in WCoreData when
            // downstream sees the signal.
            WCoreData.get().setString("user_token", userToken);
            emitter.onNext(true);
        }
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<Boolean> emitter) {
        String userToken = WCoreData.get().getString("user_token");
        // A missing token goes straight to a refresh. A present one is validated locally, then
        // checked with the server.
        if (userToken == null) {
            // 尝试刷新令牌
            prepareAndProceed(emitter);
        } else {
            try {
                UserToken token = new UserToken(userToken);
                if (!token.isValid()) {
                    // 尝试刷新令牌
                    prepareAndProceed(emitter);
                } else {
                    // 需要检查令牌是否过期
                    ApiClient.getInstance();
                    if (ApiClient.getInstance().checkToken(userToken)) {
                        // 可以进入
                        emitter.onNext(true);
                    } else {
                        // 尝试刷新令牌
                        prepareAndProceed(emitter);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or checking the token also falls back to a refresh.
                e.printStackTrace();
                // 尝试刷新令牌
                prepareAndProceed(emitter);
            }
        }
    }
}

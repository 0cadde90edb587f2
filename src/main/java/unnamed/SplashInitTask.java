/*
 * Runs splash startup work for a Flowable: waits for a stored ID value, initializes and then
 * starts analytics for the activity, and emits true once.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SplashInitTask implements FlowableOnSubscribe<Object> {
    public final SplashActivity activity;

    public SplashInitTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> flowableEmitter) {

        int oaidCheckingTimes = 0;
        String oaid = WCoreData.get().getString("umeng_oaid");
        // Polls at most 7 times, one second apart, so a value that never appears delays startup by
        // about 7 s before analytics proceed anyway.
        while (CoreDataHandler.isBlank(oaid) && oaidCheckingTimes < 7) {
            oaidCheckingTimes++;

            try {
                Thread.sleep(1000); // 这段会阻塞线程
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and returns without emitting, so subscribers get no
                // item after an interrupt.
                Thread.currentThread().interrupt();
                return;
            }
            Analytics.getInstance().getId();
            oaid = WCoreData.get().getString("umeng_oaid");
        }

        final Analytics2 analytics2 = AnalyticsManager.getInstance().analytics;
        // init runs before start; each step refetches the manager's analytics and is skipped when
        // it is null.
        if (analytics2 != null) analytics2.init(activity);

        final Analytics2 analytics3 = AnalyticsManager.getInstance().analytics;
        if (analytics3 != null) analytics3.start(activity);

        flowableEmitter.onNext(true);
    }
}

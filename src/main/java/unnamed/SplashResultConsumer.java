/*
 * Consumer for a splash-step result. Each call starts a new Flowable from CoreDataHandler on the
 * io scheduler and delivers its items and errors on the main thread. Items go to a
 * SplashAdConsumer for the held activity, and errors go to a SplashErrorConsumer.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SplashResultConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashResultConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // The item must be a Boolean, or the cast throws.
        Boolean result = (Boolean) obj;
        AdViewShowable adViewShowable = SplashActivity.coldSplashAd;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        // DROP discards items the main-thread subscriber is not ready for.
        Flowable.create(new CoreDataHandler(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashAdConsumer(splashActivity), new SplashErrorConsumer());
    }
}

package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * After SplashInitTask: goes on with the token step, then user info and the splash ad.
 */
public final class SplashInitConsumer implements Consumer<Object> {
    public final SplashActivity activity;

    public SplashInitConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object value) {
        SplashActivity.runPostInitTask(activity);
    }
}

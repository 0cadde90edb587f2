package unnamed;

import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Run on every resume, off the main thread: once the user has agreed, keeps the user token valid
 * (refreshUserToken reuses it while the server accepts it and stores a new one otherwise).
 */
public final class ResumeTaskSource implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(FlowableEmitter<Object> emitter) {
        if (WCoreData.get().getBoolean("authorize_privacy")) {
            emitter.onNext(WCoreApi.refreshUserToken());
        }
    }
}

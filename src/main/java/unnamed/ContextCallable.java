package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {

    // 上下文的弱引用
    public final WeakReference contextRef;

    // 弱引用失效时使用的上下文
    public final Context fallbackContext;

    public final int type;

    public final String key;


    /**
     * 构造器
     *
     * @param contextRef      上下文的弱引用
     * @param fallbackContext 弱引用失效时使用的上下文
     * @param type            类型
     * @param key             key
     */
    public ContextCallable(WeakReference contextRef, Context fallbackContext, int type, String key) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.type = type;
        this.key = key;
    }


    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     */
    @Override
    public final Object call() {
        // The weak reference lets the context be collected while the task waits. fallbackContext
        // is held strongly for the callable's whole lifetime.
        Context context = (Context)this.contextRef.get();
        // 如果已经释放，就使用原来的
        if (context == null) {
            context = this.fallbackContext;
        }
        // fromRawResSync receives whichever context was found, with type and key unchanged.
        return LottieCompositionFactory.fromRawResSync(context, this.type, this.key);
    }
}

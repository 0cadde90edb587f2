/*
 * Lets Lottie JSON parsing of an in-memory byte stream run as a Callable on whatever executor
 * submits it.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Callable that hands its stream to LottieCompositionFactory.fromJsonInputStreamSync; logMessage is
 * always null here.
 */
public final class StreamTask
        implements Callable {
    public final InputStream stream;
    public final String logMessage;
    public StreamTask(ByteArrayInputStream stream) {
        this.stream = stream;
        this.logMessage = null;
    }

    @Override
    public final Object call() {
        // Blocks until parsing finishes, reading the stream on the calling thread, and passes
        // logMessage as the second argument.
        return LottieCompositionFactory.fromJsonInputStreamSync(this.stream, this.logMessage);
    }
}

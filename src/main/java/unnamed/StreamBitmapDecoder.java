/*
 * Decodes a Bitmap from an InputStream by buffering it, wrapping it in a pooled
 * ExceptionRecordingInputStream and a MarkBoundedInputStream, and passing that to
 * BitmapDownsampler with callbacks. The callbacks let the downsampler set the mark limit to the
 * buffer size and, after decoding, rethrow any IOException the wrapper recorded. A buffered stream
 * created here and the recording wrapper are handed back in a finally block.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A {@link ResourceDecoder} for decoding {@link Bitmap}s from
 * {@link InputStream}s.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
    public final BitmapDownsampler decoder;

    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(BitmapDownsampler decoder, ArrayPool byteArrayPool) {
        this.decoder = decoder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Accepts every source; decode casts it to InputStream, so other types fail there with
     * ClassCastException.
     */
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        return true;
    }

    @Override
    public DecodeResult decode(
            @NonNull Object source, int width, int height, @NonNull Options options)
            throws IOException {
        InputStream stream = (InputStream) source;
        final PooledBufferedInputStream is;
        final boolean ownsBufferedInputStream;
        // A stream that is already buffered belongs to the caller and is used as is; only a newly
        // wrapped one is released below.
        if (stream instanceof PooledBufferedInputStream) {
            is = (PooledBufferedInputStream) stream;
            ownsBufferedInputStream = false;
        } else {
            is = new PooledBufferedInputStream(stream, byteArrayPool);
            ownsBufferedInputStream = true;
        }

        ArrayDeque pool = ExceptionRecordingInputStream.POOL;
        ExceptionRecordingInputStream recycled;
        // POOL is shared by all decoders, so both the poll and the later offer hold its lock; an
        // empty pool yields null and a fresh wrapper.
        synchronized (pool) {
            recycled = (ExceptionRecordingInputStream) pool.poll();
        }
        ExceptionRecordingInputStream bufferedStream =
                recycled == null ? new ExceptionRecordingInputStream() : recycled;
        bufferedStream.delegate = is;
        MarkBoundedInputStream markStream = new MarkBoundedInputStream(bufferedStream);
        DecodeCallbacks callbacks = new DecodeCallbacks(is, bufferedStream);
        try {
            return decoder.decode(new ImageSource.StreamSource(decoder.parsers, markStream, decoder.arrayPool),
                    width,
                    height,
                    options,
                    callbacks);
        } finally {
            // Clearing the exception and delegate before pooling keeps a reused wrapper from
            // reporting an old failure or reading a stale stream.
            bufferedStream.exception = null;
            bufferedStream.delegate = null;
            synchronized (pool) {
                pool.offer(bufferedStream);
            }
            if (ownsBufferedInputStream) {
                // Only release the buffered stream this decoder created.
                is.release();
            }
        }
    }

    public static final class DecodeCallbacks implements BitmapDownsampler.Callbacks {
        public final PooledBufferedInputStream stream;
        public final ExceptionRecordingInputStream exceptionHolder;

        public DecodeCallbacks(PooledBufferedInputStream stream,
                        ExceptionRecordingInputStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public final void fixMarkLimit() {
            // Lets the mark reach the whole current buffer, under the stream's lock.
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public final void onDecodeComplete(Bitmap reused, BitmapPool pool) {
            IOException e = exceptionHolder.exception;
            // A recorded read failure means the decode result can't be trusted: the reused bitmap
            // goes back to the pool, then the original IOException is rethrown.
            if (e != null) {
                if (reused != null) {
                    pool.put(reused);
                }
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the checked exception escapes unchanged; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}

/*
 * Wraps another InputStream so that a failure during read or skip is kept in a field while still
 * being thrown to the caller. Instances are reused through the shared POOL, whose users
 * synchronize on it; the delegate is assigned before use and cleared before an instance goes back
 * to the pool.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Forwards to a pooled delegate stream and remembers the last
 * {@link IOException} thrown while reading or skipping.
 */
public final class ExceptionRecordingInputStream extends InputStream {
    @GuardedBy("POOL")
    public static final ArrayDeque POOL;
    /**
     * Holds the last IOException from read or skip; a later successful call does not clear it, so
     * whoever reuses the instance must reset it.
     */
    public IOException exception;
    /**
     * Must be set before any method is called, since every override dereferences it without a null
     * check.
     */
    public InputStream delegate;

    static {
        // Reading the field makes sure CollectionUtils is initialised first.
        char[] chars = CollectionUtils.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * close, mark, reset and available forward directly and do not record failures.
     */
    @Override
    public void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return delegate.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return delegate.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return delegate.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        try {
            return delegate.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}

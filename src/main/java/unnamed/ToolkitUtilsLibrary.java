package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * Library internals that were merged into ToolkitUtils: kotlinx coroutine launch, context and
 * exception helpers, kotlin-reflect name and visibility helpers, Glide's GIF encoder and an SDK's
 * event callbacks. They name members that no served library holds, so this file stays out of the
 * build (pom.xml out.of.build); the rest of ToolkitUtils compiles without them.
 */
abstract class ToolkitUtilsLibrary implements ReportingHandler, EventListener {
    /**
     * Joins a list of name segments into a dotted name, escaping each segment if needed.
     *
     * @param segments the name segments
     * @return the joined name string
     */
    public static final String joinFqName(List<Item> segments) {
        StringBuilder builder = new StringBuilder();
        for (Item segment : segments) {
            // A dot goes only between segments, so an empty list yields "".
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeIdentifier(segment));
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
    /**
     * Runs a suspending block in the current context combined with the given dispatcher,
     * starting it directly when the context is unchanged, undispatched when the
     * interceptor is unchanged, and dispatched otherwise.
     *
     * @param context the dispatcher to combine with the current context
     * @param block   the suspending function to execute
     * @param cont    the current continuation
     * @return the result of the block
     */
    public static final Object withCoroutineContext(CoroutineDispatcher context, Function2 block, Continuation cont) {
        CoroutineContext currentContext = cont.getContext();
        CoroutineContext newContext;
        // If no element of the given context is copyable, a plain plus is enough. Otherwise
        // foldCopies merges the copyable elements with the current ones.
        if (!((Boolean) context.fold(Boolean.FALSE, CopyableElementCheck.INSTANCE)).booleanValue()) {
            newContext = currentContext.plus(context);
        } else {
            newContext = ContextFolding.foldCopies(currentContext, context, false);
        }

        // An already cancelled job in the combined context fails here, before the block is ever
        // started.
        Job job = newContext.get(Job.Key.INSTANCE);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }

        Object result;
        // Context unchanged: the block runs directly in a scoped coroutine, with no dispatch and
        // no thread-context switch.
        if (newContext == currentContext) {
            ScopedCoroutine tracker = new ScopedCoroutine(cont, newContext);
            result = UndispatchedStart.resumeWithSuspend(tracker, tracker, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            // Same interceptor but other elements differ: the block starts undispatched on the
            // current thread. Thread-context elements are installed only for its first run, and
            // the finally restores them even if the block throws.
            if (Intrinsics.areEqual(newContext.get(key), currentContext.get(key))) {
                // UndispatchedMarker is added only when the context does not already carry it, so
                // it is never added twice.
                UndispatchedCoroutine linked = new UndispatchedCoroutine(cont, newContext.get(UndispatchedMarker.INSTANCE) == null ? newContext.plus(UndispatchedMarker.INSTANCE) : newContext);
                linked.savedThreadState = new ThreadLocal();
                // The caller's thread state is captured by installing the thread-context elements
                // and restoring them at once. The pair is kept in savedThreadState, but only when
                // the caller's interceptor is not a CoroutineDispatcher.
                if (!(cont.getContext().get(key) instanceof CoroutineDispatcher)) {
                    Object savedElements = ThreadContexts.updateThreadContext(newContext, null);
                    ThreadContexts.restoreThreadContext(newContext, savedElements);
                    StatePair pair = new StatePair(newContext, savedElements);
                    linked.savedThreadState.set(pair);
                }
                Object savedElements = ThreadContexts.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedStart.resumeWithSuspend(linked, linked, block);
                } finally {
                    ThreadContexts.restoreThreadContext(newContext, savedElements);
                }
            } else {
                // Different interceptor: the start is dispatched and cancellable. getResult yields
                // either the value or the suspended marker.
                DispatchedCoroutine eventLoop = new DispatchedCoroutine(cont, newContext);
                CancellableStart.startCoroutineCancellable(block, eventLoop, eventLoop);
                result = eventLoop.getResult();
            }
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
    /**
     * Launches a coroutine in the given scope with the default start mode.
     *
     * @param scope   the parent scope
     * @param context the additional coroutine context, replaced by the empty context when bit 0 of flags is set
     * @param block   the suspending function to execute
     * @param flags   default-argument mask
     * @return the launched coroutine
     */
    public static StandaloneCoroutine launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        // Bit 0 of flags means the caller omitted the context argument.
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = ContextFolding.foldCopies(scope.getCoroutineContext(), context, true);
        DefaultScheduler dispatcher = Dispatchers.DEFAULT;
        // Dispatchers.DEFAULT is added only when no interceptor is present, so a dispatcher from
        // the scope or context wins.
        if (newContext != dispatcher && newContext.get(ContinuationInterceptor.Key.INSTANCE) == null) {
            newContext = newContext.plus(dispatcher);
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(newContext, true);
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Returns the name as is when it is a plain identifier, otherwise wrapped in backticks.
     */
    public static final String escapeIdentifier(Item name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        String str = name.asString();
        Intrinsics.checkNotNullExpressionValue(str, "asString(...)");
        // Keywords are always backticked, even though they are valid identifiers.
        if (RenderingKeywords.KEYWORDS.contains(str)) {
            String originalStr = name.asString();
            Intrinsics.checkNotNullExpressionValue(originalStr, "asString(...)");
            return "`".concat(originalStr) + "`";
        }
        // Any character other than a letter, digit or '_' forces backticks; for example "a-b"
        // becomes "`a-b`".
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                String originalStr2 = name.asString();
                Intrinsics.checkNotNullExpressionValue(originalStr2, "asString(...)");
                return "`".concat(originalStr2) + "`";
            }
        }
        // An empty name, or one not starting with an identifier-start character, is backticked;
        // for example "1a" becomes "`1a`".
        if (str.length() != 0 && Character.isJavaIdentifierStart(str.codePointAt(0))) {
            String originalStr3 = name.asString();
            Intrinsics.checkNotNullExpressionValue(originalStr3, "asString(...)");
            return originalStr3;
        }
        String originalStr4 = name.asString();
        Intrinsics.checkNotNullExpressionValue(originalStr4, "asString(...)");
        return "`".concat(originalStr4) + "`";
    }
    /**
     * Builds a ClassId from the resolver's qualified name at index, marked local as the resolver
     * reports.
     */
    public static final ClassId toRange(NameResolver range, int index) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        return ClassId.fromString(range.getQualifiedClassName(index), range.isLocalClassName(index));
    }

    public static final Item getNameAt(NameResolver entry, int index) {
        Intrinsics.checkNotNullParameter(entry, "<this>");
        return Item.identifier(entry.getString(index));
    }

    /**
     * Passes the exception to the context's exception handler, falling back to the
     * global handling when there is none or the handler itself fails.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                // Returning here keeps the exception from also reaching the global handling.
                return;
            }
        } catch (Throwable t) {
            // A handler that fails with another exception wraps it, with the original attached as
            // suppressed. A handler rethrowing the same exception passes it on as is.
            if (exception != t) {
                RuntimeException suppressed = new RuntimeException("Exception while trying to handle coroutine exception", t);
                CoreDataHandler.addSuppressedException(suppressed, exception);
                exception = suppressed;
            }
            CoroutineExceptionHandling.handleUncaughtException(context, exception);
            return;
        }
        CoroutineExceptionHandling.handleUncaughtException(context, exception);
    }

    @Override
    public void reportCannotInferVisibility(MemberDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // This handler always throws rather than recording the problem.
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    /**
     * The event, lifecycle and ad callbacks below do nothing.
     */
    @Override
    public void onEvent(EventPayload event) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull EncodeOptions options) {
        // SOURCE means the original data is written rather than a transformed copy.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encodeGifToFile(@NonNull Object data, @NonNull File destFile, @NonNull EncodeOptions options) {
        GifDrawable drawable = (GifDrawable)((ResourceHolder)data).get();
        boolean success = false;
        try {
            // The buffer is read-only, so writing it out cannot alter the drawable's data.
            ByteBuffer buffer = drawable.getBuffer().asReadOnlyBuffer();
            ByteBufferFiles.toFile(buffer, destFile);
            success = true;
        } catch (IOException e) {
            // Level 5 is Log.WARN. On failure the method returns false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList unresolved) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Always throws, listing the unresolved classes.
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolved);
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;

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

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Collection of static helpers (image loading, certificate inspection, name rendering,
 * coroutine launching, APK signing block reading) plus no-op and error-reporting
 * implementations of several callback interfaces.
 */
public class ToolkitUtils implements NativeAdListener, SplashAdListener, ResultCallback {
    public static volatile boolean initialized;
    /** Values read from the APK signing block by {@link #readApkMetadata(Context)}. */
    public static String[] cachedStrings = new String[3];
    public static final ToolkitUtils INSTANCE = new ToolkitUtils();

    /**
     * Loads an image into the given ImageView using Glide with a combined transformation
     * (a crop plus rounded corners with a 10dp radius), disk caching, memory caching and
     * GIF animation disabled.
     *
     * @param imageView the target ImageView
     * @param url       the image URL to load
     */
    public static void loadImage(ImageView imageView, String url) {
        try {
            RequestManager with = com.bumptech.glide.Glide.with(WCoreData.get().getContext());
            RequestBuilder<Drawable> load = with.load(url);
            Transformation<Bitmap>[] transforms = new Transformation[2];
            transforms[0] = new CenterCrop();
            WCoreData.get().getContext();
            // 10dp becomes pixels here; for example, density 3.0 gives 30.
            transforms[1] = new RoundedCorners((int) (Resources.getSystem().getDisplayMetrics().density * 10));
            RequestBuilder<Drawable> withTransforms = load.transform(new MultiTransformation<>(transforms));
            RequestBuilder<Drawable> cacheStrategy = withTransforms.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            RequestBuilder<Drawable> withMemoryCache = cacheStrategy.skipMemoryCache(false);
            RequestBuilder<Drawable> withNoAnimation = withMemoryCache.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            withNoAnimation.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an image into the given ImageView using Glide with a scale-only transformation.
     * Logs an error instead if imageView or url is null or the url is empty.
     *
     * @param imageView the target ImageView
     * @param url       the image URL to load
     */
    public static void loadImageSafely(ImageView imageView, String url) {
        // A null view, null url or empty url logs instead of loading.
        if (imageView != null && url != null && !"".equals(url)) {
            try {
                RequestManager with = com.bumptech.glide.Glide.with(WCoreData.get().getContext());
                RequestBuilder<Drawable> load = with.load(url);
                RequestBuilder<Drawable> withTransform = load.centerInside();
                withTransform.into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("GlideUtils", "load ImageView : " + imageView + "url : " + url);
        }
    }

    /**
     * Returns a troubleshooting documentation URL for the given issue identifier.
     *
     * @param errorCode the troubleshooting anchor
     * @return the full troubleshooting guide URL
     */
    public static String troubleshootingUrl(String errorCode) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(errorCode);
    }

    /**
     * Parses an X.509 certificate from the given string and returns a human-readable
     * description containing subject name, validity dates, and the validity status.
     *
     * @param certPem the encoded certificate
     * @return a formatted description of the certificate details
     */
    public static String describeCertificate(String certPem) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certPem.getBytes());
        X509Certificate cert;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            cert = (X509Certificate) factory.generateCertificate(inputStream);
        } catch (CertificateException e) {
            // A parse failure returns a marker string with no certificate details.
            return "[Cert Format Error]";
        }
        StringBuilder builder = new StringBuilder();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        builder.append("Cert: ");
        builder.append("\nSubjectName: ");
        builder.append(cert.getSubjectX500Principal().getName());
        builder.append("\nNot Before: ");
        builder.append(dateFormat.format(cert.getNotBefore()));
        builder.append("\nNot After: ");
        builder.append(dateFormat.format(cert.getNotAfter()));
        try {
            // Validity is checked against the current time, and the status becomes the last line.
            cert.checkValidity();
        } catch (CertificateExpiredException e) {
            return CompatUtils.concat(builder.toString(), "\n[Expired]");
        } catch (CertificateNotYetValidException e) {
            return CompatUtils.concat(builder.toString(), "\n[NotYetValid]");
        }
        return CompatUtils.concat(builder.toString(), "\n[Valid]");
    }

    /**
     * Parses an X.509 certificate from the given string.
     * Returns true if the certificate is currently valid, false otherwise.
     *
     * @param certPem the encoded certificate
     * @return true if the certificate passes validity checks
     */
    public static boolean isCertificateValid(String certPem) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certPem.getBytes());
        boolean valid = false;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // Only parsing and checkValidity decide the result. A parse failure, an expired
            // certificate and a not-yet-valid one all return false.
            X509Certificate cert = (X509Certificate) factory.generateCertificate(inputStream);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            cert.getSubjectX500Principal().getName();
            dateFormat.format(cert.getNotBefore());
            dateFormat.format(cert.getNotAfter());
            try {
                cert.checkValidity();
                valid = true;
            } catch (CertificateExpiredException e) {
                return false;
            } catch (CertificateNotYetValidException e) {
                return false;
            }
        } catch (CertificateException e) {
            return false;
        }
        return valid;
    }

    /**
     * Reads three ID-value entries from the APK signing block into {@link #cachedStrings}.
     * When the first two are empty, the first entry is taken from a key stored at the
     * end of the APK file instead. The third entry has two characters trimmed from each end.
     */
    public static void readApkMetadata(Context context) {
        // These three IDs are looked up in the signing block's ID-value map. Their order fixes
        // which slot of cachedStrings each value fills (0, 1, 2).
        int checkV1 = -1721342362;
        int checkV2 = 1903654775;
        int idV1 = 1903654776;
        RandomAccessFile file = null;
        String sourceDir = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                sourceDir = appInfo.sourceDir;
            }
        } catch (Throwable t) {
            // no application info: source dir stays unknown
        }

        // An unknown APK path resets the cache to three empty strings.
        if (TextUtils.isEmpty(sourceDir)) {
            cachedStrings = new String[] { "", "", "" };
        }

        File apkFile = new File(sourceDir);
        Map idValues = null;
        try {
            FileChannel channel = null;
            RandomAccessFile apkAccess = null;
            try {
                apkAccess = new RandomAccessFile(apkFile, "r");
                channel = apkAccess.getChannel();
                // IOException leaves idValues null. A missing signing block is caught by the outer
                // try with the same effect.
                idValues = CryptoApkUtils.readApkSigningBlock((ByteBuffer) CryptoApkUtils.findApkSigningBlock(channel).first);
            } catch (IOException e) {
                // unreadable APK: no id values
            } finally {
                // The channel is closed before the file. Each close failure is ignored so the
                // other close still runs.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e2) {
                    }
                }
                if (apkAccess != null) {
                    try {
                        apkAccess.close();
                    } catch (IOException e2) {
                    }
                }
            }
        } catch (ApkSigningException e) {
            // no signing block: no id values
        }

        byte[][] rawValues = null;
        if (idValues != null) {
            rawValues = new byte[3][];
            int[] sigIds = new int[] { checkV1, checkV2, idV1 };
            for (int i = 0; i < 3; i++) {
                // A missing ID leaves its slot null, and the decode step turns that slot into "".
                ByteBuffer entry = (ByteBuffer) idValues.get(sigIds[i]);
                if (entry != null) {
                    byte[] array = entry.array();
                    int offset = entry.arrayOffset();
                    // Only position..limit is copied, shifted by arrayOffset, since the entry may
                    // view part of a larger array. For example, offset 16, position 0, limit 5
                    // copies array[16..21).
                    rawValues[i] = Arrays.copyOfRange(array, entry.position() + offset, entry.limit() + offset);
                }
            }
        }

        String[] decoded = null;
        if (rawValues != null) {
            decoded = new String[3];
            for (int i = 0; i < 3; i++) {
                try {
                    byte[] bytes = rawValues[i];
                    if (bytes != null) {
                        decoded[i] = new String(bytes, "UTF-8");
                    } else {
                        decoded[i] = "";
                    }
                } catch (UnsupportedEncodingException e3) {
                    e3.printStackTrace();
                    break;
                }
            }
        }

        // With no signing-block values the previous cache is kept unchanged.
        if (decoded == null) {
            decoded = cachedStrings;
        }
        cachedStrings = decoded;

        // The tail fallback runs only when both of the first two values are empty. Slot 0 is then
        // overwritten, with "" when no key is found.
        if (cachedStrings.length >= 2 && TextUtils.isEmpty(cachedStrings[0]) && TextUtils.isEmpty(cachedStrings[1])) {
            String marketKey = "";
            try {
                file = new RandomAccessFile(apkFile, "r");
                long pos = file.length();
                byte[] magic = new byte[8];
                // File tail layout, from the end: 8-byte magic, then a 2-byte length, then the key
                // bytes. For example, with file length 1000 the magic is at 992, the length at
                // 990, and a 20-byte key at 970.
                long magicPos = pos - 8;
                file.seek(magicPos);
                file.readFully(magic);
                if (ApkTailReader.hasMagic(magic)) {
                    // a two-byte length precedes the magic, the key precedes the length
                    long lengthPos = magicPos - 2L;
                    file.seek(lengthPos);
                    short keyLen = ApkTailReader.readShort(file);
                    // keyLen is a signed short. Zero or negative means no key, so marketKey stays
                    // "".
                    if (keyLen > 0) {
                        file.seek(lengthPos - keyLen);
                        byte[] keyBytes = new byte[keyLen];
                        file.readFully(keyBytes);
                        marketKey = new String(keyBytes, "UTF-8");
                    }
                }
            } catch (UnsupportedEncodingException e5) {
                e5.printStackTrace();
            } catch (FileNotFoundException e6) {
                e6.printStackTrace();
            } catch (IOException e7) {
                e7.printStackTrace();
            } catch (Exception e8) {
                e8.printStackTrace();
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
            }
            cachedStrings[0] = marketKey;
        }

        String[] reversed = cachedStrings;
        // The third value loses two characters from each end when it is longer than 4, and is
        // cleared otherwise. For example, "ab1234cd" becomes "1234" and "abcd" becomes "".
        if (reversed.length >= 3 && !TextUtils.isEmpty(reversed[2])) {
            int len = cachedStrings[2].length();
            if (len > 4) {
                cachedStrings[2] = cachedStrings[2].substring(2, len - 2);
            } else {
                cachedStrings[2] = "";
            }
        }
    }

    @Override
    public void onAdClosed(AdInfo info) {
    }

    @Override
    public void onAdShown(AdInfo info) {
    }

    @Override
    public void onAdError(AdError error) {
    }

    /**
     * In debuggable builds, logs the toast text with the first stack frame outside the
     * toast machinery.
     */
    @Override
    public void onResult(ItemState item) {
        CharSequence text = item.text;
        // Debuggability (ApplicationInfo flag 2) is read once and cached in
        // Toaster.fallbackEnabled. Toaster must be initialized before the first call.
        if (Toaster.fallbackEnabled == null) {
            Context ctx = Toaster.application;
            if (ctx == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            Toaster.fallbackEnabled = (ctx.getApplicationInfo().flags & 2) != 0;
        }
        if (Toaster.fallbackEnabled) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            // Frames without a line number are skipped. The first frame whose class is not a
            // ResultCallback, Toaster, an interface or abstract is logged once, and classes that
            // cannot be loaded are passed over.
            for (StackTraceElement frame : trace) {
                int lineNumber = frame.getLineNumber();
                if (lineNumber > 0) {
                    String className = frame.getClassName();
                    try {
                        Class cls = Class.forName(className);
                        if (!ResultCallback.class.isAssignableFrom(cls) &&
                                !Toaster.class.equals(cls) &&
                                !cls.isInterface() &&
                                !Modifier.isAbstract(cls.getModifiers())) {
                            Log.i("Toaster", "(" + frame.getFileName() + ":" + lineNumber + ") " + text.toString());
                            break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true when {@code upper} is {@code lower} with only a nullability marker added.
     */
    public static final boolean matchesWildcard(String lower, String upper) {
        Intrinsics.checkNotNullParameter(lower, "lower");
        Intrinsics.checkNotNullParameter(upper, "upper");
        // Every "?" is removed from upper before comparing, so "Int" matches "Int?".
        if (!Intrinsics.areEqual(lower, StringsKt.replace(upper, "?", "", false))) {
            boolean z = false;
            // Otherwise upper must be exactly lower + "?" or "(" + lower + ")?", for example
            // "(Int)?".
            if ((!StringsKt.endsWith(upper, "?", false) || !Intrinsics.areEqual(lower.concat("?"), upper)) &&
                    !Intrinsics.areEqual("(" + lower + ")?", upper)) {
                return z;
            }
        }
        return true;
    }

    /**
     * Validates that a parallelism level is at least 1. Throws
     * {@link IllegalArgumentException} if the value is less than 1.
     *
     * @param parallelism the requested parallelism level
     */
    public static final void checkParallelism(int parallelism) {
        // Zero and negative values are rejected; 1 is the smallest accepted level.
        if (parallelism < 1) {
            String message = CompatUtils.concatWithInt("Expected positive parallelism level, but got ", parallelism);
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Selects a qualifier from a set of enum constants.
     * When {@code forceCheckAll} is true, picks {@code lessThan} or {@code greaterThan} from the set
     * and combines it with {@code result}; otherwise returns the single element of the set
     * (with {@code result} added), or null if there is not exactly one.
     *
     * @param set            the set of enum constants to resolve from
     * @param lessThan       first candidate value
     * @param greaterThan    second candidate value
     * @param result         previously computed value, may be null
     * @param forceCheckAll  selects the covariant path
     * @return the resolved value, or null
     */
    public static final Object resolveEnumValue(Set set, Enum lessThan, Enum greaterThan, Object result, boolean forceCheckAll) {
        if (forceCheckAll) {
            // If both candidates are in the set, lessThan wins.
            Object comparison = set.contains(lessThan) ? lessThan : set.contains(greaterThan) ? greaterThan : null;
            // lessThan from the set conflicts with a result of greaterThan, giving null. Otherwise
            // the set's candidate only fills a null result and never replaces an existing one.
            if (Intrinsics.areEqual(comparison, lessThan) && Intrinsics.areEqual(result, greaterThan)) {
                result = null;
            } else if (result == null) {
                result = comparison;
            }
            return result;
        } else {
            // The result joins the set before singleOrNull, which is null for an empty set or more
            // than one element. For example, {A} plus A gives A, while {A} plus B gives null.
            if (result != null) {
                set = CollectionsKt.toSet(SetsKt.plus(set, result));
            }
            return CollectionsKt.singleOrNull((Iterable) set);
        }
    }

    /**
     * Strips the given prefixes and, if the remainders are equal or differ only in
     * nullability, returns the folded prefix followed by the lower remainder
     * (with "!" appended in the nullability case); otherwise returns null.
     */
    public static final String foldPrefixedStrings(String lowerRendered, String lowerPrefix, String upperRendered, String upperPrefix, String foldedPrefix) {
        Intrinsics.checkNotNullParameter(lowerRendered, "lowerRendered");
        Intrinsics.checkNotNullParameter(lowerPrefix, "lowerPrefix");
        Intrinsics.checkNotNullParameter(upperRendered, "upperRendered");
        Intrinsics.checkNotNullParameter(upperPrefix, "upperPrefix");
        Intrinsics.checkNotNullParameter(foldedPrefix, "foldedPrefix");
        // Both prefixes must match, otherwise the result is null.
        if (StringsKt.startsWith(lowerRendered, lowerPrefix, false) && StringsKt.startsWith(upperRendered, upperPrefix, false)) {
            String extractedLhs = lowerRendered.substring(lowerPrefix.length());
            Intrinsics.checkNotNullExpressionValue(extractedLhs, "substring(...)");
            String extractedRhs = upperRendered.substring(upperPrefix.length());
            Intrinsics.checkNotNullExpressionValue(extractedRhs, "substring(...)");
            // For example, "p.A" with prefix "p.", "q.A?" with prefix "q." and folded prefix "f."
            // gives "f.A!".
            String result = foldedPrefix.concat(extractedLhs);
            if (Intrinsics.areEqual(extractedLhs, extractedRhs)) {
                return result;
            }
            if (matchesWildcard(extractedLhs, extractedRhs)) {
                return result + "!";
            }
            return null;
        }
        return null;
    }
}

/*
 * Reports the device's network type as a cached code and as a label, and carries small helpers.
 * These helpers run a channel's undelivered-element handler while folding its failures into one
 * exception, build a method's name-plus-descriptor signature, list a member's overridden originals
 * as graph neighbours, and supply a boolean fixed at true. getNetworkTypeCached registers a
 * connectivity receiver once, then serves networkType, which detectNetworkType fills, and
 * getNetworkTypeName turns that code into a label. The static fields registered, lastCheckTime and
 * networkType are shared by these methods without locking.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import com.dravator.common.data.WCoreData;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/**
 * Library internals that were merged into NetworkUtils: an SDK's network-type detection with its
 * receiver, a coroutine channel's undelivered-element handler, a kotlin-reflect signature helper
 * and a graph walker's neighbour and value sources. They name members that no served library
 * holds, so this file stays out of the build (pom.xml out.of.build); the app's part of
 * NetworkUtils compiles without them.
 */
abstract class NetworkUtilsLibrary implements GraphWalker.Neighbors, ValueSource, BooleanSource {
    /**
     * Set once registration has been tried, whether it succeeded or threw, so later calls never
     * register a second receiver.
     */
    public static boolean registered;
    public static long lastCheckTime;
    /**
     * 1 marks "not yet detected"; detectNetworkType never returns 1, so the first call always runs
     * detection.
     */
    public static int networkType = 1;
    public static int getNetworkTypeCached(Context context, boolean checkNow) {
        if (!registered && context != null) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                filter.addAction("android.net.wifi.STATE_CHANGE");
                context.getApplicationContext().registerReceiver(new NetworkCheckReceiver(), filter);
            } catch (Throwable th) {
                try {
                    LoggerFactory.getLogger().warn("registerReceiver failed, because: " + th.getMessage());
                } finally {
                    registered = true;
                }
            }
            registered = true;
        }
        if (networkType == 1) {
            networkType = detectNetworkType(context);
        }
        // lastCheckTime starts at 0, so the first checkNow call detects; after a check at t=10000
        // ms, a checkNow call at 11500 returns the cached code and one at 12500 detects again.
        if (checkNow && System.currentTimeMillis() - lastCheckTime > 2000) {
            networkType = detectNetworkType(context);
            lastCheckTime = System.currentTimeMillis();
        }
        return networkType;
    }

    public static final UndeliveredElementException callUndeliveredElementCatchingException(
            Function1 onUndeliveredElement, Object element, UndeliveredElementException undeliveredException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            // With no earlier exception, or when the earlier one's cause is this same throwable, a
            // new wrapping exception is returned; otherwise the failure is attached as suppressed
            // to the existing one, so one exception carries every handler failure.
            if (undeliveredException == null || undeliveredException.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
            }
            CoreDataHandler.addSuppressedException(undeliveredException, e);
        }
        return undeliveredException;
    }

    // Maps the active connection to a type code: 2 none, 3 mobile/unknown, 5 3G, 6 wifi, 7 4G, 8 5G.
    public static int detectNetworkType(Context context) {
        // Any throw from the lookup, such as on a null context, yields 3 rather than propagating
        // to the caller.
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                int type = activeNetworkInfo.getType();
                if (1 == type) {
                    return 6;
                }
                // For a mobile connection (getType 0), the telephony network type refines the
                // code; telephony types not listed fall to 3, and a missing TelephonyManager gives
                // 2.
                if (type == 0) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager == null) {
                        return 2;
                    }
                    int mobileType = telephonyManager.getNetworkType();
                    switch (mobileType) {
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            return 5;
                        case 13:
                            return 7;
                        case 20:
                            return 8;
                        default:
                            return 3;
                    }
                }
                // An available connection that is neither wifi nor mobile counts as 3.
                return 3;
            }
            return 2;
        } catch (Throwable e) {
            return 3;
        }
    }

    /**
     * A cached code of 6 gives "wifi" and 3 gives "mobile"; a code without a label, such as 2 for
     * no connection, gives the empty string.
     */
    public static String getNetworkTypeName(Context context, boolean checkNow) {
        int typeCode = getNetworkTypeCached(context, checkNow);
        if (typeCode == 6) {
            return "wifi";
        }
        if (typeCode == 9) {
            return "wifi24ghz";
        }
        if (typeCode == 10) {
            return "wifi5ghz";
        }
        if (typeCode == 4) {
            return "2g";
        }
        if (typeCode == 5) {
            return "3g";
        }
        if (typeCode == 11) {
            return "3gh";
        }
        if (typeCode == 12) {
            return "3ghp";
        }
        if (typeCode == 7) {
            return "4g";
        }
        if (typeCode == 8) {
            return "5g";
        }
        return typeCode == 3 ? "mobile" : "";
    }

    public static final String methodSignature(Method method) {
        // Parameter types are joined with no separator inside parentheses, each written by
        // ClassNameFormatter, and the return type's descriptor is appended after the name and
        // list.
        String parameters = ArraysKt.joinToString(method.getParameterTypes(), "", "(", ")", ClassNameFormatter.instance, 24);
        Class<?> returnType = method.getReturnType();
        return method.getName() + parameters + DescriptorUtils.getDescriptor(returnType);
    }

    @Override
    public Iterable getNeighbors(Object current) {
        // Each overridden member is replaced by its original, so the walk moves between originals
        // rather than overriding copies.
        OverridableNode node = (MemberNode) current;
        int initMarker = DescriptorGraph.initMarker;
        Iterable overridden = (Iterable) node.getOverridden();
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(overridden));
        for (MemberNode member : (Iterable<MemberNode>) overridden) {
            list.add(member.getOriginal());
        }
        return list;
    }

    /**
     * Every call returns true, whatever the state.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}

/*
 * Chooses one OAID provider per instance by testing manufacturer, brand, RomDetector checks, a
 * system property and SDK level, then reads the id once on a background thread. initOaid starts
 * that thread at most once; under the lock it loads the cached OaidModel into the static oaid and
 * oaidInfoMap, queries the provider, and when an id comes back builds a new model, saves its JSON
 * under "oaid" and replaces the statics. After unlocking it notifies a snapshot of registered
 * observers and the single static callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class OaidHelper {

    public static final String TAG_PREFIX = OaidHelper.class.getSimpleName() + "#";

    /**
     * Set only when the provider returns a LegacyOaidProvider.TimedResult; otherwise it keeps its
     * current value, initially null, and that value goes into the new model.
     */
    public Long timestamp = null;

    public final OaidProvider provider;
    public final boolean supported;

    public final Context appContext;
    public final OaidStorage storage;

    /**
     * Serialises the cache read, provider query and cache write inside initOaid's task.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Static, so shared by all instances; written by the query thread and read without the lock,
     * including by observers after unlock.
     */
    public static String oaid;
    public static HashMap oaidInfoMap;

    public static OaidCallback callback;
    /**
     * Raw list of OaidObserver entries; access is synchronised on the list itself, as
     * snapshotCallbacks does.
     */
    public static final ArrayList callbacks = new ArrayList();

    /**
     * Branches are tested top to bottom and the first match picks the provider; storage is created
     * last, after supported has been computed.
     */
    public OaidHelper(Context context) {
        appContext = context.getApplicationContext();

        OaidProvider selected = null;
        // When RomDetector.isHuawei() is true, an MsaOaidProvider wrapping a XiaomiOaidProvider is
        // used and no other check runs.
        if (RomDetector.isHuawei()) {
            selected = new MsaOaidProvider(new XiaomiOaidProvider());
        } else {
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            // Either manufacturer or brand may match, case-insensitively, but
            // XiaomiOaidProvider.isDeviceSupported() must also hold; otherwise the later branches
            // are tried.
            if ((manufacturer.equalsIgnoreCase("XIAOMI") || brand.equalsIgnoreCase("XIAOMI")
                    || brand.equalsIgnoreCase("REDMI")) && XiaomiOaidProvider.isDeviceSupported()) {
                selected = new XiaomiOaidProvider();
            } else if ((Boolean) GmsOaidProvider.supportCheck.get()) {
                selected = new GmsOaidProvider();
            } else if (RomDetector.isHonor() && RomDetector.isOldHonor()) {
                LoggerFactory.getLogger().info("honor# Oaid#old honor oaid");
                selected = new LegacyOaidProvider();
            } else if (RomDetector.isHonor() && !RomDetector.isOldHonor()) {
                //新荣耀单独判断
                LoggerFactory.getLogger().info("honor# Oaid#new honor oaid");
                selected = new NewHonorOaidProvider();
            } else if (RomDetector.isOppo()) {
                selected = new LegacyOaidProvider();
            } else if ("OnePlus".equalsIgnoreCase(manufacturer)) {
                selected = new MsaOaidProvider(null);
            } else if (brand != null && (brand.toLowerCase(Locale.ENGLISH).contains("meizu"))) {
                selected = new MeizuOaidProvider();
            } else {
                // 通过系统属性识别 360OS
                boolean isQiku360 = false;
                try {
                    // get(key, default) is static, so the class passed as receiver is ignored, and
                    // the empty default covers a missing property; any failure, such as the class
                    // or method being absent, counts as a non-match.
                    Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    String currentUIName = (String) systemPropertiesClass.getMethod("get", String.class, String.class).invoke(systemPropertiesClass, "ro.build.uiversion", "");

                    LoggerFactory.getLogger().verbose("Current 360OS UI: " + currentUIName);

                    isQiku360 = currentUIName != null && currentUIName.contains("360UI");
                } catch (Throwable throwable) {
                    LoggerFactory.getLogger().verbose("Current OS isn't 360OS.");
                }

                if (isQiku360) {
                    LoggerFactory.getLogger().info("Oaid#Qiku360OaidImpl");
                    QikuOaidProvider qiku = new QikuOaidProvider("com.qiku.id");
                    qiku.filter = null;
                    selected = qiku;
                } else if (Build.VERSION.SDK_INT <= 28) {
                    if (RomDetector.isOldVersion()) {
                        selected = null;
                    } else if ((Boolean) LegacyOaidProvider.supportCheck.get(context)) {
                        selected = new LegacyOaidProvider();
                    } else {
                        selected = null;
                    }
                } else if ("samsung".equalsIgnoreCase(Build.BRAND) || "samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                    selected = new SamsungOaidProvider("com.samsung.android.deviceidservice");
                } else if (android.os.Build.MANUFACTURER != null ?
                        (android.os.Build.MANUFACTURER.trim() != null ?
                                android.os.Build.MANUFACTURER.trim().toUpperCase().contains("NUBIA") : false) : false) {
                    selected = new NubiaOaidProvider();
                } else {
                    // 指纹为空时改用增量版本号判断 VIBEUI
                    String fingerprint = android.os.Build.FINGERPRINT;
                    boolean isVibeUi;
                    // The fingerprint is checked first; only when it is null or empty is the
                    // incremental build property read through RomDetector.getProp.
                    if (!TextUtils.isEmpty(fingerprint)) {
                        isVibeUi = fingerprint.contains("VIBEUI_V2");
                    } else {
                        String incremental = RomDetector.getProp("ro.build.version.incremental");
                        isVibeUi = !TextUtils.isEmpty(incremental) && incremental.contains("VIBEUI_V2");
                    }
                    if (isVibeUi) {
                        selected = new ZuiOaidProvider("com.zui.deviceidservice");
                    } else {
                        String broad = android.os.Build.MANUFACTURER;
                        if (broad != null ? broad.trim().toUpperCase().contains("ASUS") : false) {
                            selected = new AsusOaidProvider("com.asus.msa.SupplementaryDID");
                        } else {
                            // Last resort: MsaOaidHelper if its isSupported(context) holds, else
                            // MdidOaidProvider, so every path above API 28 ends with a non-null
                            // provider.
                            MsaOaidHelper msaOaidHelper = new MsaOaidHelper(context);
                            if (msaOaidHelper.isSupported(context)) {
                                selected = msaOaidHelper;
                            } else {
                                selected = new MdidOaidProvider("com.mdid.msa");
                            }
                        }
                    }
                }
            }
        }
        // provider can be null only from the API 28-and-below branch; then supported is false and
        // initOaid makes no query.
        provider = selected;
        if (provider != null) {
            supported = provider.isSupported(context);
        } else {
            supported = false;
        }

        this.storage = new OaidStorage(context);
    }

    public static void putIfNotNull(HashMap hashMap, String k, String v) {
        if (v != null) hashMap.put(k, v);
    }

    /**
     * A null array, which snapshotCallbacks returns when nobody is registered, does nothing; each
     * element receives the same event.
     */
    public static void notifyCallbacks(@Nullable OaidObserver.OaidEvent oaidEvent, Object[] objArr) {
        if (objArr != null) {
            for (Object obj : objArr) {
                ((OaidObserver) obj).onEvent(oaidEvent);
            }
        }
    }

    /**
     * Empty or null keys and null values are skipped; exceptions from put, such as JSONException
     * for a non-finite number, are logged and swallowed.
     */
    public static void putJsonSafely(JSONObject jsonObject, String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                jsonObject.put(key, value);
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(1, e, "Oaid#JSON put failed");
            }
        }
    }

    /**
     * Copies the list while holding its monitor so observers run later without the lock and cannot
     * disturb iteration; an empty list gives null, not an empty array.
     */
    public static Object[] snapshotCallbacks() {
        ArrayList arrayList = callbacks;
        synchronized (arrayList) {
            if (arrayList.size() > 0) {
                return arrayList.toArray();
            }
            return null;
        }
    }

    public final void initOaid() {

        LoggerFactory.getLogger().debug("Oaid#init");

        if (initStarted.compareAndSet(false, true)) {
            // 异步执行
            Runnable queryTask = new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getLogger().debug("Oaid#init switch thread");

                    OaidStorage storage = OaidHelper.this.storage;
                    ReentrantLock lock = OaidHelper.this.lock;

                    LoggerFactory.getLogger().debug("Oaid#initOaid");
                    try {
                        lock.lock();
                        {
                            LoggerFactory.getLogger().debug("Oaid#initOaid exec");

                            // 先读取缓存的 OAID
                            OaidModel oaidModel = storage.fetchOaidModel();

                            LoggerFactory.getLogger().debug("Oaid#initOaid fetch={}", oaidModel);

                            if (oaidModel != null) {
                                oaid = oaidModel.oaid;
                                oaidInfoMap = oaidModel.getOaidInfoMap();
                            }

                            // Taken after the lock is held and the cache read, so sub measures
                            // mainly the provider call; for example, a start of 10000 ms and an
                            // end of 10350 ms give 350.
                            long lockWaitStartTime = SystemClock.elapsedRealtime();
                            OaidModel newOaidModel = null;
                            String oaidValue = null;

                            Boolean isTrackingEnabledValue = null;

                            // 向提供者请求一次 OAID
                            OaidProvider.IdSupplierResult supplierResult = null;
                            if (OaidHelper.this.provider != null) {
                                supplierResult = OaidHelper.this.provider.fetchIdResult(OaidHelper.this.appContext);
                            }
                            if (supplierResult != null) {
                                oaidValue = supplierResult.oaid;
                                isTrackingEnabledValue = supplierResult.isTrackLimit;
                                if (supplierResult instanceof LegacyOaidProvider.TimedResult) {
                                    timestamp = ((LegacyOaidProvider.TimedResult) supplierResult).timestamp;
                                }
                            }

                            Pair<String, Boolean> tuple = new Pair<>(oaidValue, isTrackingEnabledValue);
                            long sub = SystemClock.elapsedRealtime() - lockWaitStartTime;
                            // Only a non-null id produces a new model; with none, nothing is
                            // written and the cached values stay in the statics.
                            if (tuple.first != null) {
                                String requestId;
                                int attempts;
                                // attempts is the cached count plus one, or -1 without a cache;
                                // the model constructor call below turns anything below 1 into 1,
                                // so cached 3 gives 4 and no cache gives 1.
                                if (oaidModel != null) {
                                    requestId = oaidModel.requestId;
                                    attempts = oaidModel.attempts + 1;
                                } else {
                                    requestId = null;
                                    attempts = -1;
                                }

                                // The cached requestId is reused so it stays stable across runs; a
                                // fresh UUID is made only when none exists or it is empty.
                                if (TextUtils.isEmpty(requestId)) {
                                    requestId = UUID.randomUUID().toString();
                                }

                                newOaidModel = new OaidModel(tuple.first, requestId, tuple.second, sub, System.currentTimeMillis(), attempts > 0 ? attempts : 1, timestamp);
                                String model = newOaidModel.toJson().toString();
                                storage.prefs.putString("oaid", model);
                            }
                            // 将最新数据更新到内存中
                            if (newOaidModel != null) {
                                oaid = newOaidModel.oaid;
                                oaidInfoMap = newOaidModel.getOaidInfoMap();
                            }

                            LoggerFactory.getLogger().debug("Oaid#initOaid oaidModel={}", newOaidModel);
                        }
                    } finally {
                        // In finally, so the lock is always released and listeners are always
                        // notified even when the query throws; they receive whatever oaid the
                        // statics hold, whether cached, new or null.
                        lock.unlock();

                        // The observer snapshot is taken after unlock, so observer code never runs
                        // while the lock is held.
                        notifyCallbacks(new OaidObserver.OaidEvent(oaid), snapshotCallbacks());

                        // Read once into a local so the null check and the call see the same
                        // callback even if the static changes meanwhile.
                        OaidCallback oaidCallback = OaidHelper.callback;
                        if (oaidCallback != null) {
                            HashMap infoMap = OaidHelper.oaidInfoMap;
                            ((OaidCallbackImpl) oaidCallback).onResult(infoMap);
                        }
                    }
                }
            };
            // Thread name is the tag prefix plus "-query", with "TrackerDr" used if that comes out
            // empty.
            String threadName = StringUtil.concat(new StringBuilder(), TAG_PREFIX, "-query");
            if (TextUtils.isEmpty(threadName)) {
                threadName = "TrackerDr";
            }
            new Thread(new NamedRunnable(queryTask, threadName), threadName).start();
        }
    }
}

/*
 * Gets device identifiers through the mdid SDK and stores a non-null, non-blank OAID in WCoreData
 * under msa_oaid. The constructor checks the CPU ABI and loads the native library. getDeviceIds
 * then loads the certificate once, sets a timeout and calls InitSdk with this object as the
 * listener. Results reach onSupport, either from the SDK or directly from getDeviceIds, which
 * passes an empty IdSupplierImpl on error codes. The timing fields are static, so every instance
 * shares them.
 */
package com.dravator.app.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.dravator.common.data.WCoreData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import unnamed.CoreDataHandler;
import unnamed.AppLogger;

public class OAIDHelper implements IIdentifierListener {
    public static final String TAG = "OAIDHelper";
    /**
     * Stays false until InitCert accepts the certificate, so each getDeviceIds call tries loading
     * and submitting it again until then.
     */
    private boolean isCertInit = false;
    /**
     * Becomes true only when the ABI check passes and System.loadLibrary returns without throwing;
     * onSupport reads no supplier values while it is false.
     */
    private boolean isArchSupport = false;
    public boolean isSDKLogOn = AppLogger.isLoggerAvailable();

    public static long startTimeMillis;
    public static long endTimeMillis;
    public static final int HELPER_VERSION_CODE = 20230516;

    private final AppIdsUpdater appIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        loadLibrary("msaoaidsec");
        // Runs after loadLibrary, so isArchSupport is already set; a version mismatch only logs a
        // warning.
        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {//检查sdk版本与当前使用的版本是否一致
            Log.w(TAG, "SDK version not match.");
        }


        this.appIdsUpdater = appIdsUpdater;


    }

    /**
     * Appends a newline after every line, the last one included. If opening or reading fails it
     * returns an empty string, and try-with-resources closes both streams.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetFileName) {
        try (InputStream is = ctx.getAssets().open(assetFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String readLine = null;
            while ((readLine = reader.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Requests logging, the OAID and the AAID, then records the end time as soon as InitSdk
     * returns; this can be before an asynchronous result reaches onSupport.
     */
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
        endTimeMillis = System.nanoTime();
    }

    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * 尝试加载so库，并进行cpu支持库判断
     */
    public String loadLibrary(String libName) {
        StringBuilder errBuilder = new StringBuilder();
        try {
            // Reads ro.product.cpu.abi through reflection on android.os.SystemProperties. Any
            // Throwable, including one from loading the library, is swallowed and leaves
            // isArchSupport as it was, which is false on the constructor's call.
            @SuppressLint("all") Class cls = Class.forName("android.os.SystemProperties");
            Method m = cls.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(cls, new Object[]{"ro.product.cpu.abi", ""});
            String abi = (String) result;
            //如果不包含x86，尝试加载库，否则标记为不支持
            if (!abi.contains("x86")) {
                System.loadLibrary(libName);
                isArchSupport = true;
            } else {
                isArchSupport = false;
            }
        } catch (Throwable e) {
        }

        if (!isArchSupport) {
            errBuilder.append("Arch: x86\n");
        } else {
            errBuilder.append("Arch: Not x86");
        }
        return errBuilder.toString();
    }


    @Override
    public void onSupport(IdSupplier supplier) {

        // Without a supplier or an updater, the method returns before logging, storing anything or
        // updating endTimeMillis.
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        boolean isSupport = false;
        boolean isLimit = false;
        String OAID = null;
        String VAID = null;
        String AAID = null;
        // With the library not loaded, the report shows false flags and null IDs.
        if (isArchSupport) {
            isSupport = supplier.isSupported();
            isLimit = supplier.isLimited();

            OAID = supplier.getOAID();
            VAID = supplier.getVAID();
            AAID = supplier.getAAID();

        }
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("limit: ").append(isLimit ? "true" : "false").append("\n");
        builder.append("Is arch Support: ").append(isArchSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(OAID).append("\n");
        builder.append("VAID: ").append(VAID).append("\n");
        builder.append("AAID: ").append(AAID).append("\n");
        String idstext = builder.toString();

        Log.d(TAG, "onSupport: ids: \n" + idstext);
        AppLogger.logMessage("WApplication", "ids:" + idstext);


        // Reads the OAID back out of the report: the line "OAID: abc" splits into ["", "abc"], so
        // parts[1] is "abc". A null OAID appears in the report as the text null, and the OAID !=
        // null check keeps that text from being stored.
        String[] lines = idstext.split("\n");
        for (String line : lines) {
            if (line.contains("OAID: ")) {
                String[] parts = line.split("OAID: ");
                if (parts.length > 1) {
                    String value = parts[1];
                    AppLogger.logMessage("WApplication", "oaid:" + value);
                    if (OAID != null && !CoreDataHandler.isBlank(value)) {
                        WCoreData.get().setString("msa_oaid", value);
                    }
                }
            }
        }



        endTimeMillis = System.nanoTime();
    }

    public void getDeviceIds(Context cxt, boolean printLog, boolean getOAID, boolean getAAID) {
        int nres = 0;
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                // The certificate comes from the asset named after the package plus ".cert.pem".
                // Only java.lang.Error is caught here, so an exception would reach the caller.
                String cert = loadPemFromAssetFile(cxt, cxt.getPackageName() + ".cert.pem");
                isCertInit = MdidSdkHelper.InitCert(cxt, cert);
            } catch (java.lang.Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                StringBuilder builder = new StringBuilder();
                builder.append("getDeviceIds: cert init failed");
                String errMsg = builder.toString();
                Log.w(TAG, errMsg);
            }
        }


        try {
            // 全局超时（毫秒）
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }

        try {
            // If InitSdk throws an Error, nres stays 0 and the unknown-code branch below logs it.
            nres = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, printLog, getOAID, getAAID, this);
        } catch (java.lang.Error e) {
            e.printStackTrace();
        } finally {
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }

        // On each of the five error codes, this empty supplier goes to onSupport so the report is
        // still logged. On the delay, ok and unknown codes, onSupport is not called from here.
        IdSupplier idSupplier = new IdSupplierImpl();
        // 处理反馈码
        if (nres == 1008616) {
            StringBuilder builder = new StringBuilder();


            builder.append("cert not init or check not pass");
            String errMsg = builder.toString();
            Log.w(TAG, errMsg);
            onSupport(idSupplier);
        } else if (nres == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (nres == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (nres == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (nres == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (nres == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (nres == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            StringBuilder builder = new StringBuilder();

            builder.append("getDeviceIds: unknown code: ").append(nres);
            String errMsg = builder.toString();
            Log.w(TAG, errMsg);
        }
    }

    public interface AppIdsUpdater {
    }
}

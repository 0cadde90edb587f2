// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by a registry). Its certificate check is a
// licence check and stays in force: InitCert accepts only an X.509 certificate for this package, in its
// validity period, signed by a trusted issuer. The issuer's key is not part of this stand-in, so no
// certificate passes, and InitSdk answers "cert not init or check not pass".
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;

    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    /** Keys of the issuers whose certificates are accepted: none are available to this stand-in. */
    private static final List<PublicKey> TRUSTED_ISSUERS = Collections.emptyList();

    private static boolean certOk;
    private static long globalTimeout = 5000;

    public static boolean InitCert(Context context, String pem) {
        certOk = false;
        if (pem == null || pem.isEmpty()) {
            return false;
        }
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            cert.checkValidity();
            if (!cert.getSubjectX500Principal().getName().contains(context.getPackageName())) {
                return false;
            }
            for (PublicKey issuer : TRUSTED_ISSUERS) {
                try {
                    cert.verify(issuer);
                    certOk = true;
                    return true;
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
        globalTimeout = timeoutMs;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean printLog, boolean getOAID, boolean getAAID,
                              IIdentifierListener listener) {
        if (!certOk) {
            return INIT_ERROR_CERT_ERROR;
        }
        // no vendor id service exists on this device
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

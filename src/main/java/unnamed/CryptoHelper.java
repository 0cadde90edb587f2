package unnamed;

import com.dravator.common.data.WCoreData;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The {data, key} envelope of request and reply bodies. A request's params (as JSON) are AES/CBC
 * encrypted with a fresh 16-character key (IV = key), and the key is RSA/PKCS1 encrypted with the
 * server's public key (config rsa_public_key). A reply's key is AES/CBC encrypted with the client
 * secret (config client_secret); its data decrypts to a JSON object.
 */
public final class CryptoHelper {
    private static volatile CryptoHelper instance;
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    public static CryptoHelper getInstance() {
        if (instance == null) {
            synchronized (CryptoHelper.class) {
                if (instance == null) {
                    instance = new CryptoHelper();
                }
            }
        }
        return instance;
    }

    public Map<String, String> encryptMap(Map<String, ?> params) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        String json = GsonHolder2.getInstance().gson.toJson(params);
        byte[] data = CryptoApkUtils.encryptAes(json.getBytes(StandardCharsets.UTF_8), key.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, String> out = new HashMap<>();
        out.put("data", new String(Base64Codec.encode(data), StandardCharsets.UTF_8));
        try {
            out.put("key", CryptoApkUtils.encryptRsa(key.toString(), WCoreData.get().getString("rsa_public_key")));
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
        return out;
    }

    /**
     * Null when the envelope does not decrypt.
     */
    public Map<String, Object> decryptMap(Map<String, String> envelope) {
        try {
            String key = CryptoApkUtils.decryptString(envelope.get("key"), WCoreData.get().getString("client_secret"));
            String json = CryptoApkUtils.decryptString(envelope.get("data"), key);
            return GsonHolder2.getInstance().gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            AppLogger.logMessage("CryptoHelper", "decrypt failed: " + e);
            return null;
        }
    }
}

package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The user token the server issues (header.claims.signature, Base64url parts) and its claims
 * (token_id, client_id, channel_id, app_version_code, install_id, ad_id, user_create_time, exp in
 * ms). Only the server checks the signature.
 */
public final class UserToken {
    public final JSONObject json;

    public UserToken(String token) throws JSONException {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new JSONException("not a token");
        }
        byte[] claims = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        json = new JSONObject(new String(claims, StandardCharsets.UTF_8));
    }

    /**
     * True while the token has not expired.
     */
    public boolean isValid() {
        return json.optLong("exp", 0L) > System.currentTimeMillis();
    }
}

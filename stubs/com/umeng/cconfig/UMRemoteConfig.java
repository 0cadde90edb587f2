// Stand-in for Umeng remote config (com.umeng.cconfig, not served by a registry). No network: values come
// from the defaults XML the app gives (<entry><key>..</key><value>..</value></entry>), activating hands
// them on and tells the listener.
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A single shared instance keeps two maps: setDefaults reads each key element's text and pairs it
 * with the value element's text that follows it into the defaults, and activeFetchConfig copies
 * the defaults into the active map and then calls the listener outside the lock, so getConfigValue
 * looks in active first and then in defaults.
 */
public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private RemoteConfigSettings settings;
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(int xmlResId) {
        Context context = UMGlobalContext.getAppContext();
        if (context == null) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value") && key != null) {
                        defaults.put(key, parser.getText().trim());
                        key = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            // a missing or malformed defaults file leaves the defaults empty
        }
    }

    public synchronized void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    public void activeFetchConfig() {
        OnConfigStatusChangedListener l;
        synchronized (this) {
            active.putAll(defaults);
            l = listener;
        }
        if (l != null) {
            l.onActiveComplete();
        }
    }

    public synchronized String getConfigValue(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}

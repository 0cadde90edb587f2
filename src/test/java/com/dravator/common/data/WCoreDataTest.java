/*
 * Checks WCoreData under Robolectric with a plain Application: init binds it to the app context,
 * one value of each type is written and read back, and remove drops only the named value.
 */
package com.dravator.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WCoreDataTest {
    /** Values of every type survive a boolean write (it once cleared the MMKV store), and remove drops one name. */
    @Test
    public void storesEachTypeAndRemoves() {
        WCoreData data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        data.setString("user_id", "u1");
        data.setInt("coin", 120);
        data.setLong("config_update_timestamp", 42L);
        data.setBoolean("local_debug", true);
        // Read straight from the underlying MMKV store: strings sit under buildKey of the name
        // prefixed with string:, so the setter has already written through.
        assertEquals("u1", data.store.mmkv.getString(WCoreData.buildKey("string:user_id"), null));
        assertEquals(120, data.getInt("coin", 0));
        assertEquals(42L, data.getLong("config_update_timestamp"));
        assertTrue(data.getBoolean("local_debug"));
        data.remove("config_update_timestamp");
        // A removed long reads back as the default 0, while user_id is untouched.
        assertEquals(0L, data.getLong("config_update_timestamp"));
        assertEquals("u1", data.getString("user_id"));
    }
}

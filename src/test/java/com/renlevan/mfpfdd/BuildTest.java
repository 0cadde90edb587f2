/*
 * Checks under Robolectric with a plain Application that the linked package name is
 * com.renlevan.mfpfdd and that R.string.w_string_client_id resolves from it.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources and manifest that the build links are the ones the app reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void clientIdIsLinkedUnderTheBaseSdkIds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.renlevan.mfpfdd", context.getPackageName());
        // Only the client id's length, 32 characters, is asserted, not its value.
        assertEquals(32, context.getString(R.string.w_string_client_id).length());
    }
}

/*
 * AndroidX Startup initializer with no dependencies that runs InitTask type 4 on a new thread.
 */
package com.dravator.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

import unnamed.InitTask;

public class SdkInitializer implements Initializer {

    @NonNull
    @Override
    public final Object create(@NonNull Context context) {
        // create returns before the task finishes; the task adds its analytics entry only if it is
        // absent.
        new Thread(new InitTask(4, context)).start();
        return context;
    }

    @NonNull
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}

// Stand-in for the ad SDK's named worker thread (com.bytedance.sdk.component, not served by a registry;
// the SDK ships it under this short name): a plain Thread with a name.
package com.bytedance.sdk.component.uy.a;

public class dl extends Thread {
    public dl(String name) {
        super(name);
    }

    public dl(Runnable runnable, String name) {
        super(runnable, name);
    }

    public dl(ThreadGroup group, Runnable runnable, String name, long stackSize) {
        super(group, runnable, name, stackSize);
    }
}

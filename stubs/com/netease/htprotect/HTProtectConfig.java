// Stand-in for the NetEase anti-cheat SDK (com.netease.htprotect, not served by a registry): init settings.
package com.netease.htprotect;

public class HTProtectConfig {
    private int serverType;
    private String channel;

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}

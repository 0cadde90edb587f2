// Stand-in for the NetEase anti-cheat SDK (com.netease.htprotect, not served by a registry): the result of a token request.
package com.netease.htprotect.result;

public class AntiCheatResult {
    public static final int OK = 200;
    public static final int NOT_INIT = 201;

    public int code;
    public String codeStr;
    public String token;
    public String businessId;
}

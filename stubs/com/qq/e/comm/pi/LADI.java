// Stand-in for the GDT ad SDK (com.qq.e, not served by a registry): a loaded ad with its bidding reports.
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}

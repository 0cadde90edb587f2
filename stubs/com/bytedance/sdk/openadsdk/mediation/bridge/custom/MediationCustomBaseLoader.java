// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): what every custom network's ad adapter reports to the mediation: load
// result, price and the events of the ad, kept here for the mediation to read.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomBaseLoader {
    /** 0 waterfall, 1 client bidding, 2 server bidding. */
    private volatile int biddingType;
    private volatile boolean loaded;
    private volatile boolean shown;
    private volatile double ecpm = -1;
    private volatile int errorCode;
    private volatile String errorMsg;
    private final List<String> events = new ArrayList<>();

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void callLoadSuccess() {
        loaded = true;
        report("load_success");
    }

    public void callLoadSuccess(double price) {
        ecpm = price;
        callLoadSuccess();
    }

    public void callLoadFail(int code, String msg) {
        loaded = false;
        errorCode = code;
        errorMsg = msg;
        report("load_fail");
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded && !shown ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        report(win ? "bid_win" : "bid_lose");
    }

    public void onDestroy() {
        loaded = false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    protected void callShow() {
        shown = true;
        report("show");
    }

    protected synchronized void report(String event) {
        events.add(event);
    }
}

package com.dravator.sdk.ad.framework.adinfo;

/** Bidding type of the winning ad, from the mediation's request bidding type 0/1/2/3/100. */
public enum BiddingType {
    UNKNOWN("unknown"),
    ORDINARY("ordinary"),
    CLIENT("client"),
    SERVER("server"),
    MLLP("mllp"),
    PLDATA("pldata");

    private final String value;

    BiddingType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Mutable record of one ad's identity, estimated revenue and user actions (creation, click, close,
 * reward verification), ordered by creation timestamp. Every field has a plain getter and setter,
 * with no checks linking flags to their timestamps.
 */
package com.dravator.common.types;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.io.Serializable;

public class UserAdRecord implements Serializable, Comparable<UserAdRecord> {

    /* 一、广告基本信息相关 */

    /** 广告追踪id */
    private String adTrackingId;

    /** 广告组广告id */
    private String groupAdUnitId;

    /** 子广告广告id */
    private String childAdUnitId;

    /** 广告类型 */
    private AdType adType;

    /** 广告预估收益 */
    private double ecpm;

    /* 二、行为相关 */

    /** 广告创建日期 */
    private long createDate;

    /** 广告创建时间戳 */
    private long createTimestamp;

    /** 点击 */
    private boolean click;

    /** 点击时间戳 */
    private long clickTimestamp;

    /** 关闭 */
    private boolean close;

    /** 关闭时间戳 */
    private long closeTimestamp;

    /** 是否触发了服务端验证，即那个状态从未验证变到了验证成功或者验证失败 */
    private boolean rewardVerifyCallback;

    /** 是否获得奖励（服务端验证过） */
    private boolean rewardValid;

    /** 服务端验证返回code */
    private int rewardVerifyCode;

    /**
     * Orders records by createTimestamp alone, earliest first: 100 against 200 gives -1, and 200
     * against 100 gives 1. Two records with equal timestamps compare as 0 whatever their other
     * fields, so a TreeSet or TreeMap keyed on records keeps only one of them.
     */
    @Override
    public int compareTo(UserAdRecord o) {
        // Comparing the longs directly avoids the overflow that casting their difference to int
        // could cause.
        if (this.createTimestamp > o.createTimestamp) {
            return 1;
        } else if (this.createTimestamp == o.createTimestamp) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getAdTrackingId() {
        return adTrackingId;
    }

    public String getGroupAdUnitId() {
        return groupAdUnitId;
    }

    public String getChildAdUnitId() {
        return childAdUnitId;
    }

    public AdType getAdType() {
        return adType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public boolean isClick() {
        return click;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public boolean isClose() {
        return close;
    }

    public long getCloseTimestamp() {
        return closeTimestamp;
    }

    public boolean isRewardVerifyCallback() {
        return rewardVerifyCallback;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }

    public int getRewardVerifyCode() {
        return rewardVerifyCode;
    }

    public void setAdTrackingId(String adTrackingId) {
        this.adTrackingId = adTrackingId;
    }

    public void setGroupAdUnitId(String groupAdUnitId) {
        this.groupAdUnitId = groupAdUnitId;
    }

    public void setChildAdUnitId(String childAdUnitId) {
        this.childAdUnitId = childAdUnitId;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * createTimestamp is the only field compareTo reads, so changing it on a record already held
     * in a sorted collection leaves that collection out of order.
     */
    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /**
     * Setting the flag leaves clickTimestamp untouched; it stays 0 until setClickTimestamp runs.
     */
    public void setClick(boolean click) {
        this.click = click;
    }

    public void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    /**
     * As with the click pair, closeTimestamp is independent of the close flag.
     */
    public void setCloseTimestamp(long closeTimestamp) {
        this.closeTimestamp = closeTimestamp;
    }

    public void setRewardVerifyCallback(boolean rewardVerifyCallback) {
        this.rewardVerifyCallback = rewardVerifyCallback;
    }

    /**
     * rewardValid, rewardVerifyCallback and rewardVerifyCode are stored separately and never
     * checked against each other.
     */
    public void setRewardValid(boolean rewardValid) {
        this.rewardValid = rewardValid;
    }

    public void setRewardVerifyCode(int rewardVerifyCode) {
        this.rewardVerifyCode = rewardVerifyCode;
    }

}

/*
 * Pairs a list of text lines with a list of GCGameSkinRedemptionCode entries. Both lists are held
 * by reference exactly as passed to the constructor, the setters or the Builder. equals and
 * hashCode delegate to the lists, so they depend on element order and on each code's own equals.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * The redemption codes of a game and the notes shown above them.
 */
public class GCGameSkinRedemptionCodeInfo {
    private List<String> descs;
    /**
     * The list is held by reference, so adding or removing codes in the caller's list afterwards
     * changes this object's equals and hashCode.
     */
    private List<GCGameSkinRedemptionCode> datas;

    public GCGameSkinRedemptionCodeInfo() {
    }

    public GCGameSkinRedemptionCodeInfo(List<String> descs, List<GCGameSkinRedemptionCode> datas) {
        this.descs = descs;
        this.datas = datas;
    }

    public List<String> getDescs() {
        return descs;
    }

    public void setDescs(List<String> descs)
    {
        this.descs = descs;
    }

    public List<GCGameSkinRedemptionCode> getDatas() {
        return datas;
    }

    public void setDatas(List<GCGameSkinRedemptionCode> datas)
    {
        this.datas = datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCGameSkinRedemptionCodeInfo gCGameSkinRedemptionCodeInfo = (GCGameSkinRedemptionCodeInfo) o;
        // List equality goes element by element in order, so the same codes in another order make
        // two infos unequal.
        return Objects.equals(this.descs, gCGameSkinRedemptionCodeInfo.descs) && Objects.equals(this.datas, gCGameSkinRedemptionCodeInfo.datas);
    }

    @Override
    public int hashCode() {
        // Both lists null give 961. Two empty lists also hash alike, but not to 961, since an
        // empty list's hash is 1.
        return Objects.hash(descs, datas);
    }

    @Override
    public String toString() {
        return "GCGameSkinRedemptionCodeInfo{" +
            "descs='" + descs + "', " +
            "datas='" + datas + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> descs;
        private List<GCGameSkinRedemptionCode> datas;

        public Builder descs(List<String> descs) {
            this.descs = descs;
            return this;
        }

        public Builder datas(List<GCGameSkinRedemptionCode> datas) {
            this.datas = datas;
            return this;
        }

        /**
         * The built object holds the Builder's list references, not copies of them.
         */
        public GCGameSkinRedemptionCodeInfo build() {
            GCGameSkinRedemptionCodeInfo _gCGameSkinRedemptionCodeInfo = new GCGameSkinRedemptionCodeInfo();
            _gCGameSkinRedemptionCodeInfo.setDescs(descs);
            _gCGameSkinRedemptionCodeInfo.setDatas(datas);
            return _gCGameSkinRedemptionCodeInfo;
        }
    }
}

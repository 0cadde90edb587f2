/*
 * Carries one client-update answer as a mutable bean. The all-args constructor, the setters and
 * the nested Builder are three separate ways to fill the same five fields, and none of them checks
 * or copies anything. equals, hashCode and toString each read all five fields, so a field added
 * later must also be added to all three and to Builder.build to keep them consistent.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * A client-update answer: the category, the new version and where to fetch it.
 */
public class GCClientUpdate {
    /**
     * A switch over getUpdateCategory() throws NullPointerException when this is null. That is the
     * state left by the no-arg constructor, or by a Builder whose updateCategory was never called.
     */
    private GCUpdateCategory updateCategory;
    private String newVersionName;
    private String url;
    private String md5;
    /**
     * The list is held by reference, so a later change to the caller's list shows here and changes
     * equals and hashCode. An instance used as a hash key must not have this list modified.
     */
    private List<String> descs;

    public GCClientUpdate() {
    }

    public GCClientUpdate(GCUpdateCategory updateCategory, String newVersionName, String url, String md5, List<String> descs) {
        this.updateCategory = updateCategory;
        this.newVersionName = newVersionName;
        this.url = url;
        this.md5 = md5;
        this.descs = descs;
    }

    public GCUpdateCategory getUpdateCategory() {
        return updateCategory;
    }

    public void setUpdateCategory(GCUpdateCategory updateCategory)
    {
        this.updateCategory = updateCategory;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName)
    {
        this.newVersionName = newVersionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5)
    {
        this.md5 = md5;
    }

    public List<String> getDescs() {
        return descs;
    }

    public void setDescs(List<String> descs)
    {
        this.descs = descs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // GCClientUpdate, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        final GCClientUpdate gCClientUpdate = (GCClientUpdate) o;
        return Objects.equals(this.updateCategory, gCClientUpdate.updateCategory) && Objects.equals(this.newVersionName, gCClientUpdate.newVersionName) && Objects.equals(this.url, gCClientUpdate.url) && Objects.equals(this.md5, gCClientUpdate.md5) && Objects.equals(this.descs, gCClientUpdate.descs);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds each field in this order as result = 31 * result +
        // fieldHash, with null counting as 0. An instance with all five fields null therefore
        // hashes to 31^5 = 28629151.
        return Objects.hash(updateCategory, newVersionName, url, md5, descs);
    }

    @Override
    public String toString() {
        // Every value, the enum and the list included, is wrapped in single quotes. A null field
        // prints as 'null', so null and the text "null" look the same in this output.
        return "GCClientUpdate{" +
            "updateCategory='" + updateCategory + "', " +
            "newVersionName='" + newVersionName + "', " +
            "url='" + url + "', " +
            "md5='" + md5 + "', " +
            "descs='" + descs + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private GCUpdateCategory updateCategory;
        private String newVersionName;
        private String url;
        private String md5;
        private List<String> descs;

        public Builder updateCategory(GCUpdateCategory updateCategory) {
            this.updateCategory = updateCategory;
            return this;
        }

        public Builder newVersionName(String newVersionName) {
            this.newVersionName = newVersionName;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder descs(List<String> descs) {
            this.descs = descs;
            return this;
        }

        public GCClientUpdate build() {
            // Each call makes a new instance from the Builder's current values and leaves those
            // values in place. Calling build twice gives two equal objects that share the same
            // descs list.
            GCClientUpdate _gCClientUpdate = new GCClientUpdate();
            _gCClientUpdate.setUpdateCategory(updateCategory);
            _gCClientUpdate.setNewVersionName(newVersionName);
            _gCClientUpdate.setUrl(url);
            _gCClientUpdate.setMd5(md5);
            _gCClientUpdate.setDescs(descs);
            return _gCClientUpdate;
        }
    }
}

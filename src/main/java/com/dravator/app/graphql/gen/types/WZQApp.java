/*
 * Plain value type holding five string fields, with getters and setters, equality and hashing over
 * all five fields, and a fluent Builder that gathers the same fields. Any field may be null:
 * equals goes through Objects.equals, hashCode goes through Objects.hash, and toString prints a
 * null as the text null.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

public class WZQApp {
    private String icon;
    private String h5;
    private String name;
    private String desc;
    private String apkDownload;

    public WZQApp() {
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public WZQApp(String icon, String h5, String name, String desc, String apkDownload) {
        this.icon = icon;
        this.h5 = h5;
        this.name = name;
        this.desc = desc;
        this.apkDownload = apkDownload;
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5)
    {
        this.h5 = h5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getApkDownload() {
        return apkDownload;
    }

    public void setApkDownload(String apkDownload)
    {
        this.apkDownload = apkDownload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain WZQApp, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        final WZQApp wZQApp = (WZQApp) o;
        return Objects.equals(this.icon, wZQApp.icon) && Objects.equals(this.h5, wZQApp.h5) && Objects.equals(this.name, wZQApp.name) && Objects.equals(this.desc, wZQApp.desc) && Objects.equals(this.apkDownload, wZQApp.apkDownload);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hashes;
        // changing a field after the object is in a hash-based collection changes its hash.
        return Objects.hash(icon, h5, name, desc, apkDownload);
    }

    @Override
    public String toString() {
        // Each field goes through string concatenation, so a null field shows as icon='null' and
        // so on.
        return "WZQApp{" +
            "icon='" + icon + "', " +
            "h5='" + h5 + "', " +
            "name='" + name + "', " +
            "desc='" + desc + "', " +
            "apkDownload='" + apkDownload + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String icon;
        private String h5;
        private String name;
        private String desc;
        private String apkDownload;

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder h5(String h5) {
            this.h5 = h5;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder apkDownload(String apkDownload) {
            this.apkDownload = apkDownload;
            return this;
        }

        /**
         * Creates the object with the no-argument constructor and fills it through the setters.
         * The builder keeps its own values, so a second build() call returns a separate but equal
         * object.
         */
        public WZQApp build() {
            WZQApp _wZQApp = new WZQApp();
            _wZQApp.setIcon(icon);
            _wZQApp.setH5(h5);
            _wZQApp.setName(name);
            _wZQApp.setDesc(desc);
            _wZQApp.setApkDownload(apkDownload);
            return _wZQApp;
        }
    }
}

/*
 * Holds one posted order as five nullable fields: nickanem, avatar, content, an image list and a
 * date-time string. The constructor, the setters and the nested Builder write the fields as given,
 * and equals, hashCode and toString read all five. The spelling nickanem is part of the getter,
 * setter and Builder method names that callers use.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * One posted order: who posted it, the text, images and when (ms since the epoch).
 */
public class GCGameSKinPostingOrders {
    private String nickanem;
    private String avatar;
    private String content;
    /**
     * The list is held by reference and not copied. Adding images to the caller's list later
     * changes this object's equals and hashCode, which breaks lookup if the object is already a
     * key in a hash-based collection.
     */
    private List<String> images;
    /**
     * Kept as a String, so equality and ordering are textual. As strings, "10" sorts before "9",
     * so sorting by this field orders by characters, not by number, once lengths differ.
     */
    private String dateTime;

    public GCGameSKinPostingOrders() {
    }

    public GCGameSKinPostingOrders(String nickanem, String avatar, String content, List<String> images, String dateTime) {
        this.nickanem = nickanem;
        this.avatar = avatar;
        this.content = content;
        this.images = images;
        this.dateTime = dateTime;
    }

    public String getNickanem() {
        return nickanem;
    }

    public void setNickanem(String nickanem)
    {
        this.nickanem = nickanem;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images)
    {
        this.images = images;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, subclasses never count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        final GCGameSKinPostingOrders gCGameSKinPostingOrders = (GCGameSKinPostingOrders) o;
        return Objects.equals(this.nickanem, gCGameSKinPostingOrders.nickanem) && Objects.equals(this.avatar, gCGameSKinPostingOrders.avatar) && Objects.equals(this.content, gCGameSKinPostingOrders.content) && Objects.equals(this.images, gCGameSKinPostingOrders.images) && Objects.equals(this.dateTime, gCGameSKinPostingOrders.dateTime);
    }

    @Override
    public int hashCode() {
        // All five fields null give 31^5 = 28629151.
        return Objects.hash(nickanem, avatar, content, images, dateTime);
    }

    @Override
    public String toString() {
        // The image list prints through the list's own toString, inside the same single quotes as
        // the plain strings.
        return "GCGameSKinPostingOrders{" +
            "nickanem='" + nickanem + "', " +
            "avatar='" + avatar + "', " +
            "content='" + content + "', " +
            "images='" + images + "', " +
            "dateTime='" + dateTime + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String nickanem;
        private String avatar;
        private String content;
        private List<String> images;
        private String dateTime;

        public Builder nickanem(String nickanem) {
            this.nickanem = nickanem;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder images(List<String> images) {
            this.images = images;
            return this;
        }

        public Builder dateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        /**
         * Each call returns a fresh object, but the images list is the same reference the Builder
         * holds, so objects built in turn share it.
         */
        public GCGameSKinPostingOrders build() {
            GCGameSKinPostingOrders _gCGameSKinPostingOrders = new GCGameSKinPostingOrders();
            _gCGameSKinPostingOrders.setNickanem(nickanem);
            _gCGameSKinPostingOrders.setAvatar(avatar);
            _gCGameSKinPostingOrders.setContent(content);
            _gCGameSKinPostingOrders.setImages(images);
            _gCGameSKinPostingOrders.setDateTime(dateTime);
            return _gCGameSKinPostingOrders;
        }
    }
}

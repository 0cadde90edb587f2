/*
 * Pairs a WMessageShowType, TOAST or DIALOG, with the content text of a message for the user.
 * Instances come from the constructors, setters or Builder, and equality and hashing use both
 * fields.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * A message to show to the user.
 */
public class WMessage {
    /**
     * Null when never set; nothing here picks a default show type.
     */
    private WMessageShowType showType;
    private String content;

    public WMessage() {
    }

    public WMessage(WMessageShowType showType, String content) {
        this.showType = showType;
        this.content = content;
    }

    public WMessageShowType getShowType() {
        return showType;
    }

    public void setShowType(WMessageShowType showType)
    {
        this.showType = showType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Enum values compare by identity inside Objects.equals, so two messages are equal only
        // when they have the same show type and equal content.
        final WMessage wMessage = (WMessage) o;
        return Objects.equals(this.showType, wMessage.showType) && Objects.equals(this.content, wMessage.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(showType, content);
    }

    @Override
    public String toString() {
        // Prints the enum constant's name, for example WMessage{showType='TOAST', content='Hi'}.
        return "WMessage{" +
            "showType='" + showType + "', " +
            "content='" + content + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private WMessageShowType showType;
        private String content;

        public Builder showType(WMessageShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public WMessage build() {
            WMessage _wMessage = new WMessage();
            _wMessage.setShowType(showType);
            _wMessage.setContent(content);
            return _wMessage;
        }
    }
}

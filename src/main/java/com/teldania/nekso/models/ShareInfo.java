/*
 * Subject and content of something to share, fixed once built since there are no setters. Builder
 * collects both, and build passes them to the constructor.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * What the user shares: a subject and the text itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ShareInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String subject;
    private String content;

    public ShareInfo() {
    }

    /**
     * Either value may be null; a null one is left out of the JSON written.
     */
    public ShareInfo(String subject, String content) {
        this.subject = subject;
        this.content = content;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ShareInfo {" +
                "subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * A value never set stays null in the result.
     */
    public static final class Builder {
        private String subject;
        private String content;

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call returns a new ShareInfo, so the builder can be reused.
         */
        public ShareInfo build() {
            return new ShareInfo(subject, content);
        }
    }
}

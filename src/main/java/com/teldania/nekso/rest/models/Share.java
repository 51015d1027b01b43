/*
 * Jackson DTO of text to share, a subject and a content, read from private fields and turned into
 * the app's ShareInfo by to(). Unknown JSON properties are ignored.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.ShareInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Share implements Convertible<ShareInfo> {
    private static final long serialVersionUID = 8774L;

    private String subject;
    private String content;

    public Share() {
    }

    /**
     * Copies both fields as they are; a field missing from the JSON reaches the builder as null.
     */
    @Override
    public ShareInfo to() {
        return new ShareInfo.Builder()
                .setSubject(subject)
                .setContent(content)
                .build();
    }
}

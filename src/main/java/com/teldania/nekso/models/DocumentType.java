package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A kind of identity document. The server sends only ids, so the name is often the id itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class DocumentType implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String name;

    public DocumentType() {
    }

    public DocumentType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DocumentType {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

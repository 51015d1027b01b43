/*
 * Abstract base for messages keyed by id and ordered by timestamp. Jackson writes an "@class"
 * property holding the minimal class name so subclasses can be read back polymorphically, and it
 * stores the timestamp under "ts".
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public abstract class Message<T> implements Serializable {

    private static final long serialVersionUID = 8774;

    protected String id;

    /**
     * The message's timestamp.  Messages will be ordered based on their timestamps.
     */
    @JsonProperty("ts")
    protected long timestamp;

    public Message() {

    }

    public Message(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @JsonIgnore
    public T putTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Unchecked cast: T is expected to be the concrete subclass so callers can chain calls. If
        // it is not, the ClassCastException surfaces where the result is used.
        return (T)this;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Message that = (Message) o;

        // Equality is the id plus the exact runtime class. Two messages of the same class with
        // null ids are equal, and hashCode uses the id alone to match.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return "Message {" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}

/*
 * Models a text message exchanged during an ongoing trip, adding sender id, sender name, a message
 * type and the text to the id and timestamp kept by Message. Instances come either from the full
 * constructor or from the nested Builder, which gathers values through chained setters and passes
 * them to that constructor in build. Equality depends only on the inherited id.
 */
package com.teldania.nekso.models;

/**
 * A trip on going text message
 *
 */
public final class TalkMessage extends Message<TalkMessage> {
    private String actorId;

    private String actorName;

    private OngoingMessageType messageType;

    private String message;

    public TalkMessage() {
    }

    public TalkMessage(String id, long timestamp, String actorId,
                       String actorName, OngoingMessageType messageType, String message) {
        // Hands id and timestamp to the Message constructor before this class sets its own four
        // fields.
        super(id, timestamp);
        this.actorId = actorId;
        this.actorName = actorName;
        this.messageType = messageType;
        this.message = message;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public OngoingMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(OngoingMessageType messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal when their ids are equal or both null; timestamp, sender, type
        // and text are ignored.
        boolean result = true;

        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                TalkMessage that = (TalkMessage) o;

                if (id != null) {
                    result = id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "TalkMessage {" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                ", actorId='" + actorId + '\'' +
                ", actorName='" + actorName + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }

    /**
     * Builder to create {@code TalkMessage} instances
     */
    public static class Builder {
        private String id;

        /**
         * Stays 0 if setTimestamp is never called before build.
         */
        private long timestamp;

        private String actorId;

        private String actorName;

        private OngoingMessageType messageType;

        private String message;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setActorId(String actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setActorName(String actorName) {
            this.actorName = actorName;
            return this;
        }

        public Builder setMessageType(OngoingMessageType messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Setters may be called in any order or skipped, and build copies whatever was set, so
         * unset strings and the type stay null. Each call returns a new TalkMessage, so one
         * builder can produce several messages.
         */
        public TalkMessage build() {
            return new TalkMessage(id, timestamp, actorId, actorName,
                    messageType, message);
        }
    }
}

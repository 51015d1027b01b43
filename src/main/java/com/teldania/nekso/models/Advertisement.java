/*
 * Describes an advertisement by id, source, an optional type and a show flag that starts true.
 * Instances come from the constructors or the nested Builder. After construction only the show
 * flag can be changed. The nested Type enum lists the kinds of content an advertisement can point
 * to.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/**
 * Advertisement data model.
 */
public final class Advertisement implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * Advertise's identification.
     */
    private String id;

    /**
     * Advertise's source.
     */
    private String source;

    /**
     * Advertise's action.
     */
    private Type type;

    /**
     * True if show the advertise, false if not.
     */
    private boolean show = true;

    /**
     * The field initializer still applies here, so show is true while id, source and type are
     * null.
     */
    public Advertisement() {}

    /**
     * The parameter named action is stored as the type.
     */
    public Advertisement(String id,
                         String source,
                         Type action,
                         boolean show) {
        this.id = id;
        this.source = source;
        this.type = action;
        this.show = show;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public Type getType() {
        return type;
    }

    public boolean hasAction() {
        // Reports whether a type was given; a null type means no action.
        return type != null;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String toString() {
        // Prints the type under the label "action", matching the constructor parameter name.
        return "Advertisement {" +
                "id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", action=" + type +
                ", show=" + show +
                '}';
    }

    public enum Type {

        /**
         * Advertise promotion type.
         */
        PROMOTION,

        /**
         * Advertise unread promotion type.
         */
        UNREAD_PROMOTION,

        /**
         * Advertise reward type.
         */
        REWARD,

        /**
         * Advertise achievement type.
         */
        ACHIEVEMENT,

        /**
         * Advertise trusted network type.
         */
        TRUSTED_NETWORK,

        /**
         * Advertise communication type.
         */
        COMMUNICATION;

        private static final long serialVersionUID = 8774L;
    }

    public static class Builder {

        private String id;
        private String source;
        private Type type;
        /**
         * Defaults to true, as in Advertisement, so an advertisement built without setShow is
         * shown.
         */
        private boolean show = true;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setShow(boolean show) {
            this.show = show;
            return this;
        }

        public Advertisement build() {
            // Unset id, source and type pass through as null.
            return new Advertisement(
                    id,
                    source,
                    type,
                    show
            );
        }

    }
}

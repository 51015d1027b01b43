package com.teldania.nekso.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A picture of a user: the local file to upload (path), its id on the server once uploaded, or a
 * social network picture (url).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Image implements Serializable, Parcelable {

    private static final long serialVersionUID = 8774L;

    private String id;
    private Type type;
    private String userId;
    private String path;
    private String url;
    /**
     * True when the social network has only its default picture for the user.
     */
    private boolean silhouette;
    private boolean uploaded;

    public Image() {}

    public Image(final String id,
                 final Type type,
                 final String userId,
                 final String path) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.path = path;
    }

    protected Image(Parcel in) {
        id = in.readString();
        String typeName = in.readString();
        type = typeName != null ? Type.valueOf(typeName) : null;
        userId = in.readString();
        path = in.readString();
        url = in.readString();
        silhouette = in.readByte() != 0;
        uploaded = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSilhouette() {
        return silhouette;
    }

    public void setSilhouette(boolean silhouette) {
        this.silhouette = silhouette;
    }

    /**
     * Fluent setter; returns this.
     */
    public Image uploaded(boolean uploaded) {
        this.uploaded = uploaded;
        return this;
    }

    /**
     * Fluent setter; returns this, so a file path can be mapped onto the image it belongs to.
     */
    public Image putPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * An image sent for upload equals the one the upload returns: the server id is new, so only
     * the type, the user and the local path are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;

        final Image that = (Image) o;

        return type == that.type
                && (userId != null ? userId.equals(that.userId) : that.userId == null)
                && (path != null ? path.equals(that.path) : that.path == null);
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Image {" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", userId='" + userId + '\'' +
                ", path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", silhouette=" + silhouette +
                ", uploaded=" + uploaded +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses write only these fields, so a parcelled BitmapImage comes back as an Image.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type != null ? type.name() : null);
        dest.writeString(userId);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeByte((byte) (silhouette ? 1 : 0));
        dest.writeByte((byte) (uploaded ? 1 : 0));
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * The name is sent as the picture's type when it is uploaded.
     */
    public enum Type {
        PROFILE, CAR, CORPORATE;

        private static final long serialVersionUID = 8774L;
    }

    public static final class Builder {
        private String id;
        private Type type;
        private String userId;
        private String path;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Image build() {
            return new Image(id, type, userId, path);
        }
    }
}

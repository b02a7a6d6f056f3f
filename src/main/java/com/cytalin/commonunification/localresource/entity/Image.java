/*
 * A plain serializable record of one image: an id, a local file path, and the bucket name and id
 * it belongs to, each a String with a getter and setter and no checks.
 */
package com.cytalin.commonunification.localresource.entity;

import java.io.Serializable;

/**
 * 媒体库中的一张图片
 */
public class Image implements Serializable {

    private String _id;
    /**
     * The file path the image is read from; nothing here checks that it exists.
     */
    private String localPath;
    private String bucket_display_name;
    private String bucket_id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }
}

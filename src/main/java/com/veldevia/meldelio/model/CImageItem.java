/*
 * Serializable image-post record passed between screens in intent extras; its two transient flags
 * are dropped by Java serialization and come back false.
 */
package com.veldevia.meldelio.model;

import java.io.Serializable;

public class CImageItem implements Serializable {

    public String id;
    public String uid;
    public String tags;
    public String author;
    public String url;
    public String smallSizeUrl;
    public String mediumSizeUrl;
    public long likes = 0;
    public transient boolean isLiked = false;
    public transient boolean isFollowingUser = false;
}

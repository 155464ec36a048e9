/*
 * Profile data for one user: identity, text, thumbnail, and post, follower and following counts.
 */
package com.veldevia.meldelio.model;

public class UserProfile {

    public String uid;
    public String name;
    public String description;
    public String thumbnail;
    public long postsCount = 0;
    public long followerCount = 0;
    public long followingCount = 0;

    public UserProfile() {
    }
}

/*
 * Holds a post id and its like count, defaulting to zero.
 */
package com.veldevia.meldelio.model;

public class PostSummary {

    public String id;
    public long likes = 0;

    public PostSummary() {
    }
}

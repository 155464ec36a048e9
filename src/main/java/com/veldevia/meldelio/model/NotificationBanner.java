/*
 * Plain data holder for an in-app banner: message, link target, colors and an expiry value.
 */
package com.veldevia.meldelio.model;

public class NotificationBanner {

    public long id;
    public long expiry;
    public String actionUrl;
    public String message;
    public String textColorHex;
    public String backgroundColorHex;

    public NotificationBanner() {
    }
}

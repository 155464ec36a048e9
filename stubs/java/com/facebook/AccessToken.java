package com.facebook;

import java.util.Date;

/**
 * Stand-in for the Facebook SDK's AccessToken: DEFAULT_EXPIRATION_TIME is its default expiry date.
 */
public class AccessToken {
    public static final Date DEFAULT_EXPIRATION_TIME = new Date(Long.MAX_VALUE);
}

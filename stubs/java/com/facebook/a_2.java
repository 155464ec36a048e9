package com.facebook;

import java.util.Date;

/**
 * Stand-in for the Facebook SDK's AccessToken (obfuscated name a_2): n is its default expiry date.
 */
public class a_2 {
    public static final Date n = new Date(Long.MAX_VALUE);
}

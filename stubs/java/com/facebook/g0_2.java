package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile (obfuscated name g0_2): j is its log tag.
 */
public class g0_2 {
    public static final String j = "Profile";
}

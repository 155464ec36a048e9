package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken: a type only.
 */
public class AccessToken {
}

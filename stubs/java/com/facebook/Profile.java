package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile: a type only.
 */
public class Profile {
}

package com.facebook;

/**
 * Stand-in for the Facebook SDK's ProfileManager (obfuscated name i0_2): d.o() is the shared
 * manager, a(profile, save) sets the current profile.
 */
public class i0_2 {
    public static final i0_2 d = new i0_2();
    public g0_2 currentProfile;

    public i0_2 o() {
        return this;
    }

    public void a(g0_2 profile, boolean save) {
        currentProfile = profile;
    }
}

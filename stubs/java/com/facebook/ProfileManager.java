package com.facebook;

/**
 * Stand-in for the Facebook SDK's ProfileManager: Companion.getInstance() is the shared manager,
 * setCurrentProfile(profile, writeToCache) sets the current profile.
 */
public class ProfileManager {
    public static final Companion Companion = new Companion();
    private static final ProfileManager instance = new ProfileManager();
    public Profile currentProfile;

    public static class Companion {
        public ProfileManager getInstance() {
            return instance;
        }
    }

    public void setCurrentProfile(Profile profile, boolean writeToCache) {
        // Ignores writeToCache, which in the SDK caches the profile.
        currentProfile = profile;
    }
}

/*
 * Four final fields, set only by the constructor.
 */
package account;

/**
 * Stand-in for Firebase Auth's UserProfileChangeRequest (not served): the new display name and
 * photo URL, and whether each is to be removed.
 */
public class ProfileUpdate {
    public final String displayName;
    public final String photoUrl;
    public final boolean removeDisplayName;
    public final boolean removePhotoUrl;

    public ProfileUpdate(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhotoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUrl = removePhotoUrl;
    }
}

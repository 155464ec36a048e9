/*
 * Holds the share arguments until a permission answer arrives. On a grant it passes them unchanged
 * to AppUtils.shareQuote with a final true; on a denial it does nothing, so no share happens and
 * nothing is shown.
 */
package app.status.util;

import android.content.Context;

import permissions.PermissionRequest;

/**
 * The callback AppUtils.requestMediaPermission hands to its PermissionRequest: once the
 * permission is granted, the file is shared to the target package, or to any app when that is
 * null.
 */
public class ShareAfterPermission implements PermissionRequest.Callback {
    private final Context context;
    private final String filePath;
    private final String targetPackage;
    private final boolean isUri;

    public ShareAfterPermission(Context context, String filePath, String targetPackage, boolean isUri) {
        this.context = context;
        this.filePath = filePath;
        this.targetPackage = targetPackage;
        this.isUri = isUri;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            AppUtils.shareQuote(context, filePath, targetPackage, isUri, true);
        }
    }
}

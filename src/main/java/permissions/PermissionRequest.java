/*
 * Collects permission names through add, which drops the ones this API level does not use; request
 * then splits them into granted and missing. Missing permissions go to a headless RequestFragment
 * added to the activity, which launches the system dialog, removes itself and reports one combined
 * answer. A context that is not a FragmentActivity gets false at once.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Asks for runtime permissions and tells the callback whether all of them were granted.
 * Permissions that the running Android version does not apply are left out: the media
 * permissions before API 33, the external-storage ones from API 33 on. When everything left is
 * already granted the callback runs at once; otherwise the activity (a FragmentActivity) shows
 * the system request.
 */
public class PermissionRequest {

    public interface Callback {
        void onResult(boolean granted);
    }

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest add(String... names) {
        for (String name : names) {
            boolean media = name.equals(Manifest.permission.READ_MEDIA_IMAGES)
                    || name.equals(Manifest.permission.READ_MEDIA_VIDEO);
            boolean storage = name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // For example, on API 33 READ_MEDIA_IMAGES is kept and WRITE_EXTERNAL_STORAGE is
            // dropped; on API 30 it is the reverse. Any other permission is always kept.
            if (media ? Build.VERSION.SDK_INT >= 33 : !storage || Build.VERSION.SDK_INT < 33) {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(Callback callback) {
        ArrayList<String> missing = new ArrayList<>();
        // Every call checks each permission again, so permissions granted earlier are not asked
        // for twice.
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // An empty list, including one that add left empty, counts as granted.
            callback.onResult(true);
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "permission_request").commitAllowingStateLoss();
        } else {
            callback.onResult(false);
        }
    }

    /** Headless fragment that shows the system request and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        /**
         * Registered in a field initializer so the launcher exists before the fragment is created,
         * as registerForActivityResult requires.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) { // re-created without a request to make
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onAnswer(Map<String, Boolean> result) {
            // Removes itself first, so the fragment is gone whatever the callback does.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                // Every answer must be true. An empty result, as when the request is interrupted,
                // counts as a denial.
                callback.onResult(!result.isEmpty() && !result.containsValue(false));
            }
        }
    }
}

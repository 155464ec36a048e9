/*
 * Each callback reads from or writes to the wrapped activity. Banner JSON is parsed with Gson into
 * activity.pendingList, and one banner is shown in the notification bar. Update-info results start
 * the update flow guarded by activity.isDialogShown and the info object's flowStarted flag.
 * Otherwise they show the notice dialog when the install status is 11 (downloaded). Tab titles are
 * looked up in activity.tabTitles by position.
 */
package meldelio;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.veldevia.meldelio.MainActivity;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.NotificationBanner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;

import com.google.android.play.core.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * One object handles sign-out completion, banner responses, update-info results and tab titles for
 * the same activity.
 */
public final class MainActivityListener implements OnSuccessListener, OnCompleteListener, Response.Listener,
        TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity activity = this.activity;
        activity.getClass();
        Toasty.success(activity, "Successfully signed out!").show();
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray array = (JSONArray) response;
        MainActivity activity = this.activity;
        activity.getClass();
        List<NotificationBanner> banners = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Arrays.asList gives a fixed-size list; if parsing throws, banners stays the empty
            // list and no bar is shown.
            banners = Arrays.asList(gson.fromJson(array.toString(), NotificationBanner[].class));
        } catch (Exception ignored) {

        }
        // Each response replaces pendingList, even with an empty list after a parse failure.
        activity.pendingList = banners;
        if (activity.pendingList != null && !activity.pendingList.isEmpty()) {
            try {
                // Only the first banner whose expiry (epoch milliseconds) has not passed is
                // displayed; the rest stay in pendingList.
                Optional<NotificationBanner> optionalNotification = activity.pendingList.stream()
                        .filter(banner -> banner.expiry > System.currentTimeMillis())
                        .findFirst();
                if (optionalNotification.isPresent()) {
                    NotificationBanner notice = optionalNotification.get();
                    View nLayout = activity.findViewById(R.id.notificationBar);
                    TextView tv = activity.findViewById(R.id.noticeText);
                    tv.setText(notice.message);
                    tv.setSelected(true);
                    // The close button only hides the bar; pendingList is left unchanged.
                    activity.findViewById(R.id.closeButton).setOnClickListener(v -> nLayout.setVisibility(View.GONE));
                    if (notice.actionUrl != null && !notice.actionUrl.isEmpty()) {
                        // Without a non-empty actionUrl no click listener is set on the bar here.
                        nLayout.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notice.actionUrl))));
                    }
                    nLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        MainActivity activity = this.activity;
        activity.getClass();
        int availability = appUpdateInfo.availability;
        // For any availability other than 2 no flow is started, but a downloaded update (status
        // 11) still shows the notice dialog.
        if (availability != 2) {
            if (appUpdateInfo.installStatus == 11) {
                activity.showNoticeDialog();
            }
            return;
        }
        PendingIntent intent = appUpdateInfo.pendingIntentFor(AppUpdateOptions.defaults());
        // If there is no pending intent for the default options, the same downloaded check
        // applies.
        if (intent == null) {
            if (appUpdateInfo.installStatus == 11) {
                activity.showNoticeDialog();
            }
            return;
        }
        try {
            // isDialogShown is set before the remaining checks, so once this point is reached,
            // later results return here even if no flow was started or sending failed.
            if(activity.isDialogShown) return;
            activity.isDialogShown = true;
            AppUpdateOptions updateOptions = AppUpdateOptions.defaults();
            PendingIntent pendingIntent = appUpdateInfo.pendingIntentFor(updateOptions);
            // flowStarted on this info object stops the flow from being started twice from the
            // same result.
            if (pendingIntent == null || appUpdateInfo.flowStarted) {
                return;
            }
            appUpdateInfo.flowStarted = true;
            // The result comes back to the activity with request code 2; a SendIntentException is
            // ignored, which leaves both flags set.
            activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(updateOptions).getIntentSender(), 2, null, 0, 0, 0, null);
        }  catch (IntentSender.SendIntentException ignored) { }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must be below tabTitles.length, otherwise an ArrayIndexOutOfBoundsException is
        // thrown.
        tab.setText(activity.tabTitles[position]);
    }
}

package meldelio;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.applovin.impl.mediation.l_2;
import com.facebook.internal.o0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.n_2;
import com.veldevia.meldelio.MainActivity;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.NotificationBanner;

import compat.ContextHelper;

import es.dmoral.toasty.R$color;
import es.dmoral.toasty.R$drawable;

import messages.MessageDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.ResponseListener;

import org.json.JSONArray;

import tasks.SuccessCallback;

import update.UpdateInfo;
import update.UpdateOptions;

import utils.CommonUtils;

/**
 * One object handles sign-out completion, banner responses and update-info results for the same
 * activity.
 */
public final class MainActivityListener implements SuccessCallback, OnCompleteListener, ResponseListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        int requestCode = MainActivity.ROOT_REQUEST_CODE;
        MainActivity activity = this.activity;
        activity.getClass();
        Typeface typeface = MessageDialogs.typeface;
        MessageDialogs.makeToast(activity, "Successfully signed out!", CommonUtils.loadDrawable(activity, R$drawable.ic_check_white_24dp), ContextHelper.getColor(activity, R$color.successColor), ContextHelper.getColor(activity, R$color.defaultTextColor), true).show();
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onBannersReceived(Object response) {
        JSONArray array = (JSONArray) response;
        int requestCode = MainActivity.ROOT_REQUEST_CODE;
        MainActivity activity = this.activity;
        activity.getClass();
        // Starts empty, so a parse failure leaves pendingList empty and no banner is shown.
        List<NotificationBanner> l = new ArrayList<>();
        try {
            n_2 gson = new n_2();
            l = Arrays.asList((NotificationBanner[]) gson.b(NotificationBanner[].class, array.toString()));
        } catch (Exception ignored) {

        }
        activity.pendingList = l;
        if (activity.pendingList != null && !activity.pendingList.isEmpty()) {
            try {
                // Only the first banner passing the filter is displayed; the rest stay in
                // pendingList.
                Optional<NotificationBanner> optionalNotification = activity.pendingList.stream()
                        .filter(new l_2(1))
                        .findFirst();
                if (optionalNotification.isPresent()) {
                    NotificationBanner notice = optionalNotification.get();
                    View nLayout = activity.findViewById(R.id.notificationBar);
                    TextView tv = activity.findViewById(R.id.noticeText);
                    tv.setText(notice.message);
                    tv.setSelected(true);
                    activity.findViewById(R.id.closeButton).setOnClickListener(new o0_2(nLayout, 6));
                    // The bar is clickable only when the banner has a non-empty action URL.
                    if (notice.actionUrl != null && !notice.actionUrl.isEmpty()) {
                        nLayout.setOnClickListener(new handlers.ViewClickHandler(2, activity, notice));
                    }
                    // Made visible last, so an exception in any earlier step leaves the bar not
                    // shown.
                    nLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onSuccess(Object result) {
        UpdateInfo appUpdateInfo = (UpdateInfo) result;
        int requestCode = MainActivity.ROOT_REQUEST_CODE;
        MainActivity activity = this.activity;
        activity.getClass();
        int availability = appUpdateInfo.availability;
        // Any availability other than 2 only checks install status 11, which opens the
        // confirmation dialog.
        if (availability != 2) {
            if (appUpdateInfo.installStatus == 11) {
                activity.showConfirmationDialog();
            }
            return;
        }
        PendingIntent intent = appUpdateInfo.pendingIntentFor(UpdateOptions.defaults());
        // With no intent for the default options the flow cannot start; the same status-11 check
        // applies.
        if (intent == null) {
            if (appUpdateInfo.installStatus == 11) {
                activity.showConfirmationDialog();
            }
            return;
        }
        try {
            // isDialogShown and flowStarted both stop the flow from launching twice. isDialogShown
            // is set before the second intent check, so a null intent there still blocks later
            // attempts.
            if(activity.isDialogShown) return;
            activity.isDialogShown = true;
            UpdateOptions updateOptions = UpdateOptions.defaults();
            PendingIntent pendingIntent = appUpdateInfo.pendingIntentFor(updateOptions);
            if (pendingIntent == null || appUpdateInfo.flowStarted) {
                return;
            }
            appUpdateInfo.flowStarted = true;
            // Request code 2 identifies this result in the activity's result callback; a failed
            // send is ignored.
            activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(updateOptions).getIntentSender(), 2, null, 0, 0, 0, null);
        }  catch (IntentSender.SendIntentException ignored) { }
    }
}

/*
 * Called with the text from the feedback form. It builds a mailto: intent with the app name in the
 * subject and offers the e-mail apps in a chooser.
 */
package rating;

import android.content.Intent;
import android.net.Uri;

import com.veldevia.meldelio.MainActivity;
import com.veldevia.meldelio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the feedback written in the rating dialog's form and opens an e-mail app with it,
 * signed with the user's name.
 */
public final class RatingListener implements Function1<String, Unit> {
    private final MainActivity activity;
    private final String name;

    public RatingListener(MainActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public Unit invoke(String feedback) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        // The name follows a blank line only when it is non-null and non-empty; otherwise the
        // feedback is sent alone.
        intent.putExtra(Intent.EXTRA_TEXT, name == null || name.isEmpty() ? feedback : feedback + "\n\n" + name);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)));
        return Unit.INSTANCE;
    }
}

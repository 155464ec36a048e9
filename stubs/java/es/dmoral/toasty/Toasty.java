package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for Toasty (GrenderG/Toasty, not served): coloured toasts whose view is a plain text
 * view, so getView() stays non-null as with the real library.
 */
public class Toasty {
    private static Typeface currentTypeface = Typeface.DEFAULT;

    public static Toast success(Context context, int message) {
        return success(context, context.getString(message));
    }

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, null, Color.rgb(0x38, 0x8E, 0x3C), Color.WHITE, true);
    }

    public static Toast error(Context context, int message) {
        return error(context, context.getString(message));
    }

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, null, Color.rgb(0xD5, 0, 0), Color.WHITE, true);
    }

    public static Toast info(Context context, int message) {
        return info(context, context.getString(message), true);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, true);
    }

    public static Toast info(Context context, int message, boolean withIcon) {
        return info(context, context.getString(message), withIcon);
    }

    public static Toast info(Context context, CharSequence message, boolean withIcon) {
        return custom(context, message, null, Color.rgb(0x3F, 0x51, 0xB5), Color.WHITE, withIcon);
    }

    public static Toast normal(Context context, int message, boolean withIcon) {
        return custom(context, context.getString(message), null, Color.rgb(0x35, 0x35, 0x35), Color.WHITE, withIcon);
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               boolean withIcon) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(textColor);
        view.setTypeface(currentTypeface);
        view.setBackgroundColor(tintColor);
        view.setPadding(24, 16, 24, 16);
        // Every preset above passes a null icon, so no icon is ever drawn here; the Toasty library
        // shows its own icon for success, error, info and normal when withIcon is true.
        if (withIcon && icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}

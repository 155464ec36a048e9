/*
 * Applies the materialThemeOverlay attribute of a view's style as a ContextThemeWrapper around the
 * given context. The view's own theme attribute is reapplied on top of the overlay. The original
 * context is returned when no overlay is set or the same one is already applied.
 */
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayThemeAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAtArr = context.obtainStyledAttributes(attrs, overlayThemeAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResource = overlayAtArr.getResourceId(0, 0);
        overlayAtArr.recycle();
        // Checking the wrapper's theme resource id keeps the same overlay from being wrapped twice
        // when the method runs again on a context it returned.
        boolean overlayAlreadyApplied = context instanceof ContextThemeWrapper && (((ContextThemeWrapper) context).getThemeResId() == themeOverlayResource);
        if (themeOverlayResource != 0 && !overlayAlreadyApplied) {
            ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, themeOverlayResource);
            TypedArray themeAtArr = context.obtainStyledAttributes(attrs, themeAttrs);
            int contextThemeOverride = themeAtArr.getResourceId(0, 0);
            int themeResource = themeAtArr.getResourceId(1, 0);
            themeAtArr.recycle();
            // android:theme takes precedence, and the library's theme attribute is used only when
            // android:theme is unset.
            if (contextThemeOverride == 0) {
                contextThemeOverride = themeResource;
            }
            if (contextThemeOverride != 0) {
                // force=true lets the view's theme override values the overlay already set.
                themeOverlayContext.getTheme().applyStyle(contextThemeOverride, true);
            }
            return themeOverlayContext;
        } else {
            return context;
        }
    }
}

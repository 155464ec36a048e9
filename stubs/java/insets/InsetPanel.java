package insets;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for an SDK view that keeps the system window insets it is given (not identified, not
 * served): applyInsets pads it by the left, top and right insets.
 */
public class InsetPanel extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetPanel(Context context) {
        super(context);
    }

    public void applyInsets() {
        setPadding(insetLeft, insetTop, insetRight, getPaddingBottom());
    }
}

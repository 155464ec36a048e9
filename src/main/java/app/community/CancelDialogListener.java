/*
 * Dialog click listener that cancels the dialog for whichever button was pressed.
 */
package app.community;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

/*
 * Dialog button listener that does nothing; the dialog's own button handling still closes it.
 */
package app.handlers;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

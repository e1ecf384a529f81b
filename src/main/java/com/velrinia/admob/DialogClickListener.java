/*
 * Click handler for the exit dialog's confirm button: it sets the static AdsCore.exitDialogEnabled
 * flag back to true, then finishes the core's activity.
 */
package com.velrinia.admob;

import android.content.DialogInterface;

/** The exit dialog's "Exit": ends the activity. */
final class DialogClickListener implements DialogInterface.OnClickListener {
    private final AdsCore core;

    DialogClickListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdsCore.exitDialogEnabled = true;
        this.core.activity.finish();
    }
}

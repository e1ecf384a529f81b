/*
 * Click handler for the exit dialog's negative button: like the confirm and cancel handlers it
 * sets AdsCore.exitDialogEnabled to true, then calls openMoreApps.
 */
package com.velrinia.admob;

import android.content.DialogInterface;

/** The exit dialog's "More": opens more apps. */
final class DialogNegativeListener implements DialogInterface.OnClickListener {
    private final AdsCore core;

    DialogNegativeListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdsCore.exitDialogEnabled = true;
        this.core.openMoreApps();
    }
}

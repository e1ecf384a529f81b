package com.velrinia.admob;

import android.content.DialogInterface;

/** The exit dialog's "Cancel": closes the dialog and clears the exit request. */
final class DialogNeutralListener implements DialogInterface.OnClickListener {
    private final AdsCore core;

    DialogNeutralListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdsCore.exitDialogEnabled = true;
        AdsCore.clearExitRequest(this.core);
        dialog.dismiss();
    }
}

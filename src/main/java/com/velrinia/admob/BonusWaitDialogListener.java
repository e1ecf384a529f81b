package com.velrinia.admob;

import android.content.DialogInterface;

/** The "come back in 3 minutes" dialog's "OK": closes it. */
final class BonusWaitDialogListener implements DialogInterface.OnClickListener {

    BonusWaitDialogListener(AdsCore core) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

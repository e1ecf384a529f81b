package com.velrinia.admob;

import android.content.DialogInterface;

/**
 * The house popup shown on exit: once it is closed, the exit dialog follows.
 */
final class ExitPopupRunnable extends PopupRunnable {

    ExitPopupRunnable(AdsCore core) {
        super(core);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        AdsCore.runIfReady(this.core, this.core.activity);
    }
}

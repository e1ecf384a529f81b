/*
 * Builds and shows a non-cancelable AlertDialog offering more games, with one object acting as
 * both the Runnable that shows it and the listener for its two buttons. Right after showing, run
 * calls AdsCore.disablePopup. Only the positive button opens more apps; the negative one just lets
 * the dialog close. ExitPopupRunnable overrides onClick to chain the exit dialog.
 */
package com.velrinia.admob;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the house popup, which offers more apps, and lets it skip its next turn.
 */
class PopupRunnable implements Runnable, DialogInterface.OnClickListener {
    final AdsCore core;

    PopupRunnable(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this.core.activity);
        dialog.setTitle("More Games");
        dialog.setMessage("Try our other games!");
        dialog.setPositiveButton("Open", this);
        dialog.setNegativeButton("Close", this);
        // Back presses and outside taps cannot close it, so it closes only through a button, which
        // always reaches onClick.
        dialog.setCancelable(false);
        dialog.show();
        AdsCore.disablePopup(this.core);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.core.openMoreApps();
        }
    }
}

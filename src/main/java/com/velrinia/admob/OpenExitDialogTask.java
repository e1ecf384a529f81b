/*
 * Runnable that captures an AdsCore and an Activity when built and, when run, passes both to
 * AdsCore.openExitDialog.
 */
package com.velrinia.admob;

import android.app.Activity;

final class OpenExitDialogTask implements Runnable {
    private final AdsCore  core;
    private final Activity activity;

    OpenExitDialogTask(AdsCore core, Activity activity) {
        this.core     = core;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdsCore.openExitDialog(this.core, this.activity);
    }
}

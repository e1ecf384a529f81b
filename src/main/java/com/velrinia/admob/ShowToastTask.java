/*
 * Runnable that shows a short toast on the core's activity with "Popup " followed by the index
 * given at construction, for example "Popup 2" for index 2.
 */
package com.velrinia.admob;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
    private final AdsCore core;
    private final int     buttonIndex;

    ShowToastTask(AdsCore core, int buttonIndex) {
        this.core        = core;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void run() {
        Toast.makeText(this.core.activity, "Popup " + this.buttonIndex, Toast.LENGTH_SHORT).show();
    }
}

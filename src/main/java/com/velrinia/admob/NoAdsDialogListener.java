package com.velrinia.admob;

import android.content.DialogInterface;

/** The "No ads" dialog's "OK": that dialog is not shown again. */
final class NoAdsDialogListener implements DialogInterface.OnClickListener {
    private final AdsCore core;

    NoAdsDialogListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.core.noAdsNotified = true;
    }
}

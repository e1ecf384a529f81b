package com.velrinia.admob;

import android.content.DialogInterface;

/** The bonus dialog's "OK": shows the rewarded ad. */
final class BonusDialogTask implements DialogInterface.OnClickListener {
    private final AdsCore core;

    BonusDialogTask(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdsCore.showRewardedIfLoaded(this.core);
    }
}

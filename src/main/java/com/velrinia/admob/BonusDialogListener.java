/*
 * Click handler for the bonus dialog's confirm button: each click asks AdsCore, through
 * showRewardedIfLoaded, to show its rewarded ad.
 */
package com.velrinia.admob;

import android.content.DialogInterface;

/** The bonus dialog's "OK": shows the rewarded ad. */
final class BonusDialogListener implements DialogInterface.OnClickListener {
    private final AdsCore core;

    BonusDialogListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdsCore.showRewardedIfLoaded(this.core);
    }
}

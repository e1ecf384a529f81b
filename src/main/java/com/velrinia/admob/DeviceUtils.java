/*
 * Returns the device identifier that TelephonyManager reports for the given context.
 */
package com.velrinia.admob;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceUtils {

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}

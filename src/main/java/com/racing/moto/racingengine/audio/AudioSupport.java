/*
 * Reports whether the device declares the audio output feature, by asking the package manager.
 */
package com.racing.moto.racingengine.audio;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AudioSupport {
    public static boolean isAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    }
}

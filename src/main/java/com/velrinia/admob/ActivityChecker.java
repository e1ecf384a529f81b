/*
 * Reports an activity as ready when it is non-null and not finishing.
 */
package com.velrinia.admob;

import android.app.Activity;

final class ActivityChecker {

    static boolean isReady(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}

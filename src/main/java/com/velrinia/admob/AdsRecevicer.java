/*
 * Handles the install-referrer broadcast by splitting the referrer extra into &-separated
 * key=value pairs. It stores a non-empty "cpid" value, and a non-empty value for any key ending in
 * "gensub", in preferences. If no cpid is stored afterwards, the whole referrer string is saved as
 * cpid. Other actions are ignored, and every exception is printed rather than thrown.
 */
package com.velrinia.admob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AdsRecevicer extends BroadcastReceiver {
    

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null action throws here and is caught by the outer handler.
            if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                final PrefsStore prefs = new PrefsStore(context);
                System.out.println("ReferrerReceiver: YES");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                
                String referrer = extras.getString("referrer");
                
                if (referrer != null && referrer.length() > 0) {
                        try {
                            // For example, "cpid=42&utm_gensub=x" stores cpid "42" and gensub "x".
                            String[] partArray = referrer.split("&");
                            if (partArray != null && partArray.length > 0) {
                                for (int i = 0; i < partArray.length; i++) {
                                    
                                    String[] keyValue = partArray[i].split("=");
                                    // Parts without "=" are skipped; for "a=b=c" only "b" is used
                                    // as the value.
                                    if (keyValue.length >= 2 && keyValue[0] != null && keyValue[1] != null) {
                                        if (keyValue[0].equals("cpid")) {
                                            if (keyValue[1].length() > 0) {
                                                prefs.putString("cpid", keyValue[1]);
                                            }
                                        } else if (keyValue[0].endsWith("gensub") && keyValue[1].length() > 0) {
                                            prefs.putString("gensub", keyValue[1]);
                                        }
                                    }
                                    
                                }
                            }
                            // Without a cpid parameter the whole referrer is kept as cpid
                            String cpid = prefs.getString("cpid", "");
                            // A cpid stored by an earlier broadcast also prevents this fallback.
                            if (cpid == null || cpid.trim().equals("")) {
                                if (referrer != null && !referrer.trim().equals("")) {
                                    prefs.putString("cpid", referrer);
                                }
                            }
                            System.out.println("ReferrerReceiver: " + referrer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } else {
                    System.out.println("ReferrerReceiver: REFERRER NULL");
                }
            
            }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
}

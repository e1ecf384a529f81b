/*
 * Talks to the settings server through Apache HttpClient. fetchSettings pulls a pipe-separated
 * reply at most once a day and stores its first three fields in preferences. reportInstall posts
 * device and referrer details as a form. The static fields hold the ad code, country, package and
 * device id, which AdsCore and these calls set. HTTP failures are printed and turned into an empty
 * string or null instead of being thrown.
 */
package com.velrinia.admob;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class AdsNetwork {
    public static String  adCode     = "CLNCB";
    public static String  national   = "";
    public static String  packageName= "";
    public static String  deviceId   = "";
    private static String insertUrl  = ServerConfig.getApiUrl() + "insert/?";
    private static String installUrl = ServerConfig.getApiUrl() + "install/?";
    /**
     * Built once when the class loads, so it holds the ad code in effect at that moment, not a
     * value set later by init.
     */
    private static final String adsUrl = ServerConfig.getBaseUrl() + "advertising.php?code=" + adCode + "&type=0";


    /**
     * Appends a newline after every line read. On a read error it returns what was read so far,
     * and it closes the stream in all cases.
     */
    private static String readStream(InputStream inputStream) {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder stringBuilder   = new StringBuilder();
        try {
            String line;
            while((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns "" on any failure or when the response has no body; it never returns null.
     */
    private static String httpGet(String url) {
        String      retStr = "";
        HttpClient  client = new DefaultHttpClient();
        HttpGet     httpGet= new HttpGet(url);
        try {
            HttpEntity httpEntity = client.execute(httpGet).getEntity();
            if(httpEntity != null) {
                final InputStream inputStream = httpEntity.getContent();
                retStr = readStream(inputStream);
                inputStream.close();
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return retStr;
    }

    /**
     * Returns "" on success and null on failure, so callers test for null; the response body is
     * never read. The connection manager is shut down in both cases.
     */
    private static String httpPost(String url, List<NameValuePair> params) {
        String      retStr          = "";
        HttpClient  client          = new DefaultHttpClient();
        HttpPost    httpPost        = new HttpPost(url);
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params));
            client.execute(httpPost);
        } catch(Exception e) {
            e.printStackTrace();
            retStr = null;
        } finally {
            client.getConnectionManager().shutdown();
        }
        return retStr;
    }

    /**
     * Always records the country and package, but calls the server only when the stored
     * "checked_day" differs from today in ddMMyyyy form. A reply such as "a|b|2" stores
     * report_type "a", gold "b" and pop_type "2", and any extra fields are ignored.
     */
    public static void fetchSettings(Context context, PrefsStore prefs, String country, String pack) {
        final SimpleDateFormat sdf      = new SimpleDateFormat("ddMMyyyy");
        final String           today    = sdf.format(new Date());
        national    = country;
        packageName = pack;
        // Settings are fetched at most once per day
        if(!today.equals(prefs.getString("checked_day", ""))) {
            deviceId = DeviceUtils.getDeviceId(context);
            final String url = ServerConfig.getBaseUrl() + "fruitsmob.php?code=" + adCode
                                                                        + "&national=" + national
                                                                        + "&pack=" + packageName + "&devices=" + deviceId;
            final String result = httpGet(url);
            if(result != null && result.split("\\|").length >= 3) {
                final String[] vals = result.split("\\|");
                prefs.putString("report_type",  vals[0].trim());
                prefs.putString("gold", vals[1].trim());
                prefs.putString("pop_type", vals[2].trim());
                // Written last, so a reply with fewer than three fields leaves the day unchecked
                // and the fetch runs again on the next call.
                prefs.putString("checked_day", today);
            }
        }
    }

    /**
     * Sends "UNKNOW" when the line number is null, and sends only the size bits of screenLayout
     * (for example 3 for a large screen). Returns true when the post did not fail, and false on
     * any exception here or inside httpPost.
     */
    public static boolean reportInstall(Context context, String cpid, String gensub, String country, String pack) {
        try {
            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("os", "a"));
            params.add(new BasicNameValuePair("cpid", cpid));
            final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phone = "UNKNOW";
            if(telephony.getLine1Number() != null) {
                phone = telephony.getLine1Number();
            }
            params.add(new BasicNameValuePair("phone", phone));
            params.add(new BasicNameValuePair("devices", DeviceUtils.getDeviceId(context)));
            params.add(new BasicNameValuePair("code", adCode));
            params.add(new BasicNameValuePair("gensub", gensub));
            params.add(new BasicNameValuePair("national", country));
            params.add(new BasicNameValuePair("pack", pack));
            params.add(new BasicNameValuePair("screen",
                        String.valueOf(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)));

            return httpPost(installUrl, params) != null;
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }




}

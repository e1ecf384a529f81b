package com.velrinia.admob;

/**
 * The ads server's address: the system property "ads.server.url", by default this machine.
 */
public final class ServerConfig {

    public static String getBaseUrl() {
        final String url = System.getProperty("ads.server.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getApiUrl() {
        return getBaseUrl() + "api/";
    }
}

/*
 * Holds app-wide constants shared by the service, screens and storage: intent extra keys and the
 * broadcast action used between the service and the UI, status and error texts, storage key names,
 * the remote name-server list address, advertising unit identifiers, tab titles and numeric mode
 * values. Many fields are public static but not final, so any class can reassign them at run time.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.services;

public class Cons {
    public static final String BROADCASTUI = "com.dnschanger.updateui";
    /**
     * This is used both as a status message in broadcasts and, in the service's notification
     * intent, as an extra key.
     */
    public static final String CONNECTED = "Connected";
    public static final String DISCONNECTED = "Not Connected";
    public static final String DNSNULL = "At least one DNS address is required";
    public static final String DNS1WRONG = "Please enter a valid DNS1";
    public static final String refetchData = "RefetchData";
    public static final String LASTDNSCHOOSEN = "lastdnschoosen";

    public static final String NameDataBase = "DnsModel";
    public static final String NameDataBaseCountry = "CountryModel";
    public static final String NameDataBaseBookmark = "DnsModelBookmark";

    public static final String BASE_URL = "https://public-dns.info/nameservers.csv";

    public static String THANKS = "Thanks";
    public static String MESSAGE = "message";
    public static String DISCONNECT = "disconnect";
    public static String CONNECT = "connect";
    public static final String RECONNECT = "reconnect";
    public static String DNS = "dns";
    public static final int REQUESTDNS = 1;

    public static String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String REAL_MAIN_ID = "YOUR_ADMOB_MAIN_BANNER_ID";
    public static String REAL_REPORT_ID = "YOUR_ADMOB_REPORT_BANNER_ID";
    public static String REAL_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String START_IO_ID = "YOUR_STARTIO_APP_ID";
    /**
     * These two are concatenated once when the class initializes, so changing START_IO_ID later
     * does not change them; for example an id of "abc" yields "abc-1" and "abc-2".
     */
    public static String START_IO_ID_MAIN = START_IO_ID + "-1";
    public static String START_IO_ID_CONNECT = START_IO_ID + "-2";

    public static String versionName = "1.0.5";

    public static String countryFilter = "Country Filter";
    public static String dnsBookmarks = "DNS Bookmarks";
    public static String dnsRecommend = "Recommended";
    public static String search = "Search by country";
    public static String dnsList = "DNS List";

    public static int DnsList = 2;
    public static int Bookmark = 1;

    public static int modeSearch = 0;

    /**
     * These getters return the REAL_ values, never the TEST_ ones.
     */
    public static String getInterstitial() {
        return REAL_INTERSTITIAL;
    }

    public static String getBannerMainId() {
        return REAL_MAIN_ID;
    }

    public static String getBannerReportId() {
        return REAL_REPORT_ID;
    }
}

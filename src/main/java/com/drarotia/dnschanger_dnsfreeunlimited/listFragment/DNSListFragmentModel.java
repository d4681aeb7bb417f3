/*
 * Downloads the public nameserver CSV with Volley and turns its rows into DnsModel entries for the
 * countries known to the app. getList stores the country list and enqueues a GET request from a
 * new thread. On success it publishes the parsed list through arrayListPublisher; on failure it
 * publishes the error text through stringFetchError. Callers must subscribe to both subjects
 * before a response arrives, because a PublishSubject does not replay earlier items.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listFragment;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;

public class DNSListFragmentModel extends BaseModel {

    public PublishSubject<ArrayList<DnsModel>> arrayListPublisher = PublishSubject.create();
    public PublishSubject<String> stringFetchError = PublishSubject.create();

    private ArrayList<DnsModel> mDnsModels;

    public static final String BASE_URL = "https://public-dns.info/nameservers.csv";

    private ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();

    /**
     * Get List DNS
     */
    public void getList(RequestQueue queue, ArrayList<CountryModel> arrayList) {
        // Kept in a field because filterString, which runs later from the response callback,
        // matches rows against it.
        countryModelArrayList = arrayList;
        ArrayList<String> lines = new ArrayList<String>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                StringRequest stringRequest = new StringRequest(
                        Request.Method.GET, BASE_URL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Splits the body on the platform line separator into one string
                                // per CSV row, including the header row.
                                String[] responseLines = response.toString().split(System.getProperty("line.separator"));
                                lines.addAll(Arrays.asList(responseLines));
                                filterString(lines);

                                if (lines != null) {
                                    // Goes only to the subscribers present at this moment; with
                                    // none subscribed, the list is lost.
                                    arrayListPublisher.onNext(filterString(lines));
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("errorFetchDNS", "onErrorResponse: " + error);
                                // Only the error text is passed on; in that case the view model
                                // still shows its preset entries.
                                stringFetchError.onNext(error.toString());
                            }
                        }
                );

                queue.add(stringRequest);
            }
        }).start();
    }

    /**
     * Filter String
     */
    private ArrayList<DnsModel> filterString(ArrayList<String> arrayList) {
        mDnsModels = new ArrayList<>();

        // Starts at 1 to skip the CSV header row. Columns used: 0 is the IP, 3 is the name and 4
        // is the country code, with quotes stripped. Commas inside quotes do not split a field and
        // empty trailing fields are kept; a row with fewer than five fields throws.
        for (int i = 1; i < arrayList.size(); i++) {
            String[] filter = arrayList.get(i).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);

            String dns_ip = filter[0];
            String dns_country_code = filter[4].replace("\"", "");
            String dns_name = filter[3].replace("\"", "");

            if (dns_country_code != null && dns_ip != null && dns_name != null) {
                if (!dns_country_code.isEmpty() && !dns_ip.isEmpty() && !dns_name.isEmpty()) {
                    // Only rows whose IP is a dotted IPv4 address pass this check, so IPv6 rows
                    // are dropped.
                    if (validate(dns_ip)) {
                        // A row is added once for every country entry with the same code, and
                        // dropped when no entry matches; the country name comes from the matching
                        // entry. For example, code DE with one DE entry gives one model, while
                        // code XX with no entry gives none.
                        for (CountryModel model : countryModelArrayList) {
                            if (dns_country_code.equals(model.getCountry_code())) {
                                mDnsModels.add(new DnsModel(dns_name, dns_ip, null, dns_country_code, model.getCountry()));
                            }
                        }
                    }
                }
            }
        }

        return mDnsModels;
    }

    /**
     * Filter by regex
     */
    public static boolean validate(final String ip) {
        String regex = "^((0|1\\d?\\d?|2[0-4]?\\d?|25[0-5]?|[3-9]\\d?)\\.){3}(0|1\\d?\\d?|2[0-4]?\\d?|25[0-5]?|[3-9]\\d?)$";

        return ip.matches(regex);
    }
}

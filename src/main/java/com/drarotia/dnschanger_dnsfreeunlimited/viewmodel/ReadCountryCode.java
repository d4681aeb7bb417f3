/*
 * Parses a comma-separated country list from a stream into CountryModel objects and hands the
 * whole list to the caller's callback on the same thread.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.viewmodel;

import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadCountryCode {
    public static ReadCountryCode instance;

    public static ReadCountryCode getInstance() {
        if(instance == null) {
            instance = new ReadCountryCode();
        }
        return instance;
    }

    public interface IReadCountry {
        void onSuccess(ArrayList<CountryModel> countryData);
    }

    public void filterString(InputStream inputStream, IReadCountry mIReadCountry) {
        List<String> mData = new ArrayList<>();
        ArrayList<CountryModel> arrayDataCountry = new ArrayList<>();
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            // The buffer is decoded with the platform charset and split on the platform line
            // separator, so the file's line endings must match it.
            mData.addAll(Arrays.asList(new String(buffer).split(System.getProperty("line.separator"))));
            for (int a = 0; a < mData.size(); a++) {

                String mString = mData.get(a);
                // Every line must contain a comma, or separated[1] throws an uncaught
                // ArrayIndexOutOfBoundsException. Field 0 becomes the initials and field 1 the
                // name, and any later fields are dropped. For example, "US,United States" gives
                // ("US", "United States").
                String[] separated = mString.split(",");
                String mInitials = separated[0];
                String mCountryName = separated[1];

                arrayDataCountry.add(new CountryModel(mInitials, mCountryName));
            }
            // The callback runs only after every line has been parsed. If an IOException occurs,
            // it is printed and the callback is never called.
            mIReadCountry.onSuccess(arrayDataCountry);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a centred dialog that lists countries so the user can pick one to filter DNS entries by.
 * showDialog puts the list into a LiveData, builds a fresh dialog and shows it. The observer
 * registered in initUi builds a FilterDNSCountryAdapter from that value. A tapped country comes
 * back through success and is forwarded to the Listener set by the caller. The single instance is
 * shared, so the activity, dialog and adapter are replaced on every show.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.FilterDNSCountryAdapter;

import java.util.ArrayList;

public class DialogFilterCountry implements FilterDNSCountryAdapter.Listener {

    /**
     * Created lazily on the first getInstance call and then kept in this static field.
     */
    public static DialogFilterCountry ourInstance ;

    public static DialogFilterCountry getInstance() {
        if(ourInstance==null){
            ourInstance = new DialogFilterCountry();
        }
        return ourInstance;
    }

    private Activity mActivity;
    private Dialog mDialog;
    private AlertDialog.Builder builder;
    private TextView mTitle;

    private RecyclerView mRv;
    private ProgressBar mProgressbar;
    private ImageView mIcCloseDialog;
    private MutableLiveData<ArrayList<CountryModel>> mCountryModelArrayList = new MutableLiveData<>();


    private FilterDNSCountryAdapter mAdapter;

    /**
     * The value is set before initUi so that the observer added there has data when it is
     * registered.
     */
    public void showDialog(Activity activity,ArrayList<CountryModel> countryModels) {
        mCountryModelArrayList.setValue(countryModels);
        mActivity = activity;
        initUi(mActivity);
        mDialog.show();
    }
    private Listener mListener;

    /**
     * Builds a new dialog on each call rather than reusing the previous one. mActivity must be a
     * LifecycleOwner, since it is cast to one for the observer.
     */
    private void initUi(Activity mActivity) {
        builder = new AlertDialog.Builder(mActivity);
        View bottomView = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_filter_country, null);
        builder.setView(bottomView);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);
        mDialog.setCanceledOnTouchOutside(true);
        mTitle = bottomView.findViewById(R.id.include_toolbar).findViewById(R.id.textViewTitle);
        mTitle.setText(Cons.countryFilter);
        mRv = bottomView.findViewById(R.id.rv_filter);
        mIcCloseDialog=bottomView.findViewById(R.id.ic_close_dialog_filter);
        mProgressbar = bottomView.findViewById(R.id.img_loading);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().getAttributes().windowAnimations = R.style.NotificationScreenDialog;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setReverseLayout(false);
        mRv.setLayoutManager(layoutManager);
        // When the activity is at least started, LiveData delivers the current value during
        // observe, so mAdapter is created here before the setListener call below.
        mCountryModelArrayList.observe((LifecycleOwner) mActivity, new Observer<ArrayList<CountryModel>>() {
            @Override
            public void onChanged(ArrayList<CountryModel> countryModels) {
                mAdapter = new FilterDNSCountryAdapter(mActivity,countryModels);
                mRv.setAdapter(mAdapter);
                mActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            mRv.setVisibility(View.VISIBLE);

                        }
                    }
                );
                // The progress bar stays visible for half a second after the list is attached;
                // Handler() with no looper uses the calling thread's looper.
                new Handler().postDelayed(() -> {
                    mProgressbar.setVisibility(View.GONE);
                }, 500);

            }
        });
        // Depends on the observer above having already created mAdapter.
        mAdapter.setListener(this);

        mIcCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilter();
            }
        });



    }
    /**
     * Dismisses after 100 ms, and only if the dialog is still showing, so repeated calls do
     * nothing extra.
     */
    public void hideFilter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mActivity != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }, 100);
    }


    /**
     * Forwards the code unchanged while the dialog stays open; setListener must have been called
     * first.
     */
    @Override
    public void success(String country_code) {
        mListener.success(country_code);
    }

    public interface Listener{
        void success(String country_code);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}

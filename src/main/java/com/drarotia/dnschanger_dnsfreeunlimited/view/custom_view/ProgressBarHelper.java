package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

/**
 * Holds one shared loading dialog. Each showLoading replaces mDialog, so hideLoading only
 * dismisses the most recently shown one at the time it is called.
 */
public class ProgressBarHelper {
    private static final ProgressBarHelper ourInstance = new ProgressBarHelper();

    public static ProgressBarHelper getInstance() {
        return ourInstance;
    }



    private Dialog mDialog;
    private Activity mActivity;
    private AlertDialog.Builder builder;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    private Listener mListener;


    public  void showLoading(final Activity activity, boolean cancelClickOutside) {

        mActivity = activity;
        builder = new AlertDialog.Builder(mActivity); //instantiate Alert Dialog Builder
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View dialogBox; //Inflate custom layout

            dialogBox = inflater.inflate(R.layout.layout_loading_main, null);


        builder.setView(dialogBox); //your custom view.

        mDialog = builder.create();
        mDialog.setCancelable(false);


        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);
        mDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        mDialog.setCanceledOnTouchOutside(cancelClickOutside);

        mDialog.show();
        // mListener is called only from here, so it needs to be set only when outside touches may
        // cancel.
        if (cancelClickOutside){
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mListener.dialogCancel(dialog);
                }
            });
        }

    }

    public interface Listener{
        void dialogCancel(DialogInterface dialog);
    }
    /**
     * Dismisses the dialog shown at the time of the call after 500 ms, so a dialog shown later
     * stays. The check runs when the timer fires, so calling this with no dialog or an already
     * closed one does nothing. Handler() binds to the calling thread's looper.
     */
    public void hideLoading() {
        final Dialog dialog = mDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 500);

    }

    /**
     * Same as above with a caller-chosen delay in milliseconds.
     */
    public void hideLoading(long delay) {
        final Dialog dialog = mDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, delay);

    }

}

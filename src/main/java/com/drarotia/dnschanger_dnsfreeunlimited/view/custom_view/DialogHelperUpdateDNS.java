/*
 * Shows a dialog for entering or editing a DNS entry's name and primary address, and hands a new
 * DnsModel to the Listener when the input passes a basic check. A single shared instance is
 * rebuilt on each showDialogChangeDNS call. The layout is inflated again, the fields are looked
 * up, and an input filter limits the primary field to IPv4 form. The instance itself listens to
 * both text fields and both buttons. The text watcher copies the field contents into mNameDNS and
 * mPrimaryDNS, and the close button uses these to decide whether to ask before discarding.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

public class DialogHelperUpdateDNS implements View.OnClickListener, TextWatcher, DialogInterface.OnCancelListener{
    private EditText mEtNameDNS, mEtPrimary;
    private ImageView mLogoDNS,mBTClose;
    private TextView mTitle,mButtonChangeDNS;
    private RelativeLayout mBtAcceptDNS;
    /**
     * Created eagerly with the class, and the private constructor keeps it the only instance.
     */
    private static final DialogHelperUpdateDNS ourInstance = new DialogHelperUpdateDNS();

    public static DialogHelperUpdateDNS getInstance() {
        return ourInstance;
    }

    private DialogHelperUpdateDNS() {
    }

    private Dialog mDialog;
    private AlertDialog.Builder builder;
    private Activity mActivity;
    /**
     * These values are emptied on every show and then updated only by the text watchers.
     */
    private String mNameDNS = "";
    private String mPrimaryDNS = "";
    private String mSecondDNS = "";

    /**
     * Opens the dialog with empty fields, for adding a new entry.
     */
    public void showDialogChangeDNS(Activity activity,String title,String button){
        showDialogChangeDNS(activity,title,button,null);
    }
    /**
     * When dnsModel is given, its name and primary address prefill the fields for editing.
     */
    public void showDialogChangeDNS(Activity activity, String title, String button, DnsModel dnsModel){
        mActivity = activity;
        // Cleared so that text from the previous dialog does not count as unsaved changes.
        mNameDNS = mPrimaryDNS = "";
        initUi();
        mTitle.setText(title);
        mButtonChangeDNS.setText(button);
        mDialog.show();
        // The prefilled text goes in before the filter and text watchers are attached, so the
        // filter does not check it and it does not count as a change; closing without editing then
        // dismisses without asking.
        if(dnsModel!=null){
            presentData(dnsModel);
        }
        InputFilter[] filters = new InputFilter[1];
        // Only accepts a partially typed IPv4 address with every octet at most 255
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions, where end equals start, are always allowed. For an insertion, the
                // text after the edit is built from dest and source and must be up to four groups
                // of one to three digits separated by dots, with a trailing dot allowed. Returning
                // "" drops the typed text, and returning null keeps it.
                if (end > start) {
                    String destTxt = dest.toString();
                    String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
                    if (!resultingTxt.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                        return "";
                    } else {
                        // split drops a trailing empty piece, so "10.0." checks only "10" and "0".
                        // Typing "6" after "25" gives "256", which is over 255 and is rejected,
                        // while "255" is kept.
                        String[] splits = resultingTxt.split("\\.");
                        for (int i = 0; i < splits.length; i++) {
                            if (Integer.valueOf(splits[i]) > 255) {
                                return "";
                            }
                        }
                    }
                }
                return null;
            }
        };
        mEtPrimary.setFilters(filters);
        // Both fields share this watcher, which reads both of them on every change.
        mEtNameDNS.addTextChangedListener(this);
        mEtPrimary.addTextChangedListener(this);
    }

    private void presentData(DnsModel dnsModel) {
        mEtNameDNS.setText(dnsModel.getDnsName());
        mEtPrimary.setText(dnsModel.getDnsPrimary());

    }

    private void initUi() {
        builder = new AlertDialog.Builder(mActivity);
        View bottomView = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_add_new_dns, null);
        builder.setView(bottomView);
        mDialog = builder.create();
        mEtNameDNS = bottomView.findViewById(R.id.et_name_dns);
        mLogoDNS = bottomView.findViewById(R.id.logo_dns);
        mTitle = bottomView.findViewById(R.id.notification_title);
        mEtPrimary = bottomView.findViewById(R.id.ed_primary_dns);
        mButtonChangeDNS = bottomView.findViewById(R.id.tv_dns);
        mBtAcceptDNS = bottomView.findViewById(R.id.bt_dns);
        mBTClose = bottomView.findViewById(R.id.bt_close);
        // The logo always shows the worldwide drawable.
        Glide.with(mActivity).load(R.drawable.worldwide).into(mLogoDNS);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBtAcceptDNS.setOnClickListener(this::onClick);
        // Taps outside do not close the dialog, so closing goes through the close button and its
        // unsaved-changes check.
        mDialog.setCanceledOnTouchOutside(false);
        mBTClose.setOnClickListener(this::onClick);
    }

    /**
     * Dismisses after 100 ms if the dialog is still showing; when nothing is shown it does
     * nothing.
     */
    public void hideDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }, 100);
    }
    /**
     * Works like hideDialog but with a delay in milliseconds chosen by the caller; the Long is
     * unboxed, so it must not be null.
     */
    public void hideDialog(Long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }, delay);
    }



    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mBtAcceptDNS){
            String primary = mEtPrimary.getText().toString();
            String name = mEtNameDNS.getText().toString();
            // A primary shorter than four characters, such as "1.1", or an empty name shows an
            // error and keeps the dialog open.
            if (primary == null || primary.length()<4 || name.isEmpty() || name ==null) {
                NotificationHelperTop.getInstance().showTopError(mActivity, "Error", "Please enter all information!");
            }else {
                // The name is passed first and the primary second, with the country fixed to
                // "Other country". The dialog stays open, and the caller closes it with
                // hideDialog. mListener must be set.
                mListener.onSuccess(new DnsModel(name,primary,null,"Other country"));
            }
        }else {
            // Closes at once when nothing has been typed since the dialog was shown; otherwise it
            // asks first.
            if (v == mBTClose) {
                if (mNameDNS.isEmpty() && mPrimaryDNS.isEmpty() && mSecondDNS.isEmpty()) {
                    hideDialog();
                } else {
                    // "Skip" closes only this question and keeps editing, while "Agree" discards
                    // the input by closing the main dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                            .setMessage("Want to cancel the changes?")
                            .setPositiveButton("Skip", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("Agree", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hideDialog();
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies both fields whichever one changed, so the values always hold the current text of
        // each.
        mPrimaryDNS = mEtPrimary.getText().toString();
        mNameDNS = mEtNameDNS.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Receives the entry built from the typed name and primary address; it must be set with
     * setListener before the accept button is used.
     */
    public interface Listener{
        void onSuccess(DnsModel dnsModel);
    }
}

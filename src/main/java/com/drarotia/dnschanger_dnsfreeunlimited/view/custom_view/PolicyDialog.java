/*
 * Inflates the policy layout on every show call and fills in the icon and the formatted text. It
 * then wires the Agree button to call the listener and dismiss the dialog, and displays the
 * dialog.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.galsanex.baseandroidlib.base.dialog.BaseDialog;

/**
 * Full-screen privacy policy with an Agree button. The text is built from the arguments of show,
 * so one instance can be shown again with other values.
 */
public class PolicyDialog extends BaseDialog {

    public interface IPolicyDialogListener {
        void onAgreeClick();
    }

    public PolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(int iconResId, String developer, String appName, String date, String email,
                     IPolicyDialogListener listener) {
        // Setting the content view again replaces the old views, so every call starts with a fresh
        // button that has a single click listener.
        setContentView(R.layout.dialog_policy);

        ImageView icon = findViewById(R.id.iv_policy_icon);
        icon.setImageResource(iconResId);

        TextView content = findViewById(R.id.tv_policy_content);
        // The four arguments fill the format placeholders of policy_content in this order.
        content.setText(getContext().getString(R.string.policy_content, developer, appName, date, email));

        findViewById(R.id.bt_policy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                listener.onAgreeClick();
                dismiss();
            }
        });
        show();
    }
}

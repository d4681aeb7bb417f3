/*
 * Shows a short message in a borderless dialog pinned to the top of the screen, sized to 90% of
 * the screen width and 15% of its height, which closes itself after two seconds. Every public
 * overload ends up in the four-argument showTopMessage, filling in a default title ("Notification"
 * or "Error") and whether a touch outside cancels the dialog. One shared listener, set through
 * setListener, is told when a dialog is cancelled.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarotia.dnschanger_dnsfreeunlimited.R;

public class NotificationHelperTop {
    /**
     * Created once when the class loads. The view fields below are reassigned on every call, so
     * they only ever point at the views of the latest dialog.
     */
    private static final NotificationHelperTop ourInstance = new NotificationHelperTop();

    private TextView mTextViewDetails;
    private TextView mTextViewTitle;
    private ImageView mImgNotification;

    public static NotificationHelperTop getInstance() {
        return ourInstance;
    }

    private NotificationHelperTop() {
    }

    public void showTopMessage(final Activity activity, String title, final String message,Boolean cancelClickOutSide) {
        final Dialog deviceDialog = new Dialog(activity);
        deviceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deviceDialog.setCancelable(false);

        final View view = LayoutInflater.from(activity).inflate(
                R.layout.layout_notificatioin, null);

        deviceDialog.setContentView(view);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // A fresh LayoutParams replaces the window's attributes, and its TOP gravity anchors the
        // dialog to the upper edge of the screen.
        wmlp.gravity = Gravity.TOP;
        deviceDialog.getWindow().setAttributes(wmlp);
        deviceDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 90% for width of screen
        int width = (int)(activity.getResources()
                .getDisplayMetrics().widthPixels*0.9);
        //15% for height of screen
        int height = (int)(activity.getResources()
                .getDisplayMetrics().heightPixels*0.15);
        // Example: on a 1080x1920 display the window is 972 pixels wide (1080*0.9) and 288 high
        // (1920*0.15), with the int casts dropping any fraction.
        deviceDialog.getWindow().setLayout(width, height);
        deviceDialog.setCanceledOnTouchOutside(cancelClickOutSide);

        // These lookups must come after setContentView, because the dialog finds the views in the
        // inflated layout.
        mTextViewDetails = deviceDialog.findViewById(R.id.notification_text);
        mTextViewTitle = deviceDialog.findViewById(R.id.notification_title);
        mImgNotification = deviceDialog.findViewById(R.id.ic_notification);

        Glide.with(view)
                .load(R.drawable.ic_notification_animation)
                .into(mImgNotification);

        // A null message ends the call before show(), so nothing appears and no dismiss timer is
        // posted. An empty string is still shown.
        if(message == null) {
            return;
        }

        mTextViewTitle.setText(title);
        mTextViewDetails.setText(message);

        // Set before show() so the style's window animations apply when the dialog opens.
        deviceDialog.getWindow().getAttributes().windowAnimations = R.style.NotificationScreenDialog;
        deviceDialog.show();

        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread. After 2000 ms the dialog is dismissed, unless it is
        // already closed or the activity has been destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deviceDialog != null && deviceDialog.isShowing()){
                    if (!activity.isDestroyed()){
                        deviceDialog.dismiss();
                    }
                }
            }
        }, 2000);
        // Runs only when the dialog is cancelled, not on the timed dismiss(). The listener field
        // is read at that moment; the home screen sets none.
        deviceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.dismissNotification(dialog);
                }
            }
        });
    }
    /**
     * Package-private and shared by every dialog from this instance. A later setListener replaces
     * the earlier listener for any dialog still open.
     */
    Listener listener;
    public void setListener(Listener listener){
        this.listener = listener;
    }
    public interface Listener{
        void dismissNotification(DialogInterface dialog);
    }

    public void showTopMessage(Activity screen, String message) {
        showTopMessage(screen, "Notification", message,false);
    }

    public void showTopError(Activity screen, String title, String error) {
        showTopMessage(screen, title, error,false);
    }

    public void showTopError(Activity activity, String error) {
        // A null activity is ignored here, while the three-argument overload passes its activity
        // straight on.
        if(activity == null) {
            return;
        }
        showTopError(activity, "Error", error);
    }

    public void showTopMessageCancelClickOutSide(Activity screen, String message) {
        showTopMessage(screen, "Notification", message,true);
    }

    public void showTopErrorCancelClickOutSide(Activity screen, String title, String error) {
        showTopMessage(screen, title, error,true);
    }

    public void showTopErrorCancelClickOutSide(Activity activity, String error) {
        if(activity == null) {
            return;
        }
        showTopErrorCancelClickOutSide(activity, "Error", error);
    }
}

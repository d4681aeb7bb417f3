/*
 * A concrete circle-header dialog with a title, a message and up to two buttons, configured
 * through setters before it is shown. Sizes and colours feed the base class hooks, and
 * getContentView inflates the body and wires the buttons when the base class builds the dialog.
 * This class's onAttachedToWindow then fills in the texts and the button visibility. Button clicks
 * reach an optional listener held through a weak reference.
 */
package com.galsanex.baseandroidlib.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsanex.baseandroidlib.R;

import java.lang.ref.WeakReference;

public class BeautyDialog extends BaseHeaderCircleDialog {
    //头部圆圈的子内容图片id
    private int mIconId = R.drawable.library_ic_information;
    //头部圆圈的颜色
    private int mCircleColorId = android.R.color.white;
    //头部小一点圆圈的颜色
    private int mSubCircleColorId = R.color.colorPrimary;
    //下面两个按钮的图形样式,传入的背景id 按钮是外圆角内方角
    //没有传入背景的按钮将被隐藏
    private int mNegativeBGId = -1;
    /**
     * Both background ids decide visibility: a button stays GONE while its id is -1, so by default
     * the dialog shows no buttons until setNegativeBGId or setPositiveBGId is called.
     */
    private int mPositiveBGId = -1;
    //圆圈的图片尺寸
    private float mCircleImageWidthAndHeight = -1;
    //圆圈较小一点的尺寸
    private float mSubCircleWidthAndHeight = -1;
    //最大的圆圈尺寸
    private float mCircleWidthAndHeight = -1;
    //标题
    private String mTitle = "";
    //消息
    private String mMessage = "";
    //负面文字
    private String mNegativeTitle = "";
    //正面文字
    private String mPositiveTitle = "";
    //负面文字的颜色
    private int mNegativeTitleColor = -1;
    //正面文字的颜色
    private int mPositiveTitleColor = -1;

    public BeautyDialog(Context context) {
        super(context);
    }

    public BeautyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private TextView vTitle;
    private TextView vMessage;
    private View vNegative;
    private View vPositive;
    private TextView vNegativeTitle;
    private TextView vPositiveTitle;
    /**
     * The reference is weak so that the dialog does not keep the listener reachable; getListener
     * returns null once the listener is collected.
     */
    private WeakReference<BeautyDialogListener> mBeautyDialogListenerWeakReference;

    public interface BeautyDialogListener {
        void onNegativeClick(String title);

        void onPositiveClick(String title);
    }

    /**
     * A null argument is ignored and leaves any earlier listener in place; only clearListener
     * removes one.
     */
    public void addListener(BeautyDialogListener beautyDialogListener) {
        if (beautyDialogListener != null) {
            this.mBeautyDialogListenerWeakReference = new WeakReference<>(beautyDialogListener);
        }
    }

    /**
     * When the referent is already collected, the reference is left set, but getListener still
     * returns null, so the effect is the same.
     */
    public void clearListener() {
        if (mBeautyDialogListenerWeakReference != null && mBeautyDialogListenerWeakReference.get() != null) {
            this.mBeautyDialogListenerWeakReference.clear();
            this.mBeautyDialogListenerWeakReference = null;
        }
    }

    public BeautyDialogListener getListener() {
        if (mBeautyDialogListenerWeakReference != null && mBeautyDialogListenerWeakReference.get() != null) {
            return this.mBeautyDialogListenerWeakReference.get();
        }
        return null;
    }

    @Override
    protected float circleImageWidthAndHeight() {
        // A size of zero or below falls back to a dimension resource in pixels. For example, the
        // default -1 uses dp70 here, dp80 for the sub circle and dp90 for the outer circle.
        return mCircleImageWidthAndHeight <= 0f ? mContext.getResources().getDimension(R.dimen.dp70) : mCircleImageWidthAndHeight;
    }

    @Override
    protected float subCircleWidthAndHeight() {
        return mSubCircleWidthAndHeight <= 0f ? mContext.getResources().getDimension(R.dimen.dp80) : mSubCircleWidthAndHeight;
    }

    @Override
    protected float circleWidthAndHeight() {
        return mCircleWidthAndHeight <= 0f ? mContext.getResources().getDimension(R.dimen.dp90) : mCircleWidthAndHeight;
    }

    @Override
    protected boolean isCancelable() {
        // Always cancelable; the base class passes this value to setCancelable during init.
        return true;
    }

    @Override
    protected Drawable circleImageDrawable() {
        return ContextCompat.getDrawable(mContext, mIconId);
    }

    @Override
    protected int subCircleColor() {
        return ContextCompat.getColor(mContext, mSubCircleColorId);
    }

    @Override
    protected int circleColor() {
        return ContextCompat.getColor(mContext, mCircleColorId);
    }

    @Override
    protected View getContentView() {
        // Called from the base class init during attach, so the view fields assigned here are
        // non-null only after the first attach. Each call inflates a new body and rebinds them.
        View view = getLayoutInflater().inflate(R.layout.library_dialog_beauty, null);
        vTitle = view.findViewById(R.id.tv_title);
        vMessage = view.findViewById(R.id.tv_message);
        vNegative = view.findViewById(R.id.cv_negative);
        vPositive = view.findViewById(R.id.cv_positive);
        vNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeautyDialogListener listener = getListener();
                if (listener != null) {
                    // Both buttons report the dialog title, not the button text. The handlers only
                    // forward the click and do not dismiss the dialog.
                    listener.onNegativeClick(mTitle);
                }
            }
        });
        vPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeautyDialogListener listener = getListener();
                if (listener != null) {
                    listener.onPositiveClick(mTitle);
                }
            }
        });
        vNegativeTitle = view.findViewById(R.id.tv_negative);
        vPositiveTitle = view.findViewById(R.id.tv_positive);
        // The default -1 colour is 0xFFFFFFFF, opaque white.
        vNegativeTitle.setTextColor(mNegativeTitleColor);
        vPositiveTitle.setTextColor(mPositiveTitleColor);
        return view;
    }

    @Override
    public void onAttachedToWindow() {
        // super must run first because it calls getContentView, which assigns the view fields used
        // below. Texts and backgrounds are applied here, so setter changes made after show appear
        // only on the next attach.
        super.onAttachedToWindow();
        vNegative.setVisibility(mNegativeBGId != -1 ? View.VISIBLE : View.GONE);
        vPositive.setVisibility(mPositiveBGId != -1 ? View.VISIBLE : View.GONE);
        // Hidden buttons still get a transparent background instead of the invalid -1 id.
        vNegative.setBackgroundResource(mNegativeBGId == -1 ? android.R.color.transparent : mNegativeBGId);
        vPositive.setBackgroundResource(mPositiveBGId != -1 ? mPositiveBGId : android.R.color.transparent);
        vPositiveTitle.setText(mPositiveTitle);
        vNegativeTitle.setText(mNegativeTitle);
        vTitle.setText(mTitle);
        vMessage.setText(mMessage);
    }

    public float getCircleImageWidthAndHeight() {
        return mCircleImageWidthAndHeight;
    }

    /**
     * Takes pixels; values of zero or below select the dimension default.
     */
    public void setCircleImageWidthAndHeight(float circleImageWidthAndHeight) {
        mCircleImageWidthAndHeight = circleImageWidthAndHeight;
    }

    public float getSubCircleWidthAndHeight() {
        return mSubCircleWidthAndHeight;
    }

    public float getCircleWidthAndHeight() {
        return mCircleWidthAndHeight;
    }

    public void setCircleWidthAndHeight(float circleWidthAndHeight) {
        mCircleWidthAndHeight = circleWidthAndHeight;
    }

    public int getNegativeTitleColor() {
        return mNegativeTitleColor;
    }

    /**
     * Takes a colour value, not a resource id, unlike the circle colour setters.
     */
    public void setNegativeTitleColor(int negativeTitleColor) {
        mNegativeTitleColor = negativeTitleColor;
    }

    public int getPositiveTitleColor() {
        return mPositiveTitleColor;
    }

    public void setPositiveTitleColor(int positiveTitleColor) {
        mPositiveTitleColor = positiveTitleColor;
    }

    public int getIconId() {
        return mIconId;
    }

    /**
     * Must be a drawable resource id, resolved with ContextCompat when the dialog builds.
     */
    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public int getCircleColorId() {
        return mCircleColorId;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through
     * ContextCompat.getColor.
     */
    public void setCircleColorId(int circleColorId) {
        mCircleColorId = circleColorId;
    }

    public int getSubCircleColorId() {
        return mSubCircleColorId;
    }

    public void setSubCircleColorId(int subCircleColorId) {
        mSubCircleColorId = subCircleColorId;
    }

    public void setSubCircleWidthAndHeight(float subCircleWidthAndHeight) {
        mSubCircleWidthAndHeight = subCircleWidthAndHeight;
    }

    public int getNegativeBGId() {
        return mNegativeBGId;
    }

    public void setNegativeBGId(int negativeBGId) {
        mNegativeBGId = negativeBGId;
    }

    public int getPositiveBGId() {
        return mPositiveBGId;
    }

    public void setPositiveBGId(int positiveBGId) {
        mPositiveBGId = positiveBGId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), so it does not set the window
     * title. The text goes to the body's title view and to both button callbacks.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getNegativeTitle() {
        return mNegativeTitle;
    }

    public void setNegativeTitle(String negativeTitle) {
        mNegativeTitle = negativeTitle;
    }

    public String getPositiveTitle() {
        return mPositiveTitle;

    }

    public void setPositiveTitle(String positiveTitle) {
        mPositiveTitle = positiveTitle;
    }
}

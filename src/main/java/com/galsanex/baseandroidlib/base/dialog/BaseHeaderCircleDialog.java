/*
 * Builds a dialog whose top is a round image badge and whose body is a view supplied by a
 * subclass. The abstract hooks give sizes, colours, the image, cancelability and the content view.
 * Each time the window attaches, init reads them all, inflates the header layout, places the
 * subclass view inside it and makes the result the dialog content.
 */
package com.galsanex.baseandroidlib.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.galsanex.baseandroidlib.R;

import java.util.Objects;

/**
 * 带圆圈的dialog，圆圈里面放置一张图，内容由子类决定
 */
public abstract class BaseHeaderCircleDialog extends BaseDialog {

    protected Context mContext;
    //内容
    private ViewGroup vContentView;

    public BaseHeaderCircleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseHeaderCircleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BaseHeaderCircleDialog(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    protected abstract float circleImageWidthAndHeight();

    protected abstract float subCircleWidthAndHeight();

    protected abstract float circleWidthAndHeight();

    protected abstract boolean isCancelable();

    protected abstract Drawable circleImageDrawable();

    protected abstract int circleColor();

    protected abstract int subCircleColor();

    protected abstract View getContentView();

    /**
     * Building at attach time rather than in the constructor lets subclass fields and setters
     * applied after construction take effect. Each attach inflates a fresh header and calls
     * getContentView again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        init(mContext);
    }

    /**
     * 构建圆圈头部并放入子类的内容
     *
     * @param context 用于加载布局
     */
    private void init(Context context) {
        setCancelable(isCancelable());
        View headerView = LayoutInflater.from(context).inflate(R.layout.library_dialog_header_circle, null);
        Window window = getWindow();
        // A transparent window background removes the default dialog fill, so only the inflated
        // layout is drawn.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vContentView = headerView.findViewById(R.id.cv_content);
        View contentView = getContentView();
        CardView vCircle = headerView.findViewById(R.id.cv_circle);
        View vSubCircle = headerView.findViewById(R.id.rl_sub_circle);
        ImageView vCircleImage = headerView.findViewById(R.id.iv_circle);
        vCircle.setCardBackgroundColor(circleColor());
        // Sizes are float pixels truncated to int. The radius is half the size, so a 90 px circle
        // gets radius 45 and the card renders as a full circle.
        vCircle.getLayoutParams().width = (int) circleWidthAndHeight();
        vCircle.getLayoutParams().height = (int) circleWidthAndHeight();
        vCircle.setRadius(circleWidthAndHeight() / 2f);

        vSubCircle.getBackground().setColorFilter(subCircleColor(), PorterDuff.Mode.SRC_OVER);
        vSubCircle.getLayoutParams().width = (int) subCircleWidthAndHeight();
        vSubCircle.getLayoutParams().height = (int) subCircleWidthAndHeight();
        vCircleImage.setImageDrawable(circleImageDrawable());

        vCircleImage.getLayoutParams().width = (int) circleImageWidthAndHeight();
        vCircleImage.getLayoutParams().height = (int) circleImageWidthAndHeight();

        // A null content view leaves the content area empty, so only the header shows.
        if (contentView != null) {
            vContentView.addView(contentView);
        }
        this.setContentView(headerView);

    }

}

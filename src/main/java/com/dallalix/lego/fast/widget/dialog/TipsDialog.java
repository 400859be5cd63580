/*
 * Shows a tips dialog with a close icon, an icon, a tip message, an optional explanation and an OK
 * button, all filled in from a Builder. Builder.build creates the dialog and hands it the builder
 * itself, and the dialog's chained setters write straight into that same builder object. Those
 * setters therefore need a dialog made by build, and they also change what any other not-yet-shown
 * dialog sharing that builder displays. onCreateView inflates the layout and runs initStyle and
 * then initView, which copies each set builder value onto its view. WarningBuilder fills in a fail
 * icon, button colors and default texts before building.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.lego.fast.R;

public class TipsDialog extends BaseDialog {

    /**
     * Shared, not copied: set by build and read in initView. It is null for a dialog not made
     * through a Builder; initView then leaves the layout as it is, and the setters below need it
     * to be non-null.
     */
    Builder mBuilder;

    /**
     * Private, so only the builders in this file can attach a builder.
     */
    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params; initStyle runs before
        // initView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_tips, container, false);
        initStyle();
        initView(view);
        return view;
    }

    /**
     * Each of these forwards to mBuilder and returns this. Values are read only in initView, so
     * calls made after the view exists do not change it.
     */
    public TipsDialog closeIcon(Drawable closeIcon) {
        mBuilder.closeIcon(closeIcon);
        return this;
    }

    public TipsDialog closeIconVisible(boolean closeIconVisible) {
        mBuilder.closeIconVisible(closeIconVisible);
        return this;
    }

    public TipsDialog icon(Drawable icon) {
        mBuilder.icon(icon);
        return this;
    }

    public TipsDialog tipMsg(CharSequence tipMsg) {
        mBuilder.tipMsg(tipMsg);
        return this;
    }

    public TipsDialog explainText(CharSequence explainText) {
        mBuilder.explainText(explainText);
        return this;
    }

    public TipsDialog okButtonText(CharSequence okButtonText) {
        mBuilder.okButtonText(okButtonText);
        return this;
    }

    public TipsDialog okButtonClickListener(View.OnClickListener okButtonClickListener) {
        mBuilder.okButtonClickListener(okButtonClickListener);
        return this;
    }

    public TipsDialog okButtonBackground(Drawable okButtonBackground) {
        mBuilder.okButtonBackground(okButtonBackground);
        return this;
    }

    public TipsDialog tipMsgColor(Integer tipMsgColor) {
        mBuilder.tipMsgColor(tipMsgColor);
        return this;
    }

    public TipsDialog explainTextColor(Integer explainTextColor) {
        mBuilder.explainTextColor(explainTextColor);
        return this;
    }

    public TipsDialog okButtonTextColor(ColorStateList okButtonTextColor) {
        mBuilder.okButtonTextColor(okButtonTextColor);
        return this;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ImageView mIvClose = rootView.findViewById(R.id.iv_close);
        ImageView mIvIcon = rootView.findViewById(R.id.iv_icon);
        TextView mTvTip = rootView.findViewById(R.id.tv_tip);
        TextView mTvExplain = rootView.findViewById(R.id.tv_explain);
        TextView mTvOk = rootView.findViewById(R.id.tv_ok);

        // Both the close icon and the OK button dismiss the dialog by default.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This default is replaced, not added to, when the builder has an OK listener, so such a
        // listener must dismiss the dialog itself if the dialog should close.
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (mBuilder != null) {
            // Values left null or empty keep what the layout defines. TextUtils.isEmpty treats
            // null and an empty string alike, so tipMsg("") keeps the layout's text.
            if (!mBuilder.closeIconVisible) {
                mIvClose.setVisibility(View.GONE);
            }
            if (mBuilder.closeIcon != null) {
                mIvClose.setImageDrawable(mBuilder.closeIcon);
            }
            if (mBuilder.icon != null) {
                mIvIcon.setImageDrawable(mBuilder.icon);
            }
            if (!TextUtils.isEmpty(mBuilder.tipMsg)) {
                mTvTip.setText(mBuilder.tipMsg);
            }
            // The explanation is made visible only here, when text exists; otherwise its
            // visibility is whatever the layout sets.
            if (!TextUtils.isEmpty(mBuilder.explainText)) {
                mTvExplain.setVisibility(View.VISIBLE);
                mTvExplain.setText(mBuilder.explainText);
            }
            if (!TextUtils.isEmpty(mBuilder.okButtonText)) {
                mTvOk.setText(mBuilder.okButtonText);
            }
            if (mBuilder.okButtonClickListener != null) {
                mTvOk.setOnClickListener(mBuilder.okButtonClickListener);
            }
            if (mBuilder.okButtonBackground != null) {
                mTvOk.setBackground(mBuilder.okButtonBackground);
            }
            // Colors are nullable so that an unset color leaves the layout's color in place.
            if (mBuilder.tipMsgColor != null) {
                mTvTip.setTextColor(mBuilder.tipMsgColor);
            }
            if (mBuilder.explainTextColor != null) {
                mTvExplain.setTextColor(mBuilder.explainTextColor);
            }
            if (mBuilder.okButtonTextColor != null) {
                mTvOk.setTextColor(mBuilder.okButtonTextColor);
            }
        }
    }

    /**
     * Holds the dialog settings, and every setter returns this for chaining. closeIconVisible
     * starts true, so the close icon shows unless it is turned off.
     */
    public static class Builder {
        Drawable closeIcon;
        boolean closeIconVisible = true;
        Drawable icon;
        CharSequence tipMsg;
        CharSequence explainText;
        CharSequence okButtonText;
        View.OnClickListener okButtonClickListener;
        Drawable okButtonBackground;
        Integer tipMsgColor;
        Integer explainTextColor;
        ColorStateList okButtonTextColor;

        /**
         * Handed to the dialog in build rather than in initView.
         */
        OnDismissListener onDismissListener;

        public Builder closeIcon(Drawable closeIcon) {
            this.closeIcon = closeIcon;
            return this;
        }

        public Builder closeIconVisible(boolean closeIconVisible) {
            this.closeIconVisible = closeIconVisible;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder tipMsg(CharSequence tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder explainText(CharSequence explainText) {
            this.explainText = explainText;
            return this;
        }

        public Builder okButtonText(CharSequence okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder okButtonClickListener(View.OnClickListener okButtonClickListener) {
            this.okButtonClickListener = okButtonClickListener;
            return this;
        }

        public Builder okButtonBackground(Drawable okButtonBackground) {
            this.okButtonBackground = okButtonBackground;
            return this;
        }

        public Builder tipMsgColor(Integer tipMsgColor) {
            this.tipMsgColor = tipMsgColor;
            return this;
        }

        public Builder explainTextColor(Integer explainTextColor) {
            this.explainTextColor = explainTextColor;
            return this;
        }

        public Builder okButtonTextColor(ColorStateList okButtonTextColor) {
            this.okButtonTextColor = okButtonTextColor;
            return this;
        }

        public Builder onDismissListener(OnDismissListener dismissListener) {
            onDismissListener = dismissListener;
            return this;
        }

        /**
         * Each call makes a new dialog that holds this same builder, so later builder changes
         * reach every such dialog that has not yet created its view.
         */
        public TipsDialog build() {
            TipsDialog dialog = new TipsDialog();
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }

    /**
     * Builder preset for failure tips; it needs a Context to load the preset resources.
     */
    public static class WarningBuilder extends Builder {

        Context context;

        public WarningBuilder(Context context) {
            this.context = context;
        }

        @Override
        public TipsDialog build() {

            // The icon, OK text color and OK background are always overwritten here, replacing any
            // earlier values, while tipMsg and okButtonText keep the caller's values and get the
            // fail strings only when null. Because this writes into the builder itself, a second
            // build sees those values already set. For example, tipMsg("") is not null, so it is
            // kept, and initView then leaves the layout's tip text.
            icon(context.getResources().getDrawable(R.mipmap.lib_lego_dialog_fail)).tipMsg(tipMsg == null ? context.getString(R.string.lib_lego_dialog_tips_fail) : tipMsg)
                    .okButtonTextColor(context.getResources().getColorStateList(R.color.lib_lego_dialog_tips_btn_text_fail))
                    .okButtonBackground(context.getResources().getDrawable(R.drawable.lib_lego_dialog_tips_btn_bg_fail))
                    .okButtonText(okButtonText == null ? context.getResources().getString(R.string.lib_lego_dialog_tips_okbtn_fail) : okButtonText);
            TipsDialog dialog = new TipsDialog();
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }


}

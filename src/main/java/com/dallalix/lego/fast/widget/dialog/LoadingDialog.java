/*
 * Shows a loading dialog with an indicator, a message, an optional logo and a background. It is
 * configured through chained setters that only store values. Each look value is chosen in this
 * order: a value set on the dialog, then a value read from the style given to setCustomStyle, then
 * a dimen, color or layout default. onAttach reads that style into mLoadingCustomUIConfig along
 * with the default window size; onCreateView inflates the layout and runs initStyle and initView,
 * which ends in initViewStyle; onResume sizes the window. A setter therefore takes effect only if
 * it is called before the step that reads its value, and the window size is applied again on every
 * resume.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.widget.LoadingView;
import com.dallalix.util.SystemUtil;

public class LoadingDialog extends BaseDialog {

    /**
     * Message text color; null means use the style's color, or DIALOG_CUSTOM_UI_CONFIG's color
     * when no style was read.
     */
    Integer msgColor;

    /**
     * 消息字体大小
     */
    Float msgTextSizeSp;

    /**
     * 默认LoadingView Indicator color.
     */
    Integer mDefaultLoadingViewIndicatorColor;

    /**
     * 加载提示信息
     */
    CharSequence msg;

    /**
     * 消息距离顶部的大小
     */
    Float msgMarginTopDp;

    /**
     * Image for the built-in LoadingView; it is not used when a custom loading view is set, and
     * null falls back to the style's drawable.
     */
    Drawable loadingDrawable;

    /**
     * 窗口高度
     */
    Float windowHeightDp;

    /**
     * 窗口宽度
     */
    Float windowWidthDp;

    /**
     * 默认窗口高度
     */
    int defaultWindowHeight;

    /**
     * 默认窗口宽度
     */
    int defaultWindowWidth;

    /**
     * 默认加载View的高度，设置了{@link #mLoadingView}时此配置无效
     */
    Float loadingViewHeightDp;

    /**
     * 默认加载View的宽度，设置了{@link #mLoadingView}时此配置无效
     */
    Float loadingViewWidthDp;

    /**
     * Root view background; null keeps the style's background if there is one, otherwise the
     * layout's own background.
     */
    Drawable background;

    /**
     * Image for the iv_logo view; null falls back to the style's logo, otherwise the layout keeps
     * its own image.
     */
    Drawable logoDrawable;

    /**
     * When non-null, this view replaces the built-in LoadingView at index 0 of the root, and the
     * loading drawable, indicator color and loading view size settings are then not applied.
     */
    View mLoadingView;

    /**
     * Params for mLoadingView inside the root LinearLayout; null lets addView use the view's own
     * params, or LinearLayout defaults when it has none.
     */
    LinearLayout.LayoutParams layoutParams;

    /**
     * Style resource that is read in onAttach; only a positive id is used, so it must be set
     * before the dialog is attached.
     */
    Integer mCustomStyleId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The style is read here, before onCreateView, so the config exists when the view is
        // built. The two defaults are pixel sizes taken from dimen resources.
        getCustomStyle(context);
        defaultWindowWidth = getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_width);
        defaultWindowHeight = getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_height);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window layout params are written on every resume, so a window size set after the
        // first show takes effect on the next resume.
        initWindowWidthHeight();
    }

    private void initWindowWidthHeight() {
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // For the height, an explicit dp value wins; otherwise a positive style height is used,
        // else the dimen default. The style reads the height with -1 when it is absent, so a style
        // without windowHeight, or with 0, gets defaultWindowHeight.
        if (windowHeightDp == null) {
            if (mLoadingCustomUIConfig != null) {
                if (mLoadingCustomUIConfig.windowHeight > 0) {
                    layoutParams.height = mLoadingCustomUIConfig.windowHeight;
                } else {
                    layoutParams.height = defaultWindowHeight;
                }
            } else {
                layoutParams.height = defaultWindowHeight;
            }
        } else {
            layoutParams.height = SystemUtil.dp2px(windowHeightDp);
        }
        // The width needs no positive check, because the style read already falls back to the
        // dimen width, so the config's windowWidth always holds a pixel size.
        if (windowWidthDp == null) {
            if (mLoadingCustomUIConfig != null) {
                layoutParams.width = mLoadingCustomUIConfig.windowWidth;
            } else {
                layoutParams.width = defaultWindowWidth;
            }

        } else {
            layoutParams.width = SystemUtil.dp2px(windowWidthDp);
        }
        // Writing the attributes back to the window is what applies the new width and height.
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        TextView mTvMsg = rootView.findViewById(R.id.tv_msg);
        // A message set on the dialog wins over the style's message; when neither is set, the
        // layout's text stays.
        if (msg != null) {
            mTvMsg.setText(msg);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.msg != null) {
            mTvMsg.setText(mLoadingCustomUIConfig.msg);
        }

        setMsgLineSpacing(mTvMsg);

        // A custom loading view takes the place of the built-in one, so the drawable, indicator
        // color and size settings in the else branch never reach it.
        if (mLoadingView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            // This assumes the root is a LinearLayout whose first child is the built-in loading
            // view, and the custom view takes index 0. The custom view is first detached from any
            // earlier parent, since addView throws otherwise.
            linearLayout.removeViewAt(0);
            if (mLoadingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            }
            // Without params, addView keeps the view's existing layout params, or creates
            // LinearLayout defaults.
            if (layoutParams == null) {
                linearLayout.addView(mLoadingView, 0);

            } else {
                linearLayout.addView(mLoadingView, 0, layoutParams);
            }
        } else {
            LoadingView loadingViewView = rootView.findViewById(R.id.loadingView);
            if (loadingDrawable != null) {
                loadingViewView.setImageDrawable(loadingDrawable);
            } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.loadingDrawable != null) {
                loadingViewView.setImageDrawable(mLoadingCustomUIConfig.loadingDrawable);
            }


            // For the indicator color, an explicit value wins, then the style's color, which
            // itself defaults to the dialog_loadingView_primaryColor resource; with no style, the
            // LoadingView keeps its own color.
            if (mDefaultLoadingViewIndicatorColor != null) {
                loadingViewView.setLoadingAnimationColor(mDefaultLoadingViewIndicatorColor);
            } else if (mLoadingCustomUIConfig != null) {
                loadingViewView.setLoadingAnimationColor(mLoadingCustomUIConfig.defaultLoadingViewIndicatorColor);
            }


            // The cast requires the built-in LoadingView to sit directly inside a LinearLayout.
            // With no dp value and no style, the width and height stay as the layout defines them;
            // a style always supplies both, defaulting to the loadingView dimens.
            LinearLayout.LayoutParams layoutViewParams = (LinearLayout.LayoutParams) loadingViewView.getLayoutParams();
            if (loadingViewWidthDp == null) {
                if (mLoadingCustomUIConfig != null) {
                    layoutViewParams.width = mLoadingCustomUIConfig.loadingViewWidth;
                }
            } else {
                layoutViewParams.width = SystemUtil.dp2px(loadingViewWidthDp);
            }
            if (loadingViewHeightDp == null) {
                if (mLoadingCustomUIConfig != null) {
                    layoutViewParams.height = mLoadingCustomUIConfig.loadingViewHeight;
                }
            } else {
                layoutViewParams.height = SystemUtil.dp2px(loadingViewHeightDp);
            }
            loadingViewView.setLayoutParams(layoutViewParams);
        }

        initViewStyle(rootView);
    }


    /**
     * Values read from mCustomStyleId in onAttach; this stays null unless a positive style id was
     * set before attach, and each fallback checks for null first.
     */
    LoadingCustomUIConfig mLoadingCustomUIConfig;

    private void getCustomStyle(Context context) {
        // Zero or a negative id skips the read entirely and leaves mLoadingCustomUIConfig null, so
        // only dialog values and defaults apply.
        if (mCustomStyleId != null && mCustomStyleId > 0) {
            mLoadingCustomUIConfig = new LoadingCustomUIConfig();
            TypedArray typedArray = context.obtainStyledAttributes(mCustomStyleId, R.styleable.LegoLoadingDialog);
            // Each size and color falls back to the resource the dialog uses by default, so those
            // config fields always hold a usable value. windowHeight instead defaults to -1, which
            // means unset.
            mLoadingCustomUIConfig.windowWidth = typedArray.getDimensionPixelSize(R.styleable.LegoLoadingDialog_LegoLoadingDialog_windowWidth, getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_width));
            mLoadingCustomUIConfig.windowHeight = typedArray.getDimensionPixelSize(R.styleable.LegoLoadingDialog_LegoLoadingDialog_windowHeight, -1);
            // Drawables and the message come back null when the style lacks them, and the readers
            // treat null as no override.
            mLoadingCustomUIConfig.loadingDrawable = typedArray.getDrawable(R.styleable.LegoLoadingDialog_LegoLoadingDialog_LoadingView_drawable);
            mLoadingCustomUIConfig.loadingViewWidth = typedArray.getDimensionPixelSize(R.styleable.LegoLoadingDialog_LegoLoadingDialog_loadingView_width, getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loadingView_width));
            mLoadingCustomUIConfig.loadingViewHeight = typedArray.getDimensionPixelSize(R.styleable.LegoLoadingDialog_LegoLoadingDialog_loadingView_height, getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loadingView_height));
            mLoadingCustomUIConfig.msgMarginTop = typedArray.getDimensionPixelSize(R.styleable.LegoLoadingDialog_LegoLoadingDialog_msg_marginTop, getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_msg_marginTop));
            mLoadingCustomUIConfig.msgTextSize = typedArray.getDimension(R.styleable.LegoLoadingDialog_LegoLoadingDialog_msgTextSize, getResources().getDimension(R.dimen.lib_lego_dialog_loading_msg_size));
            mLoadingCustomUIConfig.msgTextColor = typedArray.getColor(R.styleable.LegoLoadingDialog_LegoLoadingDialog_msgTextColor, getResources().getColor(R.color.dialog_msg_text_color));
            mLoadingCustomUIConfig.defaultLoadingViewIndicatorColor = typedArray.getColor(R.styleable.LegoLoadingDialog_LegoLoadingDialog_defaultLoadingView_indicatorColor, getResources().getColor(R.color.dialog_loadingView_primaryColor));
            mLoadingCustomUIConfig.background = typedArray.getDrawable(R.styleable.LegoLoadingDialog_LegoLoadingDialog_background);
            mLoadingCustomUIConfig.logoDrawable = typedArray.getDrawable(R.styleable.LegoLoadingDialog_LegoLoadingDialog_logo);
            mLoadingCustomUIConfig.msg = typedArray.getString(R.styleable.LegoLoadingDialog_LegoLoadingDialog_msg);
            // The TypedArray must be recycled after the last read and must not be read afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in. attachToRoot is
        // false, so container only supplies layout params. initStyle runs before initView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_loading, container, false);
        initStyle();
        initView(view);
        return view;
    }

    private void initViewStyle(View rootView) {
        //背景单独处理
        if (background != null) {
            rootView.setBackground(background);
        } else if (mLoadingCustomUIConfig != null) {
            if (mLoadingCustomUIConfig.background != null) {
                rootView.setBackground(mLoadingCustomUIConfig.background);
            }
        }

        //logo单独处理
        if (logoDrawable != null) {
            ImageView iconImageView = rootView.findViewById(R.id.iv_logo);
            iconImageView.setImageDrawable(logoDrawable);
        } else if (mLoadingCustomUIConfig != null) {
            if (mLoadingCustomUIConfig.logoDrawable != null) {
                ImageView iconImageView = rootView.findViewById(R.id.iv_logo);
                iconImageView.setImageDrawable(mLoadingCustomUIConfig.logoDrawable);
            }
        }

        TextView mTvMsg = rootView.findViewById(R.id.tv_msg);
        // Unlike most other values, the message color is always set: an explicit color, else
        // DIALOG_CUSTOM_UI_CONFIG's color when there is no style, else the style's color, which
        // defaults to dialog_msg_text_color.
        if (msgColor != null) {
            mTvMsg.setTextColor(msgColor);
        } else {
            if (mLoadingCustomUIConfig == null) {
                mTvMsg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
            } else {
                mTvMsg.setTextColor(mLoadingCustomUIConfig.msgTextColor);
            }
        }

        if (msgTextSizeSp != null) {
            // An explicit size is in sp, while the style size comes from getDimension and is
            // already in pixels, hence the two different units.
            mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSizeSp);
        } else {
            if (mLoadingCustomUIConfig != null) {
                mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLoadingCustomUIConfig.msgTextSize);
            }
        }

        // Kept as a nullable Integer so that unset differs from zero: setMsgMarginTopDp(0) still
        // writes a top margin of 0, while having no value and no style leaves the layout margin
        // alone.
        Integer msgMarginTop = null;
        if (msgMarginTopDp != null) {
            msgMarginTop = SystemUtil.dp2px(msgMarginTopDp);
        } else {
            if (mLoadingCustomUIConfig != null) {
                msgMarginTop = mLoadingCustomUIConfig.msgMarginTop;
            }
        }
        if (msgMarginTop != null) {
            // The cast assumes tv_msg sits inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvMsg.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = msgMarginTop;
            }
            mTvMsg.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each setter only stores a value that is read later in onAttach, onCreateView or onResume; it
     * never updates views that already exist.
     */
    public LoadingDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public LoadingDialog setMsgColor(int color) {
        msgColor = color;
        return this;
    }

    public LoadingDialog setMsgTextSizeSp(float sizeSp) {
        msgTextSizeSp = sizeSp;
        return this;
    }

    public LoadingDialog setMsgMarginTopDp(float marginTopDp) {
        msgMarginTopDp = marginTopDp;
        return this;
    }

    public LoadingDialog setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
        return this;
    }

    /**
     * Size setters box the dp value into a nullable field, so any call, even with 0, overrides the
     * style and the default.
     */
    public LoadingDialog setWindowHeightDp(float windowHeightDp) {
        this.windowHeightDp = windowHeightDp;
        return this;
    }

    public LoadingDialog setWindowWidthDp(float windowWidthDp) {
        this.windowWidthDp = windowWidthDp;
        return this;
    }

    public LoadingDialog setLoadingViewHeightDp(float loadingViewHeightDp) {
        this.loadingViewHeightDp = loadingViewHeightDp;
        return this;
    }

    public LoadingDialog setLoadingViewWidthDp(float loadingViewWidthDp) {
        this.loadingViewWidthDp = loadingViewWidthDp;
        return this;
    }

    public LoadingDialog setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public LoadingDialog setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
        return this;
    }

    /**
     * 自定义加载View。
     *
     * @param loadingView  自定义加载{@link View}
     * @param layoutParams {@link View}的{@link LinearLayout.LayoutParams}
     */
    public LoadingDialog setCustomLoadingView(View loadingView, LinearLayout.LayoutParams layoutParams) {
        // Only stored here; the swap into the root happens in initView.
        this.mLoadingView = loadingView;
        this.layoutParams = layoutParams;
        return this;
    }

    /**
     * 强制自定义Style，从该Style中读取LegoLoadingDialog的属性。
     * <p>
     * 如果此配置无效，则可以检查相关Style属性是否正确。
     *
     * @param styleId Style资源id
     */
    public LoadingDialog setCustomStyle(int styleId) {
        // Read in onAttach, so calling this after the dialog is attached has no effect until the
        // next attach.
        mCustomStyleId = styleId;
        return this;
    }

    /**
     * 默认LoadingView Indicator Color。
     */
    public LoadingDialog setDefaultLoadingViewIndicatorColor(int color) {
        // Not used when a custom loading view is set.
        mDefaultLoadingViewIndicatorColor = color;
        return this;
    }

    /**
     * Values read from the custom style, with all sizes in pixels. windowHeight is -1 when the
     * style does not set it, and the drawables and msg are null when absent.
     */
    static class LoadingCustomUIConfig {
        int windowWidth;
        int windowHeight;
        int loadingViewWidth;
        int loadingViewHeight;
        Drawable loadingDrawable;
        float msgTextSize;
        int msgTextColor;
        int defaultLoadingViewIndicatorColor;
        CharSequence msg;

        int msgMarginTop;
        Drawable background;
        Drawable logoDrawable;
    }
}

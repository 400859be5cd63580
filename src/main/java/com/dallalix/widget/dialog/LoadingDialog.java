/*
 * Loading dialog fragment that shows a loading indicator, a message and an optional logo inside a
 * window of set size. Most visual properties are resolved in the same order: a value from the
 * chainable setters first, then a value read from an optional custom style, then a library
 * resource. onAttach reads the style into a LoadingCustomUIConfig, so setCustomStyle must be
 * called before the fragment is attached. onCreateView inflates the layout and fills it through
 * initView and initViewStyle, and onResume sizes the window.
 */
package com.dallalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.LoadingView;
import com.dallalix.widget.R;

/**
 * @描述 加载Dialog
 */

public class LoadingDialog extends BaseDialogFragment {
    /**
     * 文本消息
     */
    CharSequence msg;
    /**
     * These are boxed so that null can mean the caller did not set the value, which lets the style
     * config or the default take over.
     */
    Integer msgColor, msgTextSizePx, msgMarginTopPx;
    Drawable loadingDrawable, logoDrawable;
    Integer windowHeightPx, windowWidthPx;
    Drawable background;
    Integer loadingViewWidthPx, loadingViewHeightPx;
    /**
     * Replaces the built-in LoadingView; when it is set, the indicator drawable, color and size
     * settings are not applied.
     */
    View mLoadingView;
    /**
     * Optional params for mLoadingView; null means the view is added with the layout's default
     * params.
     */
    LinearLayout.LayoutParams layoutParams;
    /**
     * Pixel sizes read from dimension resources in onAttach, used when neither a setter nor the
     * style gives a window size.
     */
    int defaultWindowWidth;
    int defaultWindowHeight;

    /**
     * Read only in onAttach; null or a non-positive id means no style config is built.
     */
    Integer mCustomStyleId;//自定义样式
    LoadingCustomUIConfig mLoadingCustomUIConfig;
    Integer mDefaultLoadingViewIndicatorColor;//默认的LoadingView指示器颜色

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The style has to be read once a context is attached, and before onCreateView and
        // onResume use the config.
        getCustomStyle(context);
        defaultWindowWidth = getResources().getDimensionPixelSize(R.dimen.lib_dialog_loading_window_width);
        defaultWindowHeight = getResources().getDimensionPixelSize(R.dimen.lib_dialog_loading_window_height);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, once the dialog window exists, so the resolved size is applied
        // again each time.
        initWindowWidthHeight();
    }

    private void initWindowWidthHeight() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams attr = window.getAttributes();
        // Height uses the setter value first, then the style height only if it is positive, then
        // the default. A style without a height attribute stores -1, which falls through to
        // defaultWindowHeight.
        if (windowHeightPx == null) {
            if (mLoadingCustomUIConfig != null) {
                if (mLoadingCustomUIConfig.windowHeight > 0) {
                    attr.height = mLoadingCustomUIConfig.windowHeight;
                } else {
                    attr.height = defaultWindowHeight;
                }
            } else {
                attr.height = defaultWindowHeight;
            }
        } else {
            attr.height = windowHeightPx;
        }
        if (windowWidthPx == null) {
            if (mLoadingCustomUIConfig != null) {
                // The style width needs no positive check because getCustomStyle falls back to the
                // same dimension resource that defaultWindowWidth uses.
                attr.width = mLoadingCustomUIConfig.windowWidth;
            } else {
                attr.width = defaultWindowWidth;
            }
        } else {
            attr.width = windowWidthPx;
        }
        getDialog().getWindow().setAttributes(attr);
    }


    protected void initView(View root) {
        TextView msgView = (TextView) root.findViewById(R.id.tv_msg);
        // An explicit message wins over the style message; with neither, the layout's own text
        // stays.
        if (msg != null) {
            msgView.setText(msg);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.msg != null) {
            msgView.setText(mLoadingCustomUIConfig.msg);
        }

        if (mLoadingView != null) {
            // The cast requires the inflated root to be a LinearLayout. Its child at index 0 is
            // removed and the custom view is inserted at that index.
            LinearLayout layout = (LinearLayout) root;
            layout.removeViewAt(0);
            // A view can have only one parent, so the custom view is detached from any earlier
            // parent, for example when the dialog is shown again with the same view.
            if (mLoadingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            }
            if (layoutParams == null) {
                layout.addView(mLoadingView, 0);
            } else {
                layout.addView(mLoadingView, 0, layoutParams);
            }
        } else {
            LoadingView loadingView = (LoadingView) root.findViewById(R.id.loadingView);
            if (loadingDrawable != null) {
                loadingView.setImageDrawable(loadingDrawable);
            } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.loadingDrawable != null) {
                loadingView.setImageDrawable(mLoadingCustomUIConfig.loadingDrawable);
            }
            // The setter color comes first, then the style color, which getCustomStyle fills from
            // a library color when the style leaves it out. With neither, LoadingView keeps its
            // own color.
            if (mDefaultLoadingViewIndicatorColor != null) {
                loadingView.setLoadingAnimationColor(mDefaultLoadingViewIndicatorColor);
            } else if (mLoadingCustomUIConfig != null) {
                loadingView.setLoadingAnimationColor(mLoadingCustomUIConfig.defaultLoadingViewIndicatorColor);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            // With no setter and no style, the loading view keeps the size set in the layout.
            if (loadingViewWidthPx == null) {
                if (mLoadingCustomUIConfig != null) {
                    layoutParams.width = mLoadingCustomUIConfig.loadingViewWidth;
                }
            } else {
                layoutParams.width = loadingViewWidthPx;
            }
            if (loadingViewHeightPx == null) {
                if (mLoadingCustomUIConfig != null) {
                    layoutParams.height = mLoadingCustomUIConfig.loadingViewHeight;
                }
            } else {
                layoutParams.height = loadingViewHeightPx;
            }
            loadingView.setLayoutParams(layoutParams);
        }
        // Background, logo and message styling run last, whether the built-in or a custom loading
        // view is in place.
        initViewStyle(root);
    }

    private void getCustomStyle(Context context) {
        // A style id of 0 or less counts as no style.
        if (mCustomStyleId!=null&&mCustomStyleId > 0) {
            mLoadingCustomUIConfig = new LoadingCustomUIConfig();
            // Each dimension and color falls back to a library resource, except window height,
            // which stores -1 to mean unset. The drawables and msg are null when the style leaves
            // them out.
            TypedArray a = context.obtainStyledAttributes(mCustomStyleId, R.styleable.LibLoadingDialog);
            mLoadingCustomUIConfig.windowWidth = a.getDimensionPixelSize(R.styleable.LibLoadingDialog_lib_LoadingDialog_windowWidth, getResources().getDimensionPixelSize(R.dimen.lib_dialog_loading_window_width));
            mLoadingCustomUIConfig.windowHeight = a.getDimensionPixelSize(R.styleable.LibLoadingDialog_lib_LoadingDialog_windowHeight, -1);
            mLoadingCustomUIConfig.loadingDrawable = a.getDrawable(R.styleable.LibLoadingDialog_lib_LoadingDialog_LoadingView_drawable);
            mLoadingCustomUIConfig.loadingViewWidth = a.getDimensionPixelSize(R.styleable.LibLoadingDialog_lib_LoadingDialog_loadingView_width, getResources().getDimensionPixelSize(R.dimen.lib_dialog_loadingView_width));
            mLoadingCustomUIConfig.loadingViewHeight = a.getDimensionPixelSize(R.styleable.LibLoadingDialog_lib_LoadingDialog_loadingView_height, getResources().getDimensionPixelSize(R.dimen.lib_dialog_loadingView_height));
            mLoadingCustomUIConfig.msgMarginTop = a.getDimensionPixelSize(R.styleable.LibLoadingDialog_lib_LoadingDialog_msg_marginTop, getResources().getDimensionPixelSize(R.dimen.lib_dialog_loading_msg_marginTop));
            mLoadingCustomUIConfig.msgTextSize = a.getDimension(R.styleable.LibLoadingDialog_lib_LoadingDialog_msgTextSize, getResources().getDimension(R.dimen.lib_dialog_loading_msg_size));
            mLoadingCustomUIConfig.msgTextColor = a.getColor(R.styleable.LibLoadingDialog_lib_LoadingDialog_msgTextColor, getResources().getColor(R.color.lib_dialog_msg_text_color));
            mLoadingCustomUIConfig.defaultLoadingViewIndicatorColor = a.getColor(R.styleable.LibLoadingDialog_lib_LoadingDialog_defaultLoadingView_indicatorColor, getResources().getColor(R.color.lib_dialog_loadingView_primaryColor));
            mLoadingCustomUIConfig.background = a.getDrawable(R.styleable.LibLoadingDialog_lib_LoadingDialog_background);
            mLoadingCustomUIConfig.logoDrawable = a.getDrawable(R.styleable.LibLoadingDialog_lib_LoadingDialog_logo);
            mLoadingCustomUIConfig.msg = a.getString(R.styleable.LibLoadingDialog_lib_LoadingDialog_msg);
            // All values have been copied into the config, so the TypedArray is released here and
            // must not be read after this.
            a.recycle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The supplied inflater is not used; the activity's inflater builds the layout without
        // attaching it to container, and the dialog adds it itself.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_loading, container, false);
        initView(root);
        return root;
    }

    private void initViewStyle(View root) {
        //背景
        if (background != null) {
            root.setBackground(background);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.background != null) {
            root.setBackground(mLoadingCustomUIConfig.background);
        }
        if (logoDrawable != null) {
            ((ImageView) root.findViewById(R.id.iv_logo)).setImageDrawable(logoDrawable);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.logoDrawable != null) {
            ((ImageView) root.findViewById(R.id.iv_logo)).setImageDrawable(mLoadingCustomUIConfig.logoDrawable);
        }

        TextView msgView = (TextView) root.findViewById(R.id.tv_msg);
        // Unlike size and margin, text color is always set: a library color resource is the last
        // fallback.
        if (msgColor != null) {
            msgView.setTextColor(msgColor);
        } else if (mLoadingCustomUIConfig != null) {
            msgView.setTextColor(mLoadingCustomUIConfig.msgTextColor);
        } else {
            msgView.setTextColor(getContext().getResources().getColor(R.color.lib_dialog_msg_text_color));
        }

        // Sizes are applied in raw pixels; setMsgTextSizeSp has already converted sp to pixels.
        // With no setter and no style, the layout's text size stays.
        if (msgTextSizePx != null) {
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgTextSizePx);
        } else if (mLoadingCustomUIConfig != null) {
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLoadingCustomUIConfig.msgTextSize);
        }
        // This stays null only when neither a setter nor the style gave a margin, and then the
        // layout's margin is kept.
        Integer marginTop = null;
        if (msgMarginTopPx != null) {
            marginTop = msgMarginTopPx;
        } else if (mLoadingCustomUIConfig != null) {
            marginTop = mLoadingCustomUIConfig.msgMarginTop;
        }
        if (marginTop != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = marginTop;
            }
            msgView.setLayoutParams(layoutParams);
        }

    }


    public LoadingDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public LoadingDialog setMsgColor(int color) {
        this.msgColor = color;
        return this;
    }

    /**
     * The value becomes pixels right away and shares msgTextSizePx with setMsgTextSizePx, so
     * whichever is called last wins.
     */
    public LoadingDialog setMsgTextSizeSp(float sizeSp) {
        this.msgTextSizePx = SystemUtil.sp2px(sizeSp);
        return this;
    }

    public LoadingDialog setMsgTextSizePx(int sizePx) {
        this.msgTextSizePx = sizePx;
        return this;
    }

    public LoadingDialog setMsgMarginTopDp(float marginTopDp) {
        this.msgMarginTopPx = SystemUtil.dp2px(marginTopDp);
        return this;
    }

    public LoadingDialog setLoadingDrawable(Drawable drawable) {
        this.loadingDrawable = drawable;
        return this;
    }


    /**
     * The window size setters also write shared pixel fields, and each value overrides the style
     * and default sizes in initWindowWidthHeight.
     */
    public LoadingDialog setWindowHeightDp(float height) {
        this.windowHeightPx = SystemUtil.dp2px(height);
        return this;
    }

    public LoadingDialog setWindowHeightPx(int height) {
        this.windowHeightPx = height;
        return this;
    }

    public LoadingDialog setWindowWidthDp(float width) {
        this.windowWidthPx = SystemUtil.dp2px(width);
        return this;
    }

    public LoadingDialog setWindowWidthPx(int width) {
        this.windowWidthPx = width;
        return this;
    }


    /**
     * Loading view sizes affect only the built-in LoadingView, not a view passed to
     * setCustomLoadingView.
     */
    public LoadingDialog setLoadingViewHeightDp(float height) {
        this.loadingViewHeightPx = SystemUtil.dp2px(height);
        return this;
    }

    public LoadingDialog setLoadingViewHeightPx(int height) {
        this.loadingViewHeightPx = height;
        return this;
    }

    public LoadingDialog setLoadingViewWidthDp(float widthDp) {
        this.loadingViewWidthPx = SystemUtil.dp2px(widthDp);
        return this;
    }

    public LoadingDialog setLoadingViewWidthPx(int width) {
        this.loadingViewWidthPx = width;
        return this;
    }


    /**
     * Overrides the style background; when neither is set, the layout's own background stays.
     */
    public LoadingDialog setBackground(Drawable backgroundDrawable) {
        this.background = backgroundDrawable;
        return this;
    }


    public LoadingDialog setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
        return this;
    }

    /**
     * layoutParams may be null, and then the view is added with default params.
     */
    public LoadingDialog setCustomLoadingView(View view, LinearLayout.LayoutParams layoutParams) {
        this.mLoadingView = view;
        this.layoutParams = layoutParams;
        return this;
    }


    /**
     * The style is read only in onAttach, so calling this after attachment has no effect on the
     * config.
     */
    public LoadingDialog setCustomStyle(@StyleRes int resId) {
        this.mCustomStyleId = resId;
        return this;
    }

    /**
     * 设置默认的LoadingView指示器颜色
     */
    public LoadingDialog setDefaultLoadingViewIndicatorColor(@ColorInt int color) {
        mDefaultLoadingViewIndicatorColor = color;
        return this;
    }

    /**
     * Values read from the custom style, with dimensions in pixels. windowHeight is -1 when the
     * style leaves it out, and the drawables and msg are null when left out.
     */
    static class LoadingCustomUIConfig {
        int windowWidth;//Loading窗口宽度
        int windowHeight;//Loading窗口高度

        Drawable loadingDrawable;//图片动画对象
        int loadingViewWidth;//加载视图的宽度
        int loadingViewHeight;//加载视图的高度

        int msgMarginTop;//消息的顶部边距
        float msgTextSize;//提示消息字体的大小
        int msgTextColor;//提示消息字体的颜色

        /**
         * Taken from the style, or from the library primary loading color when the style has none.
         */
        int defaultLoadingViewIndicatorColor;
        Drawable background;
        Drawable logoDrawable;

        CharSequence msg;
    }
}

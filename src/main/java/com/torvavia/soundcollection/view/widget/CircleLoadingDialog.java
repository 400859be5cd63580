/*
 * Shows a modal loading indicator with an optional logo and message, whose look comes from three
 * layers: values given through the chained setters, then values read from an optional style
 * resource, then dimension and color resources or the layout's own values. The setters only store
 * fields. onAttach reads the style into a LoadingCustomUIConfig and loads the default window size,
 * onCreateView inflates the layout and runs initView to apply the message, loader and view
 * styling, and onResume sizes the window. setCustomStyle therefore has to be called before the
 * dialog is attached, because the style is read only in onAttach.
 */
package com.torvavia.soundcollection.view.widget;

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

import androidx.annotation.ColorInt;

import com.dallalix.lego.fast.widget.dialog.BaseDialog;
import com.dallalix.util.SystemUtil;
import com.tuyenmonkey.mkloader.MKLoader;
import com.torvavia.soundcollection.R;

public class CircleLoadingDialog extends BaseDialog {

    /**
     * The boxed fields stay null until their setter runs, and null means falling back to the style
     * config and then to the defaults.
     */
    CharSequence msg;
    Float msgTextSizeSp;
    Integer msgColor;
    Float msgMarginTopDp;

    Drawable loadingDrawable;
    Float windowWidthDp;
    /**
     * Window size in pixels from dimension resources, used when neither a setter nor the style
     * supplies one.
     */
    int defaultWindowWidth;
    int defaultWindowHeight;
    Float windowHeightDp;
    Float loadingViewWidthDp;
    Float loadingViewHeightDp;
    Drawable background;
    Drawable logoDrawable;
    /**
     * A replacement for the layout's first child, with optional layout params; when it is set, the
     * loader size setters and the loading drawable are not used, because initView skips that
     * branch.
     */
    View mLoadingView;
    LinearLayout.LayoutParams layoutParams;
    /**
     * Stays null unless a positive style id was set before onAttach ran.
     */
    LoadingCustomUIConfig mLoadingCustomUIConfig;
    Integer mCustomStyleId;
    Integer mDefaultLoadingViewIndicatorColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This must run before onCreateView so that initView and initViewStyle can see the style
        // config; a style set after this point is not read until the next attach.
        getCustomStyle(context);

        defaultWindowWidth = getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_width);
        defaultWindowHeight = getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_height);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window size is applied again each time the dialog comes
        // back to the foreground.
        initWindowWidthHeight();
    }

    private void initWindowWidthHeight() {
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Height goes to the setter's dp value first, then to a positive style height, then to the
        // resource default. The style reads the height with -1 when the attribute is absent, so a
        // style without it gives -1, fails the > 0 test and falls back to defaultWindowHeight.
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
        // Width has no > 0 check because getCustomStyle already falls back to the same resource
        // width when the style leaves it out.
        if (windowWidthDp == null) {
            if (mLoadingCustomUIConfig != null) {
                layoutParams.width = mLoadingCustomUIConfig.windowWidth;
            } else {
                layoutParams.width = defaultWindowWidth;

            }
        } else {
            layoutParams.width = SystemUtil.dp2px(windowWidthDp);
        }
        // Changes to the returned attributes take effect only once they are written back through
        // setAttributes.
        getDialog().getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void initView(View v) {
        super.initView(v);

        // A message from the setter wins over one from the style; with neither, the layout's own
        // text stays.
        TextView tv_msg = v.findViewById(R.id.tv_msg);
        if (msg != null) {
            tv_msg.setText(msg);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.msg != null) {
            tv_msg.setText(mLoadingCustomUIConfig.msg);
        }
        setMsgLineSpacing(tv_msg);

        if (mLoadingView != null) {
            // The root must be a LinearLayout whose first child is the built-in loader, and that
            // child is swapped for the custom view at the same index so it keeps its position.
            LinearLayout dialog_circle_loading_linearLayout = (LinearLayout) v;
            dialog_circle_loading_linearLayout.removeViewAt(0);
            // Without params, addView gives the new child the default layout params.
            if (layoutParams == null) {
                dialog_circle_loading_linearLayout.addView(mLoadingView, 0);
            } else {
                dialog_circle_loading_linearLayout.addView(mLoadingView, 0, layoutParams);
            }
        } else {
            MKLoader loadingView = v.findViewById(R.id.loadingView);
            LinearLayout.LayoutParams loadingViewLayoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();

            // Loader size goes to the setter's dp value first, then to the style size, which
            // itself defaults to resource sizes; with neither, the size from the layout XML stays.
            if (loadingViewWidthDp == null) {
                if (mLoadingCustomUIConfig != null) {
                    loadingViewLayoutParams.width = mLoadingCustomUIConfig.loadingViewWidth;

                }
            } else {
                loadingViewLayoutParams.width = SystemUtil.dp2px(loadingViewWidthDp);
            }

            if (loadingViewHeightDp == null) {
                if (mLoadingCustomUIConfig != null) {

                    loadingViewLayoutParams.height = mLoadingCustomUIConfig.loadingViewHeight;
                }
            } else {
                loadingViewLayoutParams.height = SystemUtil.dp2px(loadingViewHeightDp);
            }

            loadingView.setLayoutParams(loadingViewLayoutParams);

            // A loading drawable, set directly or by the style, is shown in place of the loader.
            Drawable drawable = loadingDrawable != null ? loadingDrawable
                    : (mLoadingCustomUIConfig != null ? mLoadingCustomUIConfig.loadingDrawable : null);
            if (drawable != null) {
                // The ImageView takes the loader's index and its already resized params, so the
                // drawable shows at the loader's size and position.
                ViewGroup parent = (ViewGroup) loadingView.getParent();
                int index = parent.indexOfChild(loadingView);
                ImageView loadingImageView = new ImageView(v.getContext());
                loadingImageView.setImageDrawable(drawable);
                parent.removeViewAt(index);
                parent.addView(loadingImageView, index, loadingViewLayoutParams);
            }
        }
        initViewStyle(v);

    }


    private void getCustomStyle(Context ctx) {
        // A null or non-positive id leaves the config null, so every later fallback goes to the
        // setters and the resource defaults.
        if ((mCustomStyleId != null) && (mCustomStyleId > 0)) {
            mLoadingCustomUIConfig = new LoadingCustomUIConfig();
            // Each index picks an attribute of the LegoLoadingDialog styleable, and the second
            // argument of each getter is used when the style does not define that attribute.
            TypedArray typedArray
                    = ctx.obtainStyledAttributes(mCustomStyleId, R.styleable.LegoLoadingDialog);
            mLoadingCustomUIConfig.windowWidth = typedArray.getDimensionPixelSize(11,
                    getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_width));
            mLoadingCustomUIConfig.windowHeight = typedArray.getDimensionPixelSize(10,
                    -1);
            mLoadingCustomUIConfig.loadingDrawable = typedArray.getDrawable(0);

            mLoadingCustomUIConfig.loadingViewWidth = typedArray.getDimensionPixelSize(4,
                    getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loadingView_width));

            mLoadingCustomUIConfig.loadingViewHeight = typedArray.getDimensionPixelSize(3,
                    getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loadingView_height));
            mLoadingCustomUIConfig.msgMarginTop = typedArray.getDimensionPixelSize(9,
                    getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_msg_marginTop));
            mLoadingCustomUIConfig.msgTextSize = typedArray.getDimension(8,
                    getResources().getDimension(R.dimen.lib_lego_dialog_loading_msg_size));
            mLoadingCustomUIConfig.msgTextColor = typedArray.getColor(7,
                    getResources().getColor(R.color.dialog_msg_text_color));
            mLoadingCustomUIConfig.defaultLoadingViewIndicatorColor = typedArray.getColor(2,
                    getResources().getColor(R.color.dialog_loadingView_primaryColor));
            mLoadingCustomUIConfig.background = typedArray.getDrawable(1);

            mLoadingCustomUIConfig.logoDrawable = typedArray.getDrawable(5);

            mLoadingCustomUIConfig.msg = typedArray.getString(6);

            // The TypedArray is recycled once read; the config keeps only the values taken from
            // it.
            typedArray.recycle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to the container here; it is returned to the fragment,
        // which adds it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_circle_loading, container, false);
        initStyle();


        initView(v);
        return v;
    }

    private void initViewStyle(View v) {
        // Background and logo follow the same order: the setter first, then the style, otherwise
        // whatever the layout defines.
        if (background != null) {
            v.setBackground(background);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.background != null) {
            v.setBackground(mLoadingCustomUIConfig.background);
        }

        if (logoDrawable != null) {
            ImageView imageView = v.findViewById(R.id.iv_logo);
            imageView.setImageDrawable(logoDrawable);
        } else if (mLoadingCustomUIConfig != null && mLoadingCustomUIConfig.logoDrawable != null) {
            ImageView imageView = v.findViewById(R.id.iv_logo);
            imageView.setImageDrawable(mLoadingCustomUIConfig.logoDrawable);

        }

        TextView tv_msg = v.findViewById(R.id.tv_msg);
        // The message color is always set: with no setter and no style it falls back to the
        // inherited DIALOG_CUSTOM_UI_CONFIG.
        if (msgColor != null) {
            tv_msg.setTextColor(msgColor);
        } else {
            if (mLoadingCustomUIConfig == null) {
                tv_msg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
            } else {
                tv_msg.setTextColor(mLoadingCustomUIConfig.msgTextColor);
            }

        }
        // The setter's size is in sp while the style's is in px, because getDimension already
        // turned the style value into pixels; with neither, the XML size stays.
        if (msgTextSizeSp != null) {
            tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSizeSp);

        } else {
            if (mLoadingCustomUIConfig != null) {
                tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLoadingCustomUIConfig.msgTextSize);
            }
        }


        // marginTop stays null only when there is no setter value and no style, which leaves the
        // layout's margin as it is; otherwise the params are set again so the new margin is laid
        // out.
        Integer marginTop = null;
        if (msgMarginTopDp != null) {
            marginTop = SystemUtil.dp2px(msgMarginTopDp);
        } else if (mLoadingCustomUIConfig != null) {
            marginTop = mLoadingCustomUIConfig.msgMarginTop;
        }
        if (marginTop != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = marginTop;
            }
            tv_msg.setLayoutParams(layoutParams);
        }

    }


    /**
     * Each setter only stores its value and returns this for chaining; the values are read when
     * the view is built or the window is sized, not by the setters themselves.
     */
    public CircleLoadingDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public CircleLoadingDialog setMsgColor(@ColorInt int msgColor) {
        this.msgColor = msgColor;
        return this;
    }

    public CircleLoadingDialog setMsgTextSizeSp(float msgTextSizeSp) {
        this.msgTextSizeSp = msgTextSizeSp;
        return this;
    }

    public CircleLoadingDialog setMsgMarginTopDp(float msgMarginTopDp) {
        this.msgMarginTopDp = msgMarginTopDp;
        return this;
    }


    public CircleLoadingDialog setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
        return this;
    }


    public CircleLoadingDialog setWindowHeightDp(float windowHeightDp) {
        this.windowHeightDp = windowHeightDp;
        return this;
    }


    public CircleLoadingDialog setWindowWidthDp(float windowWidthDp) {
        this.windowWidthDp = windowWidthDp;
        return this;
    }


    public CircleLoadingDialog setLoadingViewHeightDp(float loadingViewHeightDp) {
        this.loadingViewHeightDp = loadingViewHeightDp;
        return this;
    }


    public CircleLoadingDialog setLoadingViewWidthDp(float loadingViewWidthDp) {
        this.loadingViewWidthDp = loadingViewWidthDp;
        return this;
    }

    public CircleLoadingDialog setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public CircleLoadingDialog setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
        return this;
    }

    /**
     * layoutParams may be null, in which case the custom view gets default params when it is
     * added.
     */
    public CircleLoadingDialog setCustomLoadingView(View loadingView, LinearLayout.LayoutParams layoutParams) {
        this.mLoadingView = loadingView;
        this.layoutParams = layoutParams;
        return this;
    }


    /**
     * 自定义样式，单独设置的值优先于样式中的值
     */
    public CircleLoadingDialog setCustomStyle(int customStyleId) {
        // getCustomStyle ignores ids of zero or less.
        this.mCustomStyleId = customStyleId;
        return this;
    }


    public CircleLoadingDialog setDefaultLoadingViewIndicatorColor(@ColorInt int loadingIndicatorColor) {
        this.mDefaultLoadingViewIndicatorColor = loadingIndicatorColor;
        return this;
    }

    /**
     * Pixel sizes and the resolved colors and drawables read from the style; windowHeight is -1
     * when the style gives none, while the other sizes fall back to resource dimensions.
     */
    static class LoadingCustomUIConfig {

        CharSequence msg;
        Drawable loadingDrawable;
        int windowWidth;
        int windowHeight;
        int loadingViewWidth;
        int loadingViewHeight;
        int msgMarginTop;
        float msgTextSize;
        int msgTextColor;
        int defaultLoadingViewIndicatorColor;
        Drawable background;
        Drawable logoDrawable;

    }
}

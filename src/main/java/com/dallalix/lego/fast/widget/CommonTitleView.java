/*
 * A title bar built on RelativeLayout, with a centre title, a left and a right image, and a left
 * and a right text. init reads the XML attributes, inflates the child layout into this view, and
 * applies text, visibility, padding and margins. The left image finishes the host Activity until
 * another listener is set. onMeasure fixes the height to 60dp unless the parent gives an exact
 * one. It then measures twice: the first pass yields the side widths, which cap the title's width
 * and padding for the second pass.
 */
package com.dallalix.lego.fast.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

public class CommonTitleView extends RelativeLayout {

    /**
     * The height in dp used whenever the parent does not impose an exact height.
     */
    final int DEFAULT_HEIGHT_DP = 60;
    final int TITLE_PADDING_DP = 5;

    /**
     * Computed in px at the end of init, and added as padding on the title's side when that side
     * has content.
     */
    int nTitlePadding;
    Context nContext;

    TextView nTvTitle;
    ImageView nIvLeft;
    ImageView nIvRight;

    TextView nTvLeft;
    TextView nTvRight;

    /**
     * Casts the context to Activity when clicked, so a non-Activity context throws
     * ClassCastException.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Activity) nContext).finish();
        }
    };

    public CommonTitleView(Context context) {
        this(context, null);
    }


    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nContext = context;
        init(attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED and AT_MOST are replaced by an exact 60dp; an EXACTLY height from the parent
        // is kept.
        if(heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec =  MeasureSpec.makeMeasureSpec(SystemUtil.dp2px(DEFAULT_HEIGHT_DP), MeasureSpec.EXACTLY);;
        }
        // This first pass only supplies the measured widths of the side views used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        // The left side always sums image and text. The right side uses the image when it has a
        // measured width, and the text otherwise.
        final int leftWidth = nIvLeft.getMeasuredWidth()
                + nTvLeft.getMeasuredWidth()
                + getHorizonMargin(nIvLeft)
                + getHorizonMargin(nTvLeft);

        // Left padding depends on the left text, right padding on the right image, each being
        // nTitlePadding or 0.
        final int leftPadding = nTvLeft.getMeasuredWidth() > 0 ? nTitlePadding : 0;
        final int rightPadding = nIvRight.getMeasuredWidth() > 0 ? nTitlePadding : 0;

        final int rightWidth = nIvRight.getMeasuredWidth() > 0
                ?
                nIvRight.getMeasuredWidth()
                        + getHorizonMargin(nIvRight)
                :
                nTvRight.getMeasuredWidth()
                        + getHorizonMargin(nTvRight);
        // The wider side is doubled so the title stays centred. For example, width 1080 with sides
        // 150 and 100 gives 1080 - 300 = 780 px.
        final int titleMaxWidth = measuredWidth - (Math.max(leftWidth, rightWidth) * 2);
        // The max width is set only when it changed, so repeated measures with the same sizes make
        // no update.
        if (nTvTitle.getMaxWidth() != titleMaxWidth) {
            nTvTitle.setMaxWidth(titleMaxWidth);
        }
        nTvTitle.setPadding(leftPadding, 0, rightPadding, 0);
        // A second pass measures again with the new max width and padding in place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The cast holds because the children are inflated with this RelativeLayout as their parent.
     */
    private int getHorizonMargin(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return layoutParams.leftMargin + layoutParams.rightMargin;
    }

    public void setTitle(String title) {
        nTvTitle.setText(title);
    }

    public void setLeftText(String title) {
        nTvLeft.setText(title);
    }

    public void setRightText(String title) {
        nTvRight.setText(title);
    }

    /**
     * Replaces the default finish listener on the left image and also sets it on the left text.
     */
    public void setLeftViewClickListener(OnClickListener clickListener) {
        nIvLeft.setOnClickListener(clickListener);
        nTvLeft.setOnClickListener(clickListener);
    }

    public void setRightViewClickListener(OnClickListener clickListener) {
        nIvRight.setOnClickListener(clickListener);
        nTvRight.setOnClickListener(clickListener);
    }

    public TextView getTitleView() {
        return nTvTitle;
    }

    public ImageView getRightImageView() {
        return nIvRight;
    }

    public TextView getRightTextView() {
        return nTvRight;
    }

    public ImageView getLeftImageView() {
        return nIvLeft;
    }

    public TextView getLeftTextView() {
        return nTvLeft;
    }

    /**
     * Identical to setLeftViewClickListener: both the image and the text get the listener.
     */
    @Deprecated
    public void setLeftImgViewClickListener(OnClickListener clickListener) {
        nIvLeft.setOnClickListener(clickListener);
        nTvLeft.setOnClickListener(clickListener);
    }


    @Deprecated
    public void setRightImgViewClickListener(OnClickListener clickListener) {
        nIvRight.setOnClickListener(clickListener);
        nTvRight.setOnClickListener(clickListener);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = nContext.obtainStyledAttributes(
                attrs,
                R.styleable.CommonTitleView
        );
        try {
            String title = typedArray.getString(R.styleable.CommonTitleView_ct_title_text);
            // Dimensions come back in px; the 28sp default is converted to px too, to match
            // setTextConfig's px unit.
            float size = typedArray.getDimension(
                    R.styleable.CommonTitleView_ct_title_font_size,
                    SystemUtil.sp2px(28)
            );
            int color = typedArray.getColor(
                    R.styleable.CommonTitleView_ct_title_font_color,
                    Color.WHITE
            );
            boolean isBold = typedArray.getBoolean(
                    R.styleable.CommonTitleView_ct_title_isTextBold,
                    false
            );

            Drawable leftImgSrc = typedArray.getDrawable(R.styleable.CommonTitleView_ct_left_img_src);
            // The cast drops any fraction of a px.
            int leftImgPadding = (int)typedArray.getDimension(R.styleable.CommonTitleView_ct_left_img_padding, 0);
            float leftImgMarginLeft = typedArray.getDimension(R.styleable.CommonTitleView_ct_left_img_marginLeft, 0);
            // Defaults: the left image is shown, while the right image and both side texts are
            // hidden unless the attributes say otherwise.
            boolean leftImgVisable = typedArray.getBoolean(R.styleable.CommonTitleView_ct_left_img_isvisible, true);

            boolean rightImgVisable = typedArray.getBoolean(R.styleable.CommonTitleView_ct_right_img_isvisible, false);
            Drawable rightImgSrc = typedArray.getDrawable(R.styleable.CommonTitleView_ct_right_img_src);
            int rightImgPadding = (int)typedArray.getDimension(R.styleable.CommonTitleView_ct_right_img_padding, 0);
            float rightImgMarginRight = typedArray.getDimension(R.styleable.CommonTitleView_ct_right_img_marginRight, 0);

            String leftText = typedArray.getString(R.styleable.CommonTitleView_ct_left_text);
            float leftFontSize = typedArray.getDimension(
                    R.styleable.CommonTitleView_ct_left_text_font_size,
                    SystemUtil.sp2px(16));
            ColorStateList leftFontColor = typedArray.getColorStateList(
                    R.styleable.CommonTitleView_ct_left_text_font_color);
            // Falls back to white when no colour is given, matching the title's default colour.
            if(leftFontColor == null) {
                leftFontColor = ColorStateList.valueOf(Color.WHITE);
            }
            float leftTextMarginLeft = typedArray.getDimension(R.styleable.CommonTitleView_ct_left_text_marginLeft, 0);
            boolean leftTextVisable = typedArray.getBoolean(R.styleable.CommonTitleView_ct_left_text_isvisible, false);

            String rightText = typedArray.getString(R.styleable.CommonTitleView_ct_right_text);
            float rightFontSize = typedArray.getDimension(
                    R.styleable.CommonTitleView_ct_right_text_font_size,
                    SystemUtil.sp2px(16));
            ColorStateList rightFontColor = typedArray.getColorStateList(
                    R.styleable.CommonTitleView_ct_right_text_font_color);
            if(rightFontColor == null) {
                rightFontColor = ColorStateList.valueOf(Color.WHITE);
            }
            float rightTextMarginRight = typedArray.getDimension(R.styleable.CommonTitleView_ct_right_text_marginRight, 0);
            boolean rightTextVisable = typedArray.getBoolean(R.styleable.CommonTitleView_ct_right_text_isvisible, false);


            // A missing title attribute falls back to a fixed default string.
            if(title == null) title = "标题";
            // Inflating with this as root attaches the children here and returns this view, so the
            // lookups below search this bar.
            View view = LayoutInflater.from(nContext).inflate(R.layout.lib_lego_common_title_layout,this);
            nTvTitle = view.findViewById(R.id.tv_title);
            nIvLeft = view.findViewById(R.id.iv_left);
            nIvRight = view.findViewById(R.id.iv_right);
            nTvLeft = view.findViewById(R.id.tv_left);
            nTvRight = view.findViewById(R.id.tv_right);

            // The default back action; the click-listener setters replace it.
            nIvLeft.setOnClickListener(onClickListener);
            nTvTitle.getPaint().setFakeBoldText(isBold);
            setTextConfig(nTvTitle,true,title, ColorStateList.valueOf(color),size);
            setTextConfig(nTvLeft,leftTextVisable,leftText,leftFontColor,leftFontSize);
            setTextConfig(nTvRight,rightTextVisable,rightText,rightFontColor,rightFontSize);
            setMargin(nTvLeft,true,leftTextMarginLeft);
            setMargin(nTvRight,false,rightTextMarginRight);
            setImageViewConfig(nIvLeft,leftImgSrc,leftImgPadding,leftImgVisable);
            setImageViewConfig(nIvRight,rightImgSrc,rightImgPadding,rightImgVisable);
            setMargin(nIvLeft,true,leftImgMarginLeft);
            setMargin(nIvRight,false,rightImgMarginRight);
            // Must be set before the first measure, since onMeasure reads it.
            nTitlePadding = SystemUtil.dp2px(TITLE_PADDING_DP);
        } finally {
            // Recycling in finally releases the attribute array even if a lookup throws.
            typedArray.recycle();
        }
    }

    private void setImageViewConfig(ImageView imageView, Drawable drawable, int padding, boolean visible){
        if(visible){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        if(drawable != null){
            imageView.setImageDrawable(drawable);
        }
        // Padding goes only on the left and right; the top and bottom are set to zero.
        imageView.setPadding(padding, 0, padding, 0);
    }

    private void setMargin(View view, boolean isLeft,float margin){
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if(isLeft){
            // The margin is truncated to whole px before it is stored.
            params.leftMargin = (int)margin;
        }else{
            params.rightMargin = (int)margin;
        }
        view.setLayoutParams(params);
    }

    private void setTextConfig(TextView textView, boolean isVisable,String text, ColorStateList fontColor, float fontSize){
        if(isVisable){
            textView.setVisibility(VISIBLE);
        }else{
            textView.setVisibility(GONE);
        }
        // Text, colour and size are applied even when the view is hidden, so it shows correctly if
        // made visible later.
        textView.setText(text);
        textView.setTextColor(fontColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);

    }
}

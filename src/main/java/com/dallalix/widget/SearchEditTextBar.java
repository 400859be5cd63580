/*
 * Builds a horizontal search bar by inflating a search icon, a text field and a clear icon into
 * itself. A TextWatcher shows or hides the clear icon and passes each change to the optional
 * listener; tapping the clear icon empties the field, and that change goes through the same
 * watcher. Appearance comes from XML attributes in the constructor or from a style through
 * setStyle. Both paths use applyStyle, which changes only the attributes that are present.
 */
package com.dallalix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StyleRes;

/**
 * 搜索栏：搜索图标、输入框和清除按钮，输入框有内容时才显示清除按钮
 */
public class SearchEditTextBar extends LinearLayout {

    private EditText mEditText;
    private ImageView mSearchIcon;
    private ImageView mClearIcon;
    private OnEditTextChangeListener mOnEditTextChangeListener;

    public SearchEditTextBar(Context context) {
        // With null attrs the attribute block in the two-argument constructor is skipped, so the
        // inflated layout's defaults stay.
        this(context, null);
    }

    public SearchEditTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as root adds the layout's children directly to this bar; the
        // findViewById calls below need those ids in the layout.
        LayoutInflater.from(context).inflate(R.layout.lib_search_edit_text_bar, this);
        mEditText = findViewById(R.id.et_search);
        mSearchIcon = findViewById(R.id.iv_search);
        mClearIcon = findViewById(R.id.iv_clear);
        // Hidden at the start to match the empty field; afterTextChanged keeps it in step from
        // then on.
        mClearIcon.setVisibility(GONE);
        mClearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and reports ""
                // to the listener.
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from code. Example: typing "a" shows
                // the icon, and deleting it hides the icon again.
                mClearIcon.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mOnEditTextChangeListener != null) {
                    mOnEditTextChangeListener.onEditTextChange(s.toString());
                }
            }
        });
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditTextBar);
            applyStyle(ta);
            ta.recycle();
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 用style设置外观，未在style中出现的属性保持不变
     */
    public SearchEditTextBar setStyle(@StyleRes int styleId) {
        TypedArray ta = getContext().obtainStyledAttributes(styleId, R.styleable.SearchEditTextBar);
        applyStyle(ta);
        ta.recycle();
        return this;
    }

    public SearchEditTextBar setOnEditTextChangeListener(OnEditTextChangeListener listener) {
        mOnEditTextChangeListener = listener;
        return this;
    }

    /**
     * Each attribute is applied only when present. Drawables and the hint are checked for null,
     * while colours and size use hasValue because their getters need a default. The size is read
     * as a dimension already in pixels and set with COMPLEX_UNIT_PX, so it is not scaled a second
     * time.
     */
    private void applyStyle(TypedArray ta) {
        Drawable background = ta.getDrawable(R.styleable.SearchEditTextBar_seb_background);
        if (background != null) {
            setBackground(background);
        }
        Drawable searchIcon = ta.getDrawable(R.styleable.SearchEditTextBar_seb_searchIcon);
        if (searchIcon != null) {
            mSearchIcon.setImageDrawable(searchIcon);
        }
        Drawable clearIcon = ta.getDrawable(R.styleable.SearchEditTextBar_seb_clearIcon);
        if (clearIcon != null) {
            mClearIcon.setImageDrawable(clearIcon);
        }
        CharSequence hint = ta.getText(R.styleable.SearchEditTextBar_seb_hint);
        if (hint != null) {
            mEditText.setHint(hint);
        }
        if (ta.hasValue(R.styleable.SearchEditTextBar_seb_textColor)) {
            mEditText.setTextColor(ta.getColor(R.styleable.SearchEditTextBar_seb_textColor, 0));
        }
        if (ta.hasValue(R.styleable.SearchEditTextBar_seb_hintTextColor)) {
            mEditText.setHintTextColor(ta.getColor(R.styleable.SearchEditTextBar_seb_hintTextColor, 0));
        }
        if (ta.hasValue(R.styleable.SearchEditTextBar_seb_textSize)) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.SearchEditTextBar_seb_textSize, 0));
        }
    }

    /**
     * 输入内容变化后回调
     */
    public interface OnEditTextChangeListener {
        void onEditTextChange(String text);
    }
}

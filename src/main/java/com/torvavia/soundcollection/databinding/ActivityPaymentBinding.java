/*
 * Typed view holder for the activity_payment layout: it exposes the check boxes cbAlipay and
 * cbWechat, their row layouts llAlipay and llWechat, the included title bar binding and
 * tvTotalAmount, and it creates instances by inflating the layout or binding an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, which hand R.layout.activity_payment to ViewDataBinding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAlipay;
    @NonNull
    public final CheckBox cbWechat;
    @NonNull
    public final LinearLayout llAlipay;
    @NonNull
    public final LinearLayout llWechat;
    @NonNull
    public final LayoutTitleBinding titleBar;
    @NonNull
    public final TextView tvTotalAmount;
    /**
     * Only the concrete binding built by ViewDataBinding calls this. It passes the local field
     * count through and stores the views it has already looked up, so the public fields are final
     * after construction.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAlipay,
        CheckBox cbWechat, LinearLayout llAlipay, LinearLayout llWechat, LayoutTitleBinding titleBar,
        TextView tvTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.llAlipay = llAlipay;
        this.llWechat = llWechat;
        this.titleBar = titleBar;
        this.tvTotalAmount = tvTotalAmount;
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_payment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form never attaches: it passes null as root and false as attachToRoot, so the
        // caller must add getRoot() to a parent.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_payment, null, false, component);
    }
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_payment. ViewDataBinding's bind
        // returns the binding for the view together with that layout id.
        return (ActivityPaymentBinding)bind(component, view, com.torvavia.soundcollection.R.layout.activity_payment);
    }
}

/*
 * Declares the binding type for the activity_choose_mood layout: seven public view references, set
 * once in the constructor, plus static factories. Each inflate or bind overload calls the library
 * with this layout's id and casts the result to this type. The casts rely on the library returning
 * the concrete subclass registered for that layout. The two-argument and one-argument overloads
 * fill in the default binding component and forward to the deprecated versions that take one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityChooseMoodBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    /**
     * The layout's root view, which the concrete subclass takes from slot 0 of the mapped views.
     */
    @NonNull
    public final com.torvavia.soundcollection.view.widget.SpreadConstraintLayout clRoot;
    @NonNull
    public final androidx.cardview.widget.CardView cvDate;
    @NonNull
    public final androidx.cardview.widget.CardView cvTime;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvTips;
    /**
     * _localFieldCount sets how many observable slots the base class reserves; the concrete
     * subclass passes 0 because nothing here is observed.
     */
    protected ActivityChooseMoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , com.torvavia.soundcollection.view.widget.SpreadConstraintLayout clRoot
        , androidx.cardview.widget.CardView cvDate
        , androidx.cardview.widget.CardView cvTime
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.clRoot = clRoot;
        this.cvDate = cvDate;
        this.cvTime = cvTime;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvTips = tvTips;
    }
	@NonNull
    public static ActivityChooseMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
	@NonNull
	@Deprecated
    public static ActivityChooseMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
        // supplies layout parameters.
        return (ActivityChooseMoodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_choose_mood, root, attachToRoot, component);
    }
	@NonNull
    public static ActivityChooseMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    };
	@SuppressWarnings("unchecked")
    @NonNull
	@Deprecated
    public static ActivityChooseMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityChooseMoodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_choose_mood, null, false, component);
    }
    public static ActivityChooseMoodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseMoodBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (ActivityChooseMoodBinding)bind(component, view, com.torvavia.soundcollection.R.layout.activity_choose_mood);
    }
}

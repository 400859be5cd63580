/*
 * Binds RatingBar changes to a BindingCommand that receives the new rating; the deprecated method
 * only delegates.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.widget.RatingBar;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * RatingBar 适配器
 *
 */
public final class RatingBarViewAdapter {

    @Deprecated
    public static void onRatingChangedCommand(RatingBar ratingBar, final BindingCommand<Float> onRatingChangedCommand) {
        onRatingChanged(ratingBar,onRatingChangedCommand);
    }

    public static void onRatingChanged(RatingBar ratingBar, final BindingCommand<Float> onRatingChangedCommand) {
        ViewAdapter.bindViewEnable(ratingBar,onRatingChangedCommand);
        // fromUser is ignored, so ratings set in code also reach the command.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (onRatingChangedCommand != null)
                onRatingChangedCommand.execute(rating);
        });
    }
}

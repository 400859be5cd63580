package com.dallalix.lego.mvvm.bindadapter;

import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.dallalix.lego.mvvm.command.BindingCommand;

@SuppressWarnings({"rawtypes", "unused"})
public final class ScrollViewAdapter {

    // Kept for the old binding name and forwards unchanged to onScrollChange.
    @Deprecated
    public static void onScrollChangeCommand(NestedScrollView nestedScrollView, BindingCommand<NestScrollDataWrapper> onScrollChangeCommand) {
        onScrollChange(nestedScrollView, onScrollChangeCommand);
    }

    public static void onScrollChange(NestedScrollView nestedScrollView, BindingCommand<NestScrollDataWrapper> onScrollChangeCommand) {
        // Replaces any scroll listener set earlier on this view. The cast selects the
        // NestedScrollView overload of the setter.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (onScrollChangeCommand != null) {
                onScrollChangeCommand.execute(new NestScrollDataWrapper(scrollX, scrollY, oldScrollX, oldScrollY));
            }
        });
    }


    @Deprecated
    public static void onScrollChangeCommand(final ScrollView scrollView, BindingCommand<ScrollDataWrapper> onScrollChangeCommand) {
        onScrollChange(scrollView, onScrollChangeCommand);
    }

    public static void onScrollChange(final ScrollView scrollView, BindingCommand<ScrollDataWrapper> onScrollChangeCommand) {
        // This tree listener fires for scrolls anywhere in the window. Each call adds another
        // listener rather than replacing one.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (onScrollChangeCommand != null) {
                onScrollChangeCommand.execute(new ScrollDataWrapper(scrollView.getScrollX(), scrollView.getScrollY()));
            }
        });
    }

    // Offsets come from getScrollX/getScrollY as whole pixels, widened to float.
    public static class ScrollDataWrapper {
        public final float scrollX;
        public final float scrollY;

        public ScrollDataWrapper(float scrollX, float scrollY) {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
        }
    }

    public static class NestScrollDataWrapper {
        public final int scrollX;
        public final int scrollY;
        public final int oldScrollX;
        public final int oldScrollY;

        public NestScrollDataWrapper(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.oldScrollX = oldScrollX;
            this.oldScrollY = oldScrollY;
        }
    }
}

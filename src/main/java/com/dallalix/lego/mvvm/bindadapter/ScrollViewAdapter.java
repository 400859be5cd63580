/*
 * Binds scroll events of a NestedScrollView or a plain ScrollView to a BindingCommand, wrapping
 * the positions in a small value object for each event. The NestedScrollView path uses the view's
 * single scroll listener slot, so each call simply replaces the previous listener. The ScrollView
 * path listens on the view tree instead and keeps a static map from each view to its current
 * listener, so a later call for the same view can detach the earlier listener first.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.dallalix.lego.mvvm.command.BindingCommand;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({"rawtypes", "unused"})
public final class ScrollViewAdapter {

    // Weak keys let a view be collected once nothing else holds it. The value is only a weak
    // handle used to find the earlier listener, while the tree observer itself keeps that listener
    // reachable.
    private static final Map<ScrollView, WeakReference<ViewTreeObserver.OnScrollChangedListener>> SCROLL_LISTENERS = new WeakHashMap<>();

    @Deprecated
    public static void onScrollChangeCommand(NestedScrollView nestedScrollView, BindingCommand<NestScrollDataWrapper> onScrollChangeCommand) {
        onScrollChange(nestedScrollView, onScrollChangeCommand);
    }

    public static void onScrollChange(NestedScrollView nestedScrollView, BindingCommand<NestScrollDataWrapper> onScrollChangeCommand) {
        // The cast picks the NestedScrollView listener type for the lambda, and the command
        // receives the new and old offsets exactly as the view reports them.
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
        // This tree listener fires for scrolls anywhere in the window. Each call replaces the
        // listener added earlier for this view.
        WeakReference<ViewTreeObserver.OnScrollChangedListener> previous = SCROLL_LISTENERS.get(scrollView);
        // The weak handle may already be cleared, in which case there is nothing to remove.
        if (previous != null && previous.get() != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(previous.get());
        }
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            if (onScrollChangeCommand != null) {
                // The tree callback carries no offsets, so the current position is read from the
                // view and widened from int to float.
                onScrollChangeCommand.execute(new ScrollDataWrapper(scrollView.getScrollX(), scrollView.getScrollY()));
            }
        };
        SCROLL_LISTENERS.put(scrollView, new WeakReference<>(listener));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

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

/*
 * Binding adapters for plain View events: clicks, long clicks, focus changes and layout changes
 * each become a BindingCommand call, and two helpers map a boolean to visibility. Most event
 * adapters first call bindViewEnable, which registers a callback on the command's isViewEnable
 * flag so that later changes enable or disable the view. Clicks can be routed through ClickProxy,
 * which drops repeats that arrive within a set interval of the last accepted click.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallalix.lego.mvvm.command.BindingCommand;

import java.lang.ref.WeakReference;

@SuppressWarnings({"rawtypes", "unused"})
public final class ViewAdapter {

    @Deprecated
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        // Passing 0 makes ClickProxy fall back to its 1000 ms default when throttling is on.
        onClick(view, clickCommand, isThrottleFirst, 0);
    }

    public static void onClick(View view, BindingCommand clickCommand, boolean isThrottleFirst, int interval) {
        ViewAdapter.bindViewEnable(view, clickCommand);
        if (isThrottleFirst) {
            view.setOnClickListener(new ClickProxy(v -> {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }, interval));
        } else {
            view.setOnClickListener(v -> {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            });
        }
    }

    // This is always throttled and takes a plain listener, so no enable binding is set up. An
    // interval of zero or less means 1000 ms.
    public static void setOnClick(View view, View.OnClickListener onClickCommand, int interval) {
        view.setOnClickListener(new ClickProxy(v -> {
            if (onClickCommand != null) {
                onClickCommand.onClick(v);
            }
        }, interval));
    }

    @Deprecated
    public static void onLongClickCommand(View view, BindingCommand longClickCommand) {
        onLongClick(view, longClickCommand);
    }

    public static void onLongClick(View view, BindingCommand longClickCommand) {
        ViewAdapter.bindViewEnable(view, longClickCommand);
        view.setOnLongClickListener(v -> {
            if (longClickCommand != null) {
                longClickCommand.execute();
            }
            // Returning true marks the long click as consumed, so the view does not also deliver a
            // normal click for it.
            return true;
        });
    }

    @Deprecated
    public static void onFocusChangeCommand(View view, BindingCommand<Boolean> onFocusChangeCommand) {
        onFocusChange(view, onFocusChangeCommand);
    }

    public static void onFocusChange(View view, BindingCommand<Boolean> onFocusChangeCommand) {
        ViewAdapter.bindViewEnable(view, onFocusChangeCommand);
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (onFocusChangeCommand != null) {
                onFocusChangeCommand.execute(hasFocus);
            }
        });
    }

    @Deprecated
    public static void onLayoutChangeCommand(View view, BindingCommand<LayoutChangeDataWrapper> onLayoutChangeCommand) {
        onLayoutChange(view, onLayoutChangeCommand);
    }

    public static void onLayoutChange(View view, BindingCommand<LayoutChangeDataWrapper> onLayoutChangeCommand) {
        ViewAdapter.bindViewEnable(view, onLayoutChangeCommand);
        // This adds a listener rather than setting one, so repeated calls on the same view each
        // leave a listener in place and all of them fire.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (onLayoutChangeCommand != null) {
                onLayoutChangeCommand.execute(new LayoutChangeDataWrapper(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
            }
        });
    }

    /**
     * 当传递的值为true时，View为INVISIBLE状态，false时为VISIBLE状态
     *
     * @param view      需要隐藏的view
     * @param isInVisible 是否不可见
     */
    public static void isInVisible(View view, boolean isInVisible) {
        view.setVisibility(isInVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 当传递的值为true时，View隐藏状态，false时为VISIBLE状态
     *
     * @param view  需要隐藏的view
     * @param isGone 是否隐藏
     */
    public static void isGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据BindingCommand的isViewEnable控制View是否可用
     *
     * @param view 目标View
     */
    public static void bindViewEnable(View view, BindingCommand bindingCommand) {
        // A new callback is added on each call. Callbacks run only on later changes, so the view's
        // current enabled state is not set from the flag here.
        if (bindingCommand != null && bindingCommand.isViewEnable != null) {
            bindingCommand.isViewEnable.addOnPropertyChangedCallback(new OnViewEnableChangedCallback(view));
        }
    }

    private static class OnViewEnableChangedCallback extends Observable.OnPropertyChangedCallback {

        /**
         * The view is held weakly so that the callback, which the command's flag keeps alive, does
         * not keep the view alive too.
         */
        private WeakReference<View> nView;

        public OnViewEnableChangedCallback(View view) {
            this.nView = new WeakReference<>(view);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only an ObservableBoolean sender is read; any other sender is ignored.
            if (sender instanceof ObservableBoolean) {
                boolean isViewEnable = ((ObservableBoolean) sender).get();
                if (nView != null && nView.get() != null) {
                    nView.get().setEnabled(isViewEnable);
                }
            }
        }
    }


    /**
     * 防止快速点击实现
     *
     * mContent.setOnClickListener(new ClickProxy(new View.OnClickListener() {
     *     @Override
     *     public void onClick(View v) {
     *         doClick(v);
     *     }
     * }, 1000));
     *
     * 间隔时间内的重复点击会回调IAgain（如已设置）
     */
    public static class ClickProxy implements View.OnClickListener {

        /**
         * Because this starts at zero, the first click passes unless the interval is larger than
         * the current clock value.
         */
        private long lastclick = 0;
        private long timems = 1000;
        private View.OnClickListener origin = null;

        private IAgain mIAgain = null;

        public ClickProxy(View.OnClickListener origin) {
            this.origin = origin;
        }

        /**
         * 防连点 动作代理
         *
         * @param origin original listener
         * @param time   防连点间隔时间（毫秒）不大于0时使用默认1000
         */
        public ClickProxy(View.OnClickListener origin, int time) {
            this.origin = origin;
            // Only a positive time replaces the 1000 ms default; the three-argument constructor
            // below takes its value as given.
            if (time > 0)
                this.timems = time;
        }

        public ClickProxy(View.OnClickListener origin, long timems, IAgain iagain) {
            this.origin = origin;
            this.mIAgain = iagain;
            this.timems = timems;
        }

        @Override
        public void onClick(View v) {
            // Example with 1000 ms: a click at t=5000 runs and sets lastclick to about 5000. A
            // click at t=5600 is only 600 ms later, so it is dropped or sent to IAgain. A click at
            // t=6000 runs again.
            if (System.currentTimeMillis() - lastclick >= timems) {
                origin.onClick(v);
                // The time is stamped after the wrapped listener returns, so the interval is
                // measured from when the handler finishes, not from when the click arrived.
                lastclick = System.currentTimeMillis();
            } else if (mIAgain != null) {
                mIAgain.onAgain();
            }
        }

        /**
         * This is called for clicks rejected inside the interval, and only when it was set through
         * the three-argument constructor.
         */
        public interface IAgain {
            void onAgain();
        }
    }


    public static class LayoutChangeDataWrapper {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public final int oldLeft;
        public final int oldTop;
        public final int oldRight;
        public final int oldBottom;

        public LayoutChangeDataWrapper(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.oldLeft = oldLeft;
            this.oldTop = oldTop;
            this.oldRight = oldRight;
            this.oldBottom = oldBottom;
        }
    }
}

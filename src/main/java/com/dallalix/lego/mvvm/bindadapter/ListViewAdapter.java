/*
 * Binds AbsListView and AdapterView events to BindingCommands. Scroll events produce a
 * ListViewScrollDataWrapper, scroll-state changes produce the state code, item clicks and long
 * clicks produce the position, and selection events produce the position or a no-argument call.
 * Each deprecated method only delegates to its non-deprecated counterpart. The scroll listener
 * keeps the last scroll state so that position updates can report it alongside.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * listView 的适配器
 *
 */
public final class ListViewAdapter {

    /**
     * ListView OnScrollChanged
     */
    @Deprecated
    public static void onScrollChangeCommand(AbsListView absListView, final BindingCommand<ListViewScrollDataWrapper> onScrollChangeCommand, final BindingCommand<Integer> onScrollStateChangedCommand) {
        onScrollChange(absListView, onScrollChangeCommand, onScrollStateChangedCommand);
    }

    /**
     * ListView OnScrollChanged
     */
    public static void onScrollChange(AbsListView absListView, final BindingCommand<ListViewScrollDataWrapper> onScrollChangeCommand, final BindingCommand<Integer> onScrollStateChangedCommand) {
        // This replaces any scroll listener already set. Either command may be null; the listener
        // is still installed.
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Holds the last state reported to onScrollStateChanged so onScroll can include it. It
            // starts at 0, the idle state, until the first state change.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                if (onScrollStateChangedCommand != null) {
                    onScrollStateChangedCommand.execute(scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollChangeCommand != null) {
                    // A new wrapper is made on each onScroll call; AbsListView also calls onScroll
                    // when the list is first laid out, so the command can fire before any user
                    // scroll.
                    onScrollChangeCommand.execute(new ListViewScrollDataWrapper(scrollState, firstVisibleItem, visibleItemCount, totalItemCount));
                }
            }
        });
    }


    /**
     * 集合点击
     */
    @Deprecated
    public static void onItemClickCommand(AdapterView adapterView, final BindingCommand<Integer> onItemClickCommand) {
        onItemClick(adapterView, onItemClickCommand);
    }


    /**
     * 集合点击
     */
    public static void onItemClick(AdapterView adapterView, final BindingCommand<Integer> onItemClickCommand) {
        ViewAdapter.bindViewEnable(adapterView, onItemClickCommand);
        // Only the adapter position is passed on; the clicked view and row id are ignored.
        adapterView.setOnItemClickListener((adapterView1, view, i, l) -> {
            if (onItemClickCommand != null) {
                onItemClickCommand.execute(i);
            }

        });
    }

    /**
     * 集合长按
     */
    @Deprecated
    public static void onItemLongClickCommand(AdapterView adapterView, final BindingCommand<Integer> onItemLongClickCommand) {
        onItemLongClick(adapterView, onItemLongClickCommand);
    }

    /**
     * 集合长按
     */
    public static void onItemLongClick(AdapterView adapterView, final BindingCommand<Integer> onItemLongClickCommand) {
        ViewAdapter.bindViewEnable(adapterView, onItemLongClickCommand);
        adapterView.setOnItemLongClickListener((adapterView1, view, i, l) -> {
            if (onItemLongClickCommand != null) {
                onItemLongClickCommand.execute(i);
            }
            // Returns true even when the command is null, so the long click is consumed and no
            // ordinary item click follows it.
            return true;
        });
    }


    /**
     * item选中
     */
    @Deprecated
    public static void onItemSelectedCommand(AdapterView adapterView, final BindingCommand<Integer> onItemSelectedListener, final BindingCommand onNothingSelectedListener) {
        onItemSelected(adapterView, onItemSelectedListener, onNothingSelectedListener);
    }

    /**
     * item选中
     */
    public static void onItemSelected(AdapterView adapterView, final BindingCommand<Integer> onItemSelectedCommand, final BindingCommand onNothingSelectedCommand) {
        // When both commands are null, any previous selection listener is removed rather than
        // replaced.
        if (onNothingSelectedCommand == null && onItemSelectedCommand == null) {
            adapterView.setOnItemSelectedListener(null);
        } else {
            adapterView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (onItemSelectedCommand != null) {
                        onItemSelectedCommand.execute(i);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    if (onNothingSelectedCommand != null) {
                        onNothingSelectedCommand.execute();
                    }

                }
            });
        }
    }

    /**
     * An immutable snapshot of one onScroll call together with the last known scroll state.
     */
    public static class ListViewScrollDataWrapper {
        public final int firstVisibleItem;
        public final int visibleItemCount;
        public final int totalItemCount;
        public final int scrollState;


        /**
         * The constructor takes scrollState first, which differs from the order the fields are
         * declared in.
         */
        public ListViewScrollDataWrapper(int scrollState, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
            this.scrollState = scrollState;
        }
    }


}

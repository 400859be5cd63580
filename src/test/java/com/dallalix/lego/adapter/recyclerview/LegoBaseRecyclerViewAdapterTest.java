/*
 * Tests LegoBaseRecyclerViewAdapter inside a real activity with a RecyclerView. Rows are built in
 * code from a hand-written ViewDataBinding that shows its "item" variable as the TextView's text.
 * Each test changes the data, runs layout() to let pending updates and measuring happen, then
 * reads the row texts and the values the click listener captured. The cases cover the empty view,
 * setData, deleteItem and addItem, and the item and position a click reports.
 */
package com.dallalix.lego.adapter.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoBaseRecyclerViewAdapterTest {

    /**
     * The same id is passed to the adapter and checked in setVariable; a binding given any other
     * id ignores it.
     */
    private static final int BR_ITEM = 4;

    /** A row binding in the generated form: variable "item" shown as the TextView's text. */
    static class ItemBinding extends ViewDataBinding {
        String mItem;
        /**
         * Starts true so a freshly created binding reports pending work until executeBindings
         * first runs.
         */
        private boolean dirty = true;

        ItemBinding(TextView root) {
            // No binding component and zero observable local fields, which is why onFieldChange
            // never has anything to handle.
            super(null, root, 0);
            // Tagging the root lets DataBindingUtil.getBinding find this binding again from the
            // row's view.
            setRootTag(root);
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            if (variableId != BR_ITEM) {
                return false;
            }
            // Marks the binding dirty and asks for a rebind, so the text updates on the next
            // binding pass or when bindings are executed immediately.
            mItem = (String) variable;
            dirty = true;
            requestRebind();
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            ((TextView) getRoot()).setText(mItem);
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    private final List<String> data = new ArrayList<>();
    /**
     * Holds, in order, the clicked view, its item and its position, as received by the click
     * listener.
     */
    private final Object[] clicked = new Object[3];
    private LegoBaseRecyclerViewAdapter<String> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        // Layout id 0 gives the adapter nothing to inflate, so the override below supplies the row
        // whenever the base class returns no holder.
        adapter = new LegoBaseRecyclerViewAdapter<String>(0, data, BR_ITEM) {
            @Override
            protected LegoBaseRecyclerViewBindingHolder createSpecialViewHolder(int viewType) {
                LegoBaseRecyclerViewBindingHolder holder = super.createSpecialViewHolder(viewType);
                if (holder == null) {
                    // the row layout, built in code
                    holder = new LegoBaseRecyclerViewBindingHolder(new ItemBinding(new TextView(activity)).getRoot());
                }
                return holder;
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> {
            clicked[0] = view;
            clicked[1] = item;
            clicked[2] = position;
        });
        recyclerView.setAdapter(adapter);
    }

    private void layout() {
        // Idling the main looper runs posted adapter updates. The exact 480×800 measure and layout
        // then create and bind the visible rows without waiting for a real frame.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private String rowText(int index) {
        return ((TextView) recyclerView.getChildAt(index)).getText().toString();
    }

    @Test
    public void bindsItemsShowsEmptyViewAndReportsClicks() {
        TextView emptyView = new TextView(activity);
        adapter.setEmptyView(emptyView);
        layout();
        // With no data the only child is the empty view itself.
        assertEquals(1, recyclerView.getChildCount());
        assertSame(emptyView, recyclerView.getChildAt(0));

        List<String> songs = new ArrayList<>();
        songs.add("Rain");
        songs.add("Sea");
        adapter.setData(songs);
        layout();
        // Two rows and no third child show that the empty view is gone once data exists.
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("Rain", rowText(0));
        assertEquals("Sea", rowText(1));

        recyclerView.getChildAt(1).performClick();
        assertSame(recyclerView.getChildAt(1), clicked[0]);
        assertEquals("Sea", clicked[1]);
        assertEquals(1, clicked[2]);
    }

    @Test
    public void addAndDeleteRedrawRowsAndClicksReportTheCurrentPosition() {
        // The list is filled before the first layout, and the assertions below expect the adapter
        // to show these entries.
        data.add("Rain");
        data.add("Sea");
        data.add("Wind");
        layout();

        adapter.deleteItem(0);
        adapter.addItem("Fire");
        layout();
        // Deleting index 0 shifts the rest up, and addItem appends at the end: [Rain, Sea, Wind]
        // becomes [Sea, Wind, Fire].
        assertEquals(List.of("Sea", "Wind", "Fire"), List.of(rowText(0), rowText(1), rowText(2)));

        recyclerView.getChildAt(2).performClick();
        assertEquals("Fire", clicked[1]);
        // Fire was added after a delete, and its click reports position 2, its place in the
        // current list.
        assertEquals(2, clicked[2]);
    }
}

/*
 * Robolectric tests for two custom widgets built in code on a plain Activity: CommonTitleView,
 * configured through an AttributeSet, and BounceScrollView, driven by hand-made touch events.
 */
package com.dallalix.lego.fast.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoFastWidgetsTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own started
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void titleViewShowsItsTextsAndReportsItsButtons() {
        // Only the title, the right text and its visibility are set, and the right image is
        // expected to stay hidden.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ct_title_text, "Settings")
                .addAttribute(R.attr.ct_right_text, "Save")
                .addAttribute(R.attr.ct_right_text_isvisible, "true")
                .build();
        CommonTitleView titleView = new CommonTitleView(activity, attrs);
        List<String> clicks = new ArrayList<>();
        titleView.setRightViewClickListener(v -> clicks.add(((TextView) v).getText().toString()));

        assertEquals("Settings", titleView.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, titleView.getRightTextView().getVisibility());
        assertEquals(View.GONE, titleView.getRightImageView().getVisibility());
        titleView.getRightTextView().performClick();
        assertEquals(List.of("Save"), clicks);

        // Clicking the left image is expected to finish the hosting activity.
        titleView.getLeftImageView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bounceScrollViewDragsItsChildAndSpringsBack() {
        BounceScrollView scrollView = new BounceScrollView(activity);
        View child = new View(activity);
        child.setMinimumHeight(3000);
        scrollView.addView(child, new FrameLayout.LayoutParams(-1, 3000));
        // onFinishInflate runs only when a layout is inflated, so it is called by hand for a view
        // built in code.
        scrollView.onFinishInflate();
        activity.setContentView(scrollView, new FrameLayout.LayoutParams(500, 1000));
        // Explicit measure and layout give the view 500 by 1000 px bounds over a 3000 px child
        // before any touch arrives.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 500, 1000);

        scrollView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        scrollView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        // The finger moves 30 px down, from y 100 to 130, and the child's top moves to 20, less
        // than the finger travel.
        scrollView.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 130, 0));
        assertEquals(20, child.getTop());

        // Lifting the finger must bring the child's top back to 0 without idling the looper.
        scrollView.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 130, 0));
        assertEquals(0, child.getTop());
    }
}

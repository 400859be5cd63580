/*
 * Drives the feedback screen end to end. Each test signs a phone in and reaches the screen from
 * the Me tab through settings, using openFeedback. It then fills the picture grid through MeTab's
 * media-picker helper. Finally it checks the count label and the grid size, or what the in-process
 * test server stored. The grid opens with a single add cell, which must be laid out before it can
 * be tapped.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the picture grid
public class AdviceFeedbackActivityTest {

    /** Feedback with text, a phone and four pictures (the most the screen takes), uploaded and sent. */
    @Test
    public void feedbackWithFourPicturesIsSent() {
        AdviceFeedbackActivity feedback = openFeedback("13130000061");
        AdviceFeedbackViewModel vm = feedback.getViewModel();
        RecyclerView pictures = feedback.getViewDataBinding().recyclerView;
        // The grid is laid out after the screen starts, so the test waits for the add cell at
        // position 0 to exist before clicking it; with no pictures it is the adapter's only item.
        waitUntil("the add cell", () -> pictures.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, pictures.getAdapter().getItemCount());

        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addPicView).performClick();
        MeTab.pickPictures(feedback, 4);
        assertEquals("4/4", vm.picCount.getValue());
        // The adapter goes from 1 item to 4 after four pictures, so the add cell is no longer
        // shown once the 4/4 limit is reached.
        assertEquals(4, pictures.getAdapter().getItemCount());

        vm.advices.set("希望增加更多白噪音");
        vm.phoneNo.set("13130000062");
        // Submitting with a null view starts the upload and the send; both finish later, so the
        // test waits for the activity to finish before reading the store.
        feedback.onRightBtnClicked(null);
        waitUntil("the feedback", feedback::isFinishing);
        Store store = TestMainApplication.server().store();
        // The newest advice is the last one in the store's list.
        Model.Advice advice = store.advices.get(store.advices.size() - 1);
        assertEquals("希望增加更多白噪音", advice.adviceContent);
        assertEquals("13130000062", advice.advicePhone);
        // advicePictures holds a JSON array string; every entry's filePath must lie under the
        // server's upload path, which shows each picture was uploaded before the advice was sent.
        JsonArray sent = JsonParser.parseString(advice.advicePictures).getAsJsonArray();
        assertEquals(4, sent.size());
        for (JsonElement picture : sent) {
            assertTrue(picture.getAsJsonObject().get("filePath").getAsString().startsWith(store.baseUrl + "files/upload/"));
        }
    }

    /** Picking two pictures and deleting one makes the count label read 1/4 (it used to stay at 2/4). */
    @Test
    public void deletingAPictureLowersTheCount() {
        AdviceFeedbackActivity feedback = openFeedback("13130000063");
        RecyclerView pictures = feedback.getViewDataBinding().recyclerView;
        waitUntil("the add cell", () -> pictures.findViewHolderForAdapterPosition(0) != null);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addPicView).performClick();
        MeTab.pickPictures(feedback, 2);
        waitUntil("the two pictures", () -> pictures.findViewHolderForAdapterPosition(1) != null);
        // The TextView showing 2/4 is kept, so its later text proves that this same label was
        // updated.
        TextView count = Screens.shown(feedback.getWindow().getDecorView(), "2/4");

        // Pictures come before the add cell, so position 0 now holds a picture with a delete
        // button.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImage).performClick();
        // Two items left means one picture plus the add cell.
        waitUntil("one picture and the add cell", () -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("1/4", count.getText().toString());
    }

    /** Opens the feedback screen from the Me tab's settings. */
    private static AdviceFeedbackActivity openFeedback(String phone) {
        // Each step calls a click listener with a null view, and Screens.next picks up the
        // activity the previous screen started, so the screens open in the order a user would tap
        // them.
        MeFragment me = MeTab.open(phone);
        me.onMySettingClick.onClick(null);
        SettingActivity settings = next(me.requireActivity(), SettingActivity.class);
        settings.adviceFeedbackOnSingleClick.onClick(null);
        return next(settings, AdviceFeedbackActivity.class);
    }
}

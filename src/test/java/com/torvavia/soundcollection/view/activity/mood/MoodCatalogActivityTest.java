/*
 * Goes from the clock-in pickers to the catalogue screens for custom emotions and activities. It
 * adds and deletes entries there and checks that the server's customIcons list follows. The picker
 * screens stay open while their catalogues are edited, so their item counts serve as refresh
 * checks alongside the catalogue counts. Each count is one custom entry per add or delete. For
 * example, the emotion catalogue goes from 6 to 8 and back to 7 while its picker goes from 7 to 9
 * to 8. The test runs at a fixed 411×891 dp screen set by @Config.
 */
package com.torvavia.soundcollection.view.activity.mood;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static com.torvavia.soundcollection.view.fragment.mood.MoodDiaryFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityActivityCatalogBinding;
import com.torvavia.soundcollection.databinding.ActivityAddActivityBinding;
import com.torvavia.soundcollection.databinding.ActivityAddEmotionBinding;
import com.torvavia.soundcollection.databinding.ActivityChooseMoodBinding;
import com.torvavia.soundcollection.databinding.ActivityMoodCatalogBinding;
import com.torvavia.soundcollection.databinding.ActivitySelectActivityBinding;
import com.torvavia.soundcollection.databinding.ActivitySelectExpressionBinding;
import com.torvavia.soundcollection.ext.CommonExtKt;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoodCatalogActivityTest {

    /**
     * From the pickers of the clock-in flow, add an emotion with an icon, one with an emoji and
     * an activity, and delete one of each in edit mode; the pickers follow.
     */
    @Test
    public void addAndDeleteOwnEmotionsAndActivities() throws Exception {
        // Signs in with a number of its own before the first screen is built.
        TestMainApplication.signIn("13110000005", 0);
        Store store = TestMainApplication.server().store();
        ChooseMoodActivity choose = Robolectric.buildActivity(ChooseMoodActivity.class).setup().get();
        ActivityChooseMoodBinding c = choose.getViewDataBinding();
        waitUntil("moods", () -> count(c.rv) == 5);
        click(c.rv, 0, 0);
        c.btnNext.performClick();
        SelectExpressionActivity expression = next(choose, SelectExpressionActivity.class);
        ActivitySelectExpressionBinding e = expression.getViewDataBinding();
        waitUntil("positive emotions and the custom item", () -> count(e.rv) == 7);

        // Position 6 is the last picker item, the custom entry after six emotions, and it opens
        // the catalogue.
        click(e.rv, 6, R.id.ll_item);
        MoodCatalogActivity emotions = next(expression, MoodCatalogActivity.class);
        ActivityMoodCatalogBinding m = emotions.getViewDataBinding();
        waitUntil("emotion catalogue", () -> count(m.rv) == 6);
        m.btnAddEmotion.performClick();
        AddEmotionActivity addIcon = next(emotions, AddEmotionActivity.class);
        ActivityAddEmotionBinding a = addIcon.getViewDataBinding();
        waitUntil("icons to pick", () -> count(a.rv) == 12);
        // Icon 8 of the 12 is picked. It is later expected to equal
        // store.catalogue.emotions.get(8).icon, so the icon grid follows the catalogue's order.
        click(a.rv, 8, R.id.fl_item);
        a.etEmotion.setText("安心");
        a.titleBar.rightText.performClick();
        waitUntil("emotion with an icon saved", addIcon::isFinishing);
        m.btnAddEmotion.performClick();
        AddEmotionActivity addEmoji = next(emotions, AddEmotionActivity.class);
        ActivityAddEmotionBinding b = addEmoji.getViewDataBinding();
        // Switches the add screen to emoji input before the emoji and name are typed.
        b.tvSwitchEmoji.performClick();
        b.etEmoji.setText("🥰");
        b.etEmotion.setText("被爱");
        b.titleBar.rightText.performClick();
        waitUntil("emotion with an emoji saved", addEmoji::isFinishing);
        // Two saves move the catalogue from 6 to 8 and the picker from 7 to 9.
        waitUntil("catalogue and picker refreshed", () -> count(m.rv) == 8 && count(e.rv) == 9);
        // New entries are appended to customIcons. The second-to-last is therefore the icon entry
        // and the last is the emoji entry.
        Model.Icon icon = store.customIcons.get(store.customIcons.size() - 2);
        Model.Icon emoji = store.customIcons.get(store.customIcons.size() - 1);
        assertEquals("安心", icon.tag);
        assertEquals(store.catalogue.emotions.get(8).icon, icon.icon);
        // Type 1 marks the emoji entry. The emoji is stored encoded and is compared after
        // decodeEmoji.
        assertEquals(Integer.valueOf(1), emoji.type);
        assertEquals("🥰", CommonExtKt.decodeEmoji(emoji.emoji));
        // The title's right text turns on edit mode, which exposes iv_delete on each row.
        m.titleBar.rightText.performClick();
        // Position 6 is the first added entry, the icon one, right after the six catalogue
        // emotions.
        click(m.rv, 6, R.id.iv_delete);
        waitUntil("emotion deleted", () -> count(m.rv) == 7 && count(e.rv) == 8);
        assertFalse(store.customIcons.contains(icon));

        // Moves on from the expression picker, which stays behind for the checks below, to the
        // activity picker.
        e.btnNext.performClick();
        SelectActivityActivity pick = next(expression, SelectActivityActivity.class);
        ActivitySelectActivityBinding p = pick.getViewDataBinding();
        // 10 activities plus the custom item give 11.
        waitUntil("activities and the custom item", () -> count(p.rv) == 11);
        click(p.rv, 10, R.id.ll_item);
        ActivityCatalogActivity activities = next(pick, ActivityCatalogActivity.class);
        ActivityActivityCatalogBinding ac = activities.getViewDataBinding();
        waitUntil("activity catalogue", () -> count(ac.rv) == 10);
        ac.btnAddActivity.performClick();
        AddActivityActivity addActivity = next(activities, AddActivityActivity.class);
        ActivityAddActivityBinding aa = addActivity.getViewDataBinding();
        waitUntil("activity icons to pick", () -> count(aa.rv) == 10);
        // Icon 3 is picked; it must equal store.catalogue.activities.get(3).icon.
        click(aa.rv, 3, R.id.fl_item);
        aa.etActivityName.setText("冥想");
        aa.titleBar.rightText.performClick();
        // One save moves the catalogue from 10 to 11 and the picker from 11 to 12.
        waitUntil("activity saved", () -> count(ac.rv) == 11 && count(p.rv) == 12);
        Model.Icon activity = store.customIcons.get(store.customIcons.size() - 1);
        assertEquals("冥想", activity.tag);
        assertEquals(store.catalogue.activities.get(3).icon, activity.icon);
        ac.titleBar.rightText.performClick();
        // Position 10 is the new activity, placed after the ten existing ones.
        click(ac.rv, 10, R.id.iv_delete);
        waitUntil("activity deleted", () -> count(ac.rv) == 10 && count(p.rv) == 11);
        assertFalse(store.customIcons.contains(activity));
    }

    /**
     * Reads the adapter's item count, not laid-out children, so it works without measuring the
     * list.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }
}

/*
 * Robolectric test of MoodDiaryVM's week strip and today's list against entries seeded straight
 * into the in-process server's Store with MoodDiaryFragmentTest.addEntry; the view model's fetch
 * is polled until its live data is filled.
 */
package com.torvavia.soundcollection.viewmodel;

import static com.torvavia.soundcollection.Screens.waitUntil;
import static com.torvavia.soundcollection.view.fragment.mood.MoodDiaryFragmentTest.addEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.model.bean.MoodBean;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoodDiaryVMTest {

    /**
     * The week strip has seven slots from Sunday; a day's slot holds its last entry with a major
     * mood (a later voice entry has none), and last week's entries stay out.
     */
    @Test
    public void weekStripHoldsEachDaysLastMood() throws Exception {
        TestMainApplication.signIn("13110000006", 0);
        Store store = TestMainApplication.server().store();
        Model.User user = store.userByPhone("13110000006");
        LocalDate today = LocalDate.now();
        // Today holds mood 3 at 00:15, mood 0 at 00:05 and a voice entry at 00:25, plus one entry
        // exactly a week ago in the same weekday slot.
        addEntry(store, user, today.atTime(0, 15), 3, null);
        addEntry(store, user, today.atTime(0, 5), 0, null);
        addEntry(store, user, today.atTime(0, 25), 0, store.baseUrl + "files/voice.mp4");
        addEntry(store, user, today.minusDays(7).atTime(9, 0), 1, null);

        MoodDiaryVM vm = new MoodDiaryVM();
        vm.getMoodDairyHomePage(false, null);
        waitUntil("the week", () -> vm.getLiveMoodOfWeek().getValue() != null);
        List<MoodBean> week = vm.getLiveMoodOfWeek().getValue();
        assertEquals(7, week.size());
        // Sunday's getValue is 7, so it maps to slot 0, and Monday to slot 1.
        int todaySlot = today.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < 7; i++) {
            if (i == todaySlot) {
                // Mood 3 wins: it is the latest entry with a major mood, since the 00:25 voice
                // entry has none, and the entry from a week ago does not fill the slot.
                assertEquals(store.catalogue.majorMoods.get(3).majorSelected, week.get(i).getMajorMood());
            } else {
                assertNull(week.get(i));
            }
        }
        // Today's list counts all three entries, the voice entry included.
        assertEquals(3, vm.getLiveTodayMood().getValue().size());
    }
}

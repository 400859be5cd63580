/*
 * Robolectric tests of the mood diary tab: the clock-in flow across its screens, the free clock-in
 * quota, voice entry, and the week strip, entry detail and month calendar. Each test signs in a
 * user and may seed the in-process server's Store directly. It opens MainActivity with openMain
 * and reaches the tab with moodTab. It follows each started screen with Screens.next, passing the
 * screen that started it, and checks the Store afterwards. addEntry writes entries as the server
 * makes them and is also used by MoodDiaryVMTest; click, dayTile and hasMoodIcon inspect and tap
 * list rows and calendar tiles.
 */
package com.torvavia.soundcollection.view.fragment.mood;

import static com.torvavia.soundcollection.MusicKit.idle;
import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityChooseMoodBinding;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.databinding.ActivityMoodThisWeekBinding;
import com.torvavia.soundcollection.databinding.ActivityRecordMoodBinding;
import com.torvavia.soundcollection.databinding.ActivitySelectActivityBinding;
import com.torvavia.soundcollection.databinding.ActivitySelectExpressionBinding;
import com.torvavia.soundcollection.databinding.ActivityVoiceInputBinding;
import com.torvavia.soundcollection.databinding.FragmentMoodDiaryBinding;
import com.torvavia.soundcollection.model.bean.MoodIconBean;
import com.torvavia.soundcollection.server.Call;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.SoundServer;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.MainActivity;
import com.torvavia.soundcollection.view.activity.mood.ChooseMoodActivity;
import com.torvavia.soundcollection.view.activity.mood.MoodDairyDetailActivity;
import com.torvavia.soundcollection.view.activity.mood.MoodThisWeekActivity;
import com.torvavia.soundcollection.view.activity.mood.RecordMoodActivity;
import com.torvavia.soundcollection.view.activity.mood.SelectActivityActivity;
import com.torvavia.soundcollection.view.activity.mood.SelectExpressionActivity;
import com.torvavia.soundcollection.view.activity.mood.VoiceInputActivity;
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog;
import com.torvavia.soundcollection.view.widget.calender.DrawableDecorator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoodDiaryFragmentTest {

    /**
     * Mood → emotions → activities → title and text → clock in; the server keeps the entry, and
     * as its text is sensitive the monitoring dialog shows and texts the bound relative.
     */
    @Test
    public void clockInFromTheMoodTab() throws Exception {
        TestMainApplication.signIn("13110000001", 0);
        Store store = TestMainApplication.server().store();
        Model.Relative relative = new Model.Relative();
        relative.bindPhone = "13110000091";
        relative.faBindRel = store.catalogue.kinships.get(0);
        // The relative is bound to the user's patientId before the app opens, because the
        // monitoring dialog texts the bound relative.
        store.relatives.put(store.userByPhone("13110000001").patientId, relative);
        MainActivity main = openMain();
        // VIP info must be loaded first, since the start button checks the clock-in quota against
        // it.
        waitUntil("vip info", () -> VipManager.getVipInfo() != null);
        FragmentMoodDiaryBinding diary = moodTab(main).getViewDataBinding();

        diary.btnStart.performClick();
        ChooseMoodActivity choose = next(main, ChooseMoodActivity.class);
        ActivityChooseMoodBinding c = choose.getViewDataBinding();
        waitUntil("moods", () -> c.rv.getAdapter().getItemCount() == 5);
        // The tip must be one of the catalogue's greetings; contentEquals compares it with the
        // view's CharSequence text.
        waitUntil("greeting", () -> store.catalogue.greetings.stream().anyMatch(g -> g.content.contentEquals(c.tvTips.getText())));
        // A view id of 0 clicks the whole row; the first major mood is picked and checked against
        // majorMoods.get(0) below.
        click(c.rv, 0, 0);
        c.btnNext.performClick();

        SelectExpressionActivity expression = next(choose, SelectExpressionActivity.class);
        ActivitySelectExpressionBinding e = expression.getViewDataBinding();
        waitUntil("positive emotions", () -> e.rv.getAdapter().getItemCount() == 7);
        click(e.rv, 0, R.id.ll_item);
        // Two emotions, at positions 0 and 2, give the two icons asserted on the saved entry.
        click(e.rv, 2, R.id.ll_item);
        e.btnNext.performClick();

        SelectActivityActivity activity = next(expression, SelectActivityActivity.class);
        ActivitySelectActivityBinding a = activity.getViewDataBinding();
        waitUntil("activities", () -> a.rv.getAdapter().getItemCount() == 11);
        // The activity at position 2 is the one whose id is checked as 103 on the saved entry.
        click(a.rv, 2, R.id.ll_item);
        a.btnNext.performClick();

        RecordMoodActivity record = next(activity, RecordMoodActivity.class);
        ActivityRecordMoodBinding r = record.getViewDataBinding();
        assertEquals(3, r.rv.getAdapter().getItemCount());
        r.etTitle.setText("阴天");
        r.etContent.setText("有时觉得不想活了");
        r.btnComplete.performClick();
        // The dialog is looked up by the tag it is shown with; the wait covers the server round
        // trip that saves the entry.
        waitUntil("monitoring dialog", () -> record.getSupportFragmentManager().findFragmentByTag("") instanceof MoodMonitoringDialog);
        // Entries are appended, so the last one in store.moods is the one just saved.
        Model.MoodEntry entry = store.moods.get(store.moods.size() - 1);
        assertEquals("阴天", entry.signinTitle);
        assertEquals(store.catalogue.majorMoods.get(0).majorSelected, entry.majorMood);
        assertEquals(2, entry.signinMoodIcon.size());
        assertEquals(103, entry.activityIcon.get(0).id);

        MoodMonitoringDialog monitoring = (MoodMonitoringDialog) record.getSupportFragmentManager().findFragmentByTag("");
        Screens.assertShownWhole(monitoring.requireDialog());
        monitoring.requireView().findViewById(R.id.tv_notify_relative).performClick();
        // Tapping the notify option returns to MainActivity; the text is then expected in the
        // store, prefixed with the relative's phone and ": ".
        next(record, MainActivity.class);
        waitUntil("text to the relative", () -> store.textMessages.stream().anyMatch(m -> m.startsWith("13110000091: ")));
    }

    /**
     * The clock-in quota: a non-member's last free clock-in uses it up (the tab lists the entry),
     * after which "start" offers VIP instead; a member starts with none left.
     */
    @Test
    public void freeClockInsRunOutForNonMembersOnly() throws Exception {
        TestMainApplication.signIn("13110000004", 0);
        Store store = TestMainApplication.server().store();
        Model.User user = store.userByPhone("13110000004");
        // Sets the used count one below the free allowance, so exactly one free clock-in is left;
        // with an allowance of 3, used becomes 2.
        user.freeSigninUsed = store.catalogue.freeSigninCount - 1;
        MainActivity main = openMain();
        waitUntil("vip info", () -> VipManager.getVipInfo() != null);
        MoodDiaryFragment tab = moodTab(main);
        FragmentMoodDiaryBinding diary = tab.getViewDataBinding();
        diary.btnStart.performClick();
        next(main, ChooseMoodActivity.class);
        // A Gson round trip turns the server's mood model into the app's MoodIconBean, the same
        // JSON shape the app receives.
        MoodIconBean mood = SoundServer.GSON.fromJson(SoundServer.GSON.toJson(store.catalogue.majorMoods.get(2)), MoodIconBean.class);
        // Starts the record screen directly with no emotions or activities, skipping the choose,
        // expression and activity screens.
        RecordMoodActivity.Companion.start(main, mood, new ArrayList<>(), new ArrayList<>());
        RecordMoodActivity record = next(main, RecordMoodActivity.class);
        record.getViewDataBinding().btnComplete.performClick();
        next(record, MainActivity.class);
        waitUntil("the entry on the tab", () -> diary.rvTodayMood.getAdapter().getItemCount() == 1);
        // After the last free clock-in, the remaining mood-record count is 0.
        assertEquals(0, VipManager.getVipInfo().getMoodRecord());

        diary.btnStart.performClick();
        idle();
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("") instanceof VipDialog);
        // Drains every started intent; only intents with no component are allowed, so the second
        // start opened no screen and offered the VipDialog instead.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("opened " + intent, intent.getComponent());
        }

        // Membership for one day (86_400_000 ms) while the free count stays used up; a fresh
        // MainActivity reloads VIP info, and a member still reaches ChooseMoodActivity.
        user.vipUntil = System.currentTimeMillis() + 86_400_000L;
        MainActivity again = openMain();
        waitUntil("membership", VipManager::isVip);
        moodTab(again).getViewDataBinding().btnStart.performClick();
        next(again, ChooseMoodActivity.class);
    }

    /** A member holds the voice button, speaks, lets go; the recording is uploaded and signed in. */
    @Test
    public void voiceEntryFromTheMoodTab() throws Exception {
        TestMainApplication.signIn("13110000002", 30);
        MainActivity main = openMain();
        waitUntil("vip info", VipManager::isVip);
        FragmentMoodDiaryBinding diary = moodTab(main).getViewDataBinding();
        diary.ivSoundRecording.performClick();
        VoiceInputActivity voice = next(main, VoiceInputActivity.class);
        // The permission is granted before the touch, since pressing starts the recorder.
        shadowOf(voice.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityVoiceInputBinding v = voice.getViewDataBinding();

        // ACTION_DOWN starts recording and creates exactly one file under the cache directory's
        // VoiceInput folder.
        v.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Robolectric's recorder writes nothing: the test speaks into the file the screen made.
        File[] recorded = new File(voice.getCacheDir(), "VoiceInput").listFiles();
        assertEquals(1, recorded.length);
        byte[] audio = "not really AAC, but bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(recorded[0].toPath(), audio);
        String start = v.tvRecordDuration.getText().toString();
        waitUntil("the counter past a second", () -> !v.tvRecordDuration.getText().toString().equals(start));
        // The counter's text without its " s" suffix must match the voiceDuration the server
        // stores.
        String seconds = v.tvRecordDuration.getText().toString().replace(" s", "");
        v.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // ACTION_UP stops recording and uploads; the activity finishes once the upload is done.
        waitUntil("upload", voice::isFinishing);

        Store store = TestMainApplication.server().store();
        Model.MoodEntry entry = store.moods.get(store.moods.size() - 1);
        assertEquals(Integer.valueOf(1), entry.isvoice);
        assertEquals(seconds, entry.voiceDuration);
        // The stored file holds the bytes the test wrote, so the upload read the file after
        // recording stopped.
        assertArrayEquals(audio, store.ownFile(store.userByPhone("13110000002"), entry.captureUrl).bytes);
    }

    /**
     * The week strip and today's entries on the tab, an entry's detail, voice playback, and the
     * month calendar with a mood icon on each day that has entries; picking a day lists its entries.
     */
    @Test
    public void diaryViewsShowTheEntries() throws Exception {
        TestMainApplication.signIn("13110000003", 0);
        Store store = TestMainApplication.server().store();
        Model.User user = store.userByPhone("13110000003");
        LocalDate today = LocalDate.now();
        // Keeps the second day in the current month: on the 1st it uses the 2nd, otherwise
        // yesterday (for example, on the 15th it uses the 14th).
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        Call.Part part = new Call.Part();
        part.fileName = "voice.mp4";
        part.bytes = new byte[]{1, 2, 3};
        String voiceUrl = store.storeFile(user, part);
        addEntry(store, user, other.atTime(9, 0), 3, null);
        addEntry(store, user, today.atTime(0, 10), 1, null);
        // Today gets a text entry with mood 1 at 00:10 and a voice entry at 00:20; the other day
        // gets mood 3.
        addEntry(store, user, today.atTime(0, 20), 0, voiceUrl);
        List<DataSource> played = new ArrayList<>();
        // Records each source the player loads and reports a 1-second length, so the test can
        // check that only the voice URL was played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });

        MainActivity main = openMain();
        FragmentMoodDiaryBinding diary = moodTab(main).getViewDataBinding();
        waitUntil("today's entries", () -> diary.rvTodayMood.getAdapter().getItemCount() == 2);
        // Slot index is dayOfWeek % 7, so Sunday (7) is 0, and every second child of llMoodWeek is
        // a day slot; Wednesday (3) is child 6, and the icon is that child's first view.
        ImageView todayIcon = (ImageView) ((ViewGroup) diary.llMoodWeek.getChildAt(2 * (today.getDayOfWeek().getValue() % 7))).getChildAt(0);
        waitUntil("today's mood on the week strip", () -> todayIcon.getDrawable() != null
                && shadowOf(todayIcon.getDrawable()).getCreatedFromResId() != R.drawable.ic_mood_empty);
        // Today's slot plus 3, mod 7, is never today's slot nor an adjacent day's, so it has no
        // entry; from Wednesday that is slot 6.
        ImageView emptyIcon = (ImageView) ((ViewGroup) diary.llMoodWeek.getChildAt(2 * ((today.getDayOfWeek().getValue() + 3) % 7))).getChildAt(0);
        assertEquals(R.drawable.ic_mood_empty, shadowOf(emptyIcon.getDrawable()).getCreatedFromResId());
        // Row 0 is the 00:10 text entry titled with mood 1, and it opens the detail screen; row 1
        // is the voice entry, and clicking it plays the voice.
        click(diary.rvTodayMood, 0, 0);
        MoodDairyDetailActivity detail = next(main, MoodDairyDetailActivity.class);
        assertEquals("记录 1", detail.getViewDataBinding().tvTitle.getText().toString());
        click(diary.rvTodayMood, 1, 0);
        assertEquals(Collections.singletonList(DataSource.toDataSource(voiceUrl)), played);

        diary.tvShowAll.performClick();
        MoodThisWeekActivity month = next(main, MoodThisWeekActivity.class);
        ActivityMoodThisWeekBinding m = month.getViewDataBinding();
        // The month screen starts on today, which has two entries.
        waitUntil("the selected day's entries", () -> m.rv.getAdapter().getItemCount() == 2);
        waitUntil("mood icons", () -> hasMoodIcon(m.calender, today) && hasMoodIcon(m.calender, other));
        // Day 20 when today is on or before the 14th, else day 5; either is at least 6 days from
        // today and from the other day, and exists in every month.
        assertFalse(hasMoodIcon(m.calender, today.withDayOfMonth(today.getDayOfMonth() <= 14 ? 20 : 5)));
        // Picking the other day lists its single entry.
        dayTile(m.calender, other).performClick();
        waitUntil("the picked day's entry", () -> m.rv.getAdapter().getItemCount() == 1);
    }

    /** Adds an entry as the server makes one: a text entry with major mood {@code mood}, or a voice entry. */
    public static void addEntry(Store store, Model.User user, LocalDateTime at, int mood, String voiceUrl) {
        // The mood argument indexes catalogue.majorMoods. A text entry takes that mood's selected
        // icon and colour and is titled "记录 " plus the index. A voice entry has no major mood and
        // a fixed duration of "3".
        Model.MajorMood major = store.catalogue.majorMoods.get(mood);
        Model.MoodEntry entry = new Model.MoodEntry();
        // The store hands out ids as strings; the entry keeps them as long values.
        entry.id = Long.parseLong(store.nextId());
        entry.signinDate = at.toLocalDate().toString();
        entry.createTime = at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        entry.signinForTime = at.format(DateTimeFormatter.ofPattern("HH:mm"));
        entry.signinUser = user.patientId;
        entry.status = 1;
        if (voiceUrl == null) {
            entry.isvoice = 0;
            entry.majorMood = major.majorSelected;
            entry.moodColor = major.iconColor;
            entry.signinTitle = "记录 " + mood;
        } else {
            entry.isvoice = 1;
            entry.captureUrl = voiceUrl;
            entry.voiceDuration = "3";
        }
        // The store is locked while the entry is added, as the tests do for every direct write to
        // it.
        synchronized (store) {
            store.moods.add(entry);
        }
    }

    /**
     * findViewsWithText matches any tile containing the text, ignoring case, so "1" also finds
     * "11" and "21"; only a CheckedTextView whose text equals the day number is returned. If none
     * matches, the test fails.
     */
    private static CheckedTextView dayTile(View calendar, LocalDate day) {
        ArrayList<View> found = new ArrayList<>();
        calendar.findViewsWithText(found, String.valueOf(day.getDayOfMonth()), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof CheckedTextView && ((CheckedTextView) view).getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                return (CheckedTextView) view;
            }
        }
        throw new AssertionError("no tile for " + day);
    }

    /**
     * A day's mood icon is drawn as a BitmapSpan in its tile's text, so a tile has an icon when
     * any such span exists.
     */
    private static boolean hasMoodIcon(View calendar, LocalDate day) {
        Spanned text = (Spanned) dayTile(calendar, day).getText();
        return text.getSpans(0, text.length(), DrawableDecorator.BitmapSpan.class).length > 0;
    }

    public static MainActivity openMain() {
        return Screens.open(MainActivity.class, Screens.launch(Screens.WAIT));
    }

    /**
     * The mood tab's position is not assumed: the pager page that is a MoodDiaryFragment is found,
     * its tab is clicked, and the main looper is idled before the fragment is returned.
     */
    public static MoodDiaryFragment moodTab(MainActivity main) {
        ActivityMainBinding binding = main.getViewDataBinding();
        RecyclerView tabs = binding.tabRecyclerView;
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            if (((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(i) instanceof MoodDiaryFragment) {
                tabs.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return (MoodDiaryFragment) ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no mood diary tab");
    }

    /**
     * Scrolls first so the row has a view holder, then clicks either the whole row (viewId 0) or
     * the child with that id, idling after each step.
     */
    public static void click(RecyclerView rv, int position, int viewId) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        View view = viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
        view.performClick();
        idle();
    }
}

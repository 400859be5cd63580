/*
 * Checks the audition bar on the now-playing screen for a user signed in with 0 and for one signed
 * in with 30. Both tests play the same VIP song. vipSong finds it in the server catalogue, fetches
 * that type's song list through the app's HTTP API and converts the first song with an audition
 * duration into the player's Music type. Playback is started through PlayManager.playOnline after
 * the activity is built, so the open screen has to react to it. In the member test, the bar
 * appears first and is expected to go away only after requestVipInfo has run.
 */
package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityMusicPlayingBinding;
import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MusicPlayingAuditionTest {

    /**
     * A non-VIP user playing a VIP song hears an audition: the player shows the "open VIP"
     * bar with the first-month price, and tapping it opens OpenMemberActivity.
     */
    @Test
    public void auditionBarShowsPriceAndOpensOpenMember() throws Exception {
        // The second argument is 0 here, against 30 in the member test below.
        TestMainApplication.signIn("13100000031", 0);
        MusicPlayingActivity activity = Robolectric.buildActivity(MusicPlayingActivity.class).setup().get();
        ActivityMusicPlayingBinding b = activity.getViewDataBinding();
        // Runs the main looper's pending tasks so the screen has settled before the bar is checked
        // as hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.llAudition.getVisibility());

        PlayManager.playOnline(vipSong());
        waitFor("the audition bar", () -> b.llAudition.getVisibility() == View.VISIBLE);
        assertEquals("Preview only. Open VIP (9.9) to hear the whole song", b.tvVipInfo.getText().toString());

        b.llAudition.performClick();
        // Robolectric records started intents instead of launching them; the next one recorded
        // must name OpenMemberActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMemberActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Member: the same song plays in full, with no audition bar, once the VIP state is read. */
    @Test
    public void memberGetsNoAuditionBar() throws Exception {
        // Signing in with 30 alone does not hide the bar: the wait below expects it to appear
        // until the VIP state is read.
        TestMainApplication.signIn("13100000032", 30);
        MusicPlayingActivity activity = Robolectric.buildActivity(MusicPlayingActivity.class).setup().get();
        ActivityMusicPlayingBinding b = activity.getViewDataBinding();
        shadowOf(Looper.getMainLooper()).idle();
        PlayManager.playOnline(vipSong());
        waitFor("the audition bar", () -> b.llAudition.getVisibility() == View.VISIBLE);

        // As MainActivity does at start: the VIP state is read from the server.
        activity.getViewModel().requestVipInfo();
        waitFor("no audition bar", () -> b.llAudition.getVisibility() == View.GONE);
        // VipManager now reports VIP, in step with the hidden bar.
        assertTrue(VipManager.isVip());
    }

    /** A VIP song as the server lists it for this user. */
    private static Music vipSong() throws Exception {
        // The loop overwrites typeId on each match, so the last VIP definition in the catalogue
        // decides the type.
        String typeId = null;
        for (Model.SongDef def : TestMainApplication.server().store().catalogue.songs) {
            if (def.vip) {
                typeId = def.musicTypeId;
            }
        }
        // execute() makes the call synchronously, so the test thread blocks until the song list
        // arrives.
        for (MusicSong song : HttpServicesFactory.getHttpServiceApi().getMusicSongList(typeId).execute().body().getData()) {
            // A positive audition duration marks a song the server lists as a preview for this
            // user; the first one found is returned.
            if (song.getAuditionDuration() > 0) {
                return MusicCovertHelper.songCovertMusic(song);
            }
        }
        // Reached when no song of that type has an audition duration, which fails the test.
        throw new AssertionError("no VIP song");
    }
}

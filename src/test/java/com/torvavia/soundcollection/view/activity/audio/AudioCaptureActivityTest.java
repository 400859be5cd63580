/*
 * Tests the voice capture screen against the server, using a shadow microphone whose level the
 * test sets. setUp puts a two-second corpus first in the server catalogue, grants the record
 * permission and makes every played file last one second. tearDown takes the corpus out again.
 * Each test signs in, builds the activity and waits for the corpus tabs. It then drives recording
 * by setting Microphone.amplitude around clicks on the start button, which toggles between
 * recording and pausing. Seconds are counted while the test waits on conditions or sleeps in real
 * time, not only while it idles the main looper.
 */
package com.torvavia.soundcollection.view.activity.audio;

import static com.torvavia.soundcollection.Screens.lastToast;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityAudioCaptureBinding;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.FaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioCaptureActivityTest.Microphone.class)
public class AudioCaptureActivityTest {

    /**
     * The device's microphone. Robolectric's recorder hears nothing: this one reports the level
     * the test sets as its peak amplitude, and when stopped leaves what it recorded in the file.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * volatile, so a level set on the test thread is seen by whichever thread reads the
         * amplitude.
         */
        static volatile int amplitude;
        /**
         * Fixed bytes written on stop; the first test compares the uploaded file with them.
         */
        static final byte[] RECORDING = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 1, 2, 3, 4};

        @Implementation
        protected int getMaxAmplitude() {
            // Returns the same peak on each call, so a level holds until the test changes it.
            return amplitude;
        }

        @Override
        @Implementation
        protected void stop() {
            // The parent's stop runs first to keep Robolectric's recorder state in step, and only
            // then is the output file written.
            super.stop();
            // The file at the path given to the recorder is what playback and the upload later
            // read.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(RECORDING);
            } catch (IOException e) {
                // stop() declares no checked exceptions, so an I/O failure is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    /** 60 dB and 40 dB: AudioRecordManager's level is 20 log10 of the amplitude. */
    private static final int LOUD = 1000;
    /**
     * 40 dB for QUIET and 60 dB for LOUD fall either side of the 50 dB that the second test's rule
     * names.
     */
    private static final int QUIET = 100;

    /** A corpus of two effective seconds, read first, so the test waits seconds, not minutes. */
    private final Model.Corpus shortCorpus = new Model.Corpus();

    @Before
    public void setUp() {
        shortCorpus.corpusName = "短句";
        // Two seconds as hh:mm:ss; the uploaded capture must report the same text as its effective
        // duration.
        shortCorpus.corpusDuration = "00:00:02";
        shortCorpus.corpusContentTxt = "你好，今天天气很好。";
        shortCorpus.corpusContent = "<p>你好，今天天气很好。</p>";
        Store store = TestMainApplication.server().store();
        // Every change to and read of the shared store in this class is done while holding its
        // lock.
        synchronized (store) {
            // Index 0 makes it the first tab, which the tests read as page 0.
            store.catalogue.corpus.add(0, shortCorpus);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The recording played back lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
    }

    @After
    public void tearDown() {
        Store store = TestMainApplication.server().store();
        synchronized (store) {
            // Removes the corpus object that setUp added.
            store.catalogue.corpus.remove(shortCorpus);
        }
    }

    /** Read a corpus aloud until its loud seconds are in, pause, complete, play back, upload. */
    @Test
    public void readsCorpusAloudPlaysItBackAndUploadsIt() throws Exception {
        TestMainApplication.signIn("13120000201", 0);
        AudioCaptureActivity capture = Robolectric.buildActivity(AudioCaptureActivity.class).setup().get();
        ActivityAudioCaptureBinding binding = capture.getViewDataBinding();
        Store store = TestMainApplication.server().store();
        // The expected tab count is read from the store, so it holds whatever else the catalogue
        // lists.
        waitUntil("the corpus tabs", () -> binding.tab.getTabCount() == store.catalogue.corpus.size());
        assertEquals("短句", binding.tab.getTabAt(0).getText().toString());
        Fragment page = capture.getSupportFragmentManager().getFragments().get(0);
        // The first page's web view must have been given the corpus HTML itself, read from the
        // shadow's last loadDataWithBaseURL call.
        assertEquals(shortCorpus.corpusContent, shadowOf(((AudioCaptureFragment) page).getViewDataBinding().webView)
                .getLastLoadDataWithBaseURL().data);

        // LOUD is set before recording starts, so every second from the start is loud.
        Microphone.amplitude = LOUD;
        binding.ivStart.performClick();
        assertTrue(binding.soundWaveView.isRunning());
        // The duration text reaching 0 seconds left means both effective seconds were counted; the
        // format argument is a long, hence 0L.
        waitUntil("no seconds left", () -> binding.tvDurationDesc.getText().toString().equals(capture.getString(R.string.audio_capture_duration_desc, 0L)));
        // This tap pauses, and completing then ends the take and stops the wave view.
        binding.ivStart.performClick();
        binding.ivCompleted.performClick();
        assertFalse(binding.soundWaveView.isRunning());

        binding.ivPlayback.performClick();
        assertTrue("playing back", binding.ivStart.isSelected());
        // The media info makes the recording last 1 000 ms, so two seconds of looper time play it
        // to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("played to its end", binding.ivStart.isSelected());

        capture.rightText.performClick();
        // The upload is awaited through the activity finishing; idling the looper afterwards lets
        // the toast show before lastToast reads it.
        waitUntil("the upload", capture::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(capture.getString(R.string.upload_file_succeed), lastToast());
        synchronized (store) {
            // The upload is found by the corpus name as its title; get() fails the test if none
            // was stored.
            Model.Capture uploaded = store.captures.values().stream().filter(c -> c.captureTitle.equals("短句")).findFirst().get();
            assertEquals("00:00:02", uploaded.captureEffectiveDuration);
            // The capture URL is cut to the digits after /upload/ to find the stored file, so a
            // URL like .../upload/7/name gives key 7, whose bytes must be those Microphone wrote.
            assertArrayEquals(Microphone.RECORDING, store.files.get(uploaded.captureUrl.replaceAll(".*/upload/(\\d+)/.*", "$1")).bytes);
        }
    }

    /**
     * Rules: only seconds of 50 dB or more count and not while paused; completing waits for
     * them; five quiet seconds show the face-the-phone hint.
     */
    @Test
    public void onlyLoudSecondsCountAndLongQuietShowsTheFaceHint() throws Exception {
        TestMainApplication.signIn("13120000202", 0);
        AudioCaptureActivity capture = Robolectric.buildActivity(AudioCaptureActivity.class).setup().get();
        ActivityAudioCaptureBinding binding = capture.getViewDataBinding();
        waitUntil("the corpus tabs", () -> binding.tab.getTabCount() > 0);
        // Two seconds left at the start, matching the corpus duration 00:00:02.
        String twoLeft = capture.getString(R.string.audio_capture_duration_desc, 2L);
        assertEquals(twoLeft, binding.tvDurationDesc.getText().toString());

        // QUIET is below the threshold, so no second is counted and the silence lasts long enough
        // for the face hint.
        Microphone.amplitude = QUIET;
        binding.ivStart.performClick();
        // peekNextStartedActivity leaves the intent in place so getNextStartedActivity can take it
        // next.
        waitUntil("the face hint", () -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent hint = shadowOf(capture).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), hint.getComponent().getClassName());
        // The hint screen is built from that same intent to check that its face animation runs.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, hint).setup().get();
        assertTrue(((AnimationDrawable) face.getViewDataBinding().ivFace.getDrawable()).isRunning());
        // Still two left: the quiet seconds added nothing.
        assertEquals(twoLeft, binding.tvDurationDesc.getText().toString());
        binding.ivCompleted.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Completing with seconds missing shows this toast and leaves the screen open.
        assertEquals(capture.getString(R.string.enter_the_audio_of_effective_duration), lastToast());

        // This tap pauses the recording still running from above; the level is raised only once it
        // is paused.
        binding.ivStart.performClick();
        Microphone.amplitude = LOUD;
        // 1.5 s of real time with LOUD set is longer than one counted second, so two still left
        // proves that paused time is not counted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("paused", twoLeft, binding.tvDurationDesc.getText().toString());
        binding.ivStart.performClick();
        // Resumed with LOUD set, both seconds are counted.
        waitUntil("no seconds left", () -> binding.tvDurationDesc.getText().toString().equals(capture.getString(R.string.audio_capture_duration_desc, 0L)));
    }
}

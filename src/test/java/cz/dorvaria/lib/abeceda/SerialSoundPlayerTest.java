/*
 * Robolectric tests of SerialSoundPlayer's queue. Sounds play one after another, the completion
 * listener fires once the queue runs dry, skippable and interruptible entries change how later
 * enqueues and stopPlayingIfCan treat the queue, and a file that can't be opened doesn't stall it.
 * Each test gets a fresh player for "cs" and a fresh counter of listener calls. The private queue
 * is read by reflection and compared through its toString form.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SerialSoundPlayerTest {
    /** The one sound that ships, in snd/ (no language folder). */
    private static final String SOUND = "game/silence_2sec.ogg";

    private SerialSoundPlayer player;
    private final AtomicInteger dry = new AtomicInteger();

    @Before
    public void setUp() {
        // Every data source reports a 250 ms length, so one sound ends within a 300 ms idle and
        // two ends fall within 600 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(250, 0));
        player = new SerialSoundPlayer(RuntimeEnvironment.getApplication().getAssets(), "cs");
        // dry counts listener calls; the tests expect exactly one once the queue is empty.
        player.setOnCompletionListener(mp -> dry.incrementAndGet());
    }

    private static void idleMillis(long millis) {
        // Advances the main looper's clock so the MediaPlayer shadows reach their completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String queue() throws Exception {
        // Each waiting entry prints as name(o:…, i:…); the tests compare these flags as text.
        return Apps.field(player, "mQueue").toString();
    }

    @Test
    public void soundsPlayInTurnAndTheListenerRunsWhenTheQueueIsDry() {
        player.enqueueSound(SOUND);
        // The first enqueue starts playing at once, so that sound never shows in the queue.
        assertTrue(player.isPlaying());
        player.enqueueSound(SOUND);

        // At 300 ms the first copy has ended and the second is playing, so the listener has not
        // run yet.
        idleMillis(300);
        assertTrue(player.isPlaying());
        assertEquals(0, dry.get());
        idleMillis(300);
        assertFalse(player.isPlaying());
        assertEquals(1, dry.get());
    }

    @Test
    public void aSkippableSoundReplacesTheFirstSkippableAndAllAfterIt() throws Exception {
        player.enqueueSound(SOUND);
        player.enqueueSound("a.ogg");
        player.enqueueSoundWhichCanBeSkipped("b.ogg");
        player.enqueueSound("c.ogg");
        player.enqueueSoundWhichCanBeSkipped("d.ogg");

        // Trace: SOUND plays and a, b (skippable), c queue up; d, being skippable, replaces b and
        // everything after it, including c, leaving a and d.
        assertEquals("[a.ogg(o:false, i:false), d.ogg(o:true, i:false)]", queue());
    }

    @Test
    public void onlyAnInterruptibleSoundStopsAndItClearsTheQueue() throws Exception {
        player.enqueueSound(SOUND);
        player.enqueueSound("a.ogg");
        // The playing sound was enqueued plainly, so the stop call changes nothing and a stays
        // queued.
        player.stopPlayingIfCan();
        assertTrue(player.isPlaying());
        assertEquals("[a.ogg(o:false, i:false)]", queue());

        // Lets the first half's sounds end before the second half starts.
        idleMillis(600);
        player.enqueueSoundWhichCanBeInterrupted(SOUND);
        player.enqueueSound("a.ogg");
        // This time the playing sound is interruptible, so it stops and the waiting a is dropped
        // too.
        player.stopPlayingIfCan();
        assertFalse(player.isPlaying());
        assertEquals("[]", queue());
    }

    @Test
    public void aMissingFileStillMovesTheQueueOn() {
        player.enqueueSound(SOUND);
        // missing.ogg is not among the assets, so opening it fails and the player has to move on
        // to the third entry.
        player.enqueueSound("missing.ogg");
        player.enqueueSound(SOUND);

        idleMillis(300);
        assertTrue(player.isPlaying());
        idleMillis(300);
        // Both shipped copies have played and the listener has run once, so the failed file did
        // not block the queue.
        assertEquals(1, dry.get());
    }
}

/*
 * Checks behaviour shared by the game screens: the demo limit stops play and opens a buy dialog,
 * whose two buttons either close the game or go back to the start screen with CLEAR_TOP. It also
 * checks that the volume keys change the music stream one step per press.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameAbstractActivityTest {

    /** Plays nine letters of the alphabet game; the tenth round brings the buy dialog. */
    private static Game1Activity playTenRounds() {
        Game1Activity game = Apps.game(Game1Activity.class, new Intent());
        // Eight taps, for i from 1 to 8, move from the first letter to the ninth, É.
        for (int i = 1; i < 9; i++) {
            Apps.click(game.findViewById(R.id.bigarrow_next));
        }
        // No dialog may appear during the first nine letters.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("É", game.mCurrentLetter.upper);

        Apps.click(game.findViewById(R.id.bigarrow_next));
        // The tenth round does not advance: the letter stays at É and the buy dialog opens
        // instead.
        assertEquals("É", game.mCurrentLetter.upper);
        return game;
    }

    @Test
    public void demoLimitBuyDialogNoClosesTheGame() {
        Game1Activity game = playTenRounds();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Apps.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(game.isFinishing());
        // Declining finishes the game and starts no other screen.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void demoLimitBuyDialogYesOpensTheStartScreen() {
        Game1Activity game = playTenRounds();

        Apps.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent start = shadowOf(game).getNextStartedActivity();
        assertEquals(LoadGameActivity.class.getName(), start.getComponent().getClassName());
        // Checks only the CLEAR_TOP bit, so the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Accepting starts the start screen but does not finish the game itself.
        assertFalse(game.isFinishing());
    }

    @Test
    public void volumeKeysChangeTheMusicStream() {
        Game1Activity game = Apps.game(Game1Activity.class, new Intent());
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        // A return value of true means the game consumed the key; the volume goes up by one step,
        // from 5 to 6.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // Two presses down take it from 6 to 4.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}

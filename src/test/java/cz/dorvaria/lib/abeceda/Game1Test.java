/*
 * Checks the letter game: its arrows step through the alphabet and wrap at both ends, and its
 * UPPER variant shows a word that starts with the shown letter, written out in full in the text
 * view.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game1Test {

    @Test
    public void alphabetArrowsWalkAndWrapBothWays() {
        Game1Activity game = Apps.game(Game1Activity.class,
                new Intent().putExtra(Game1Activity.GAME1_VARIANT, "ALPHABET"));
        // The ALPHABET variant begins at the first letter.
        assertEquals("A", game.mCurrentLetter.upper);

        Apps.click(game.findViewById(R.id.bigarrow_prev));
        // Going back from the first letter wraps to the last one.
        assertEquals("Ž", game.mCurrentLetter.upper);
        Apps.click(game.findViewById(R.id.bigarrow_next));
        assertEquals("A", game.mCurrentLetter.upper);
        Apps.click(game.findViewById(R.id.bigarrow_next));
        // Accented letters count as letters of their own, so A is followed by Á.
        assertEquals("Á", game.mCurrentLetter.upper);
    }

    @Test
    public void upperShowsAWordStartingWithTheShownLetter() {
        Game1Activity game = Apps.game(Game1Activity.class,
                new Intent().putExtra(Game1Activity.GAME1_VARIANT, "UPPER"));

        // letterAt(0) yields the word's first letter as a string, so it can be compared with the
        // letter's upper form.
        assertEquals(game.mCurrentLetter.upper, game.mCurrentWord.letterAt(0));
        assertEquals(game.mCurrentWord.upper, ((TextView) game.findViewById(R.id.text)).getText().toString());
    }
}

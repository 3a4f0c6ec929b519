/*
 * Checks the word game, in which the letters are hidden on cards: they can only be uncovered left
 * to right, the curtain level rises as they are uncovered, and the last letter brings a new word
 * with the count and curtain reset.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game3Test {

    @Test
    public void lettersUncoverOnlyInOrderAndTheNextWordFollows() throws Exception {
        Game3Activity game = Apps.game(Game3Activity.class, new Intent());
        Word word = (Word) Apps.field(game, "mCurrentWord");
        ImageView[] cards = (ImageView[]) Apps.field(game, "mLetters");
        ImageView curtain = game.findViewById(R.id.curtain);

        // Tapping the second card before the first is ignored: nothing is counted and the card
        // stays blank.
        Apps.click(cards[1]);
        assertEquals(0, Apps.field(game, "mNumUncoveredLetters"));
        assertEquals(R.drawable.empty_card, Apps.resId(cards[1].getDrawable()));

        // Taps every card but the last in order, and each one shows its letter.
        for (int i = 0; i < word.length() - 1; i++) {
            Apps.click(cards[i]);
            assertNotEquals(R.drawable.empty_card, Apps.resId(cards[i].getDrawable()));
        }
        // Just before the last letter, the curtain is expected at level 5.
        assertEquals(5, ((LevelListDrawable) curtain.getDrawable()).getLevel());

        // The last letter completes the word: progress goes to 2, and the uncovered count and
        // curtain both return to 0.
        Apps.click(cards[word.length() - 1]);
        assertEquals(2, game.mGameProgress);
        assertEquals(0, Apps.field(game, "mNumUncoveredLetters"));
        assertEquals(0, ((LevelListDrawable) curtain.getDrawable()).getLevel());
    }
}

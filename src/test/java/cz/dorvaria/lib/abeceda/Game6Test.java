/*
 * Checks both variants of the first-or-last-letter game: of three letter cards, only the one for
 * the word's first or last letter is accepted. A wrong tap disables and marks its card without
 * advancing the game.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game6Test {

    /** Taps a wrong letter, then the right one: the word's first or last letter. */
    private static void play(String variant) throws Exception {
        Game6Activity game = Apps.game(Game6Activity.class, new Intent().putExtra(Game6Activity.GAME6_VARIANT, variant));
        Word word = (Word) Apps.field(game, "mCurrentWord");
        // FIRST picks index 0; any other variant picks the last index, word.length() - 1.
        String right = word.letterAt("FIRST".equals(variant) ? 0 : word.length() - 1);
        View rightCard = null, wrongCard = null;
        for (int id : new int[]{R.id.letter1, R.id.letter2, R.id.letter3}) {
            View card = game.findViewById(id);
            // Cards are matched by the upper form of their Letter. Every non-matching card becomes
            // wrongCard, so the last one wins.
            if (((Letter) card.getTag()).upper.equals(right)) rightCard = card; else wrongCard = card;
        }

        Apps.click(wrongCard);
        assertFalse(wrongCard.isClickable());
        assertTrue((Boolean) wrongCard.getTag(R.id.already_wrong));
        // Progress starts at 1 and is unchanged by a wrong tap.
        assertEquals(1, game.mGameProgress);

        Apps.click(rightCard);
        // The right letter advances progress to 2.
        assertEquals(2, game.mGameProgress);
    }

    @Test
    public void firstAcceptsTheFirstLetter() throws Exception {
        play("FIRST");
    }

    @Test
    public void lastAcceptsTheLastLetter() throws Exception {
        play("LAST");
    }
}

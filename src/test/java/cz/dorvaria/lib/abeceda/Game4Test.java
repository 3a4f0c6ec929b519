/*
 * Checks the letter-finding game: a word counts as perfect, and earns a star, only when every card
 * of the sought letter is tapped without a wrong tap. Once MAX_STARS perfect words are reached,
 * the game shows its happy end and the buy dialog.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Game4Test {

    /** Taps the word's cards: a wrong one first when asked, then every card of the named letter. */
    private static void playWord(Game4Activity game, boolean wrongFirst) throws Exception {
        // Letters are compared by identity against this object.
        Object toFind = Apps.field(game, "mLetterToFind");
        View wrong = null;
        for (int id : new int[]{R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5, R.id.letter6}) {
            View card = game.findViewById(id);
            // Only visible cards take part; a card whose letter differs from the sought one
            // becomes the wrong candidate, and the last one found wins. If wrongFirst is set, the
            // word must show at least one such card, or wrong stays null.
            if (card.getVisibility() == View.VISIBLE && Apps.field(card.getTag(), "letter") != toFind) wrong = card;
        }
        if (wrongFirst) Apps.click(wrong);
        for (int id : new int[]{R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5, R.id.letter6}) {
            View card = game.findViewById(id);
            // The right cards are tapped without idling in between, and the main looper is run
            // once after all of them.
            if (card.getVisibility() == View.VISIBLE && Apps.field(card.getTag(), "letter") == toFind) card.performClick();
        }
        Apps.idle();
    }

    @Test
    public void findingEveryCardEarnsAStarUnlessATapWasWrong() throws Exception {
        Game4Activity game = Apps.game(Game4Activity.class, new Intent());

        playWord(game, false);
        // A clean word raises the perfect count from 0 to 1.
        assertEquals(1, Apps.field(game, "mNumPerfectWords"));
        playWord(game, true);
        // A word with a wrong tap leaves the count at 1.
        assertEquals(1, Apps.field(game, "mNumPerfectWords"));
    }

    @Test
    public void eightStarsShowTheHappyEndAndTheDemoBuyDialog() throws Exception {
        Game4Activity game = Apps.game(Game4Activity.class, new Intent());
        for (int i = 0; i < Game4Activity.MAX_STARS; i++) playWord(game, false);

        assertEquals(View.VISIBLE, game.findViewById(R.id.happyend).getVisibility());
        // Reaching the limit resets the perfect count to 0.
        assertEquals(0, Apps.field(game, "mNumPerfectWords"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives the picture game, whose three cards img1 to img3 carry a Word as tag. It checks that a
 * wrong pick is disabled and marked until the right pick moves to the next letter, and that this
 * still holds after the screen has been stopped and restarted.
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Game2Test {

    /** The card that shows a word of the current letter, or else the last card that does not. */
    private static View card(Game2Activity game, boolean right) throws Exception {
        Letter letter = (Letter) Apps.field(game, "mCurrentLetter");
        View found = null;
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            View card = game.findViewById(id);
            // Words are matched to the letter by identity. found is overwritten on each match, so
            // the last matching card is returned.
            if ((((Word) card.getTag()).letter == letter) == right) found = card;
        }
        return found;
    }

    @Test
    public void wrongCardIsMarkedAndRightCardLeadsToTheNextLetter() throws Exception {
        Game2Activity game = Apps.game(Game2Activity.class, new Intent());
        View right = card(game, true), wrong = card(game, false);

        Apps.click(wrong);
        assertFalse(wrong.isClickable());
        assertTrue((Boolean) wrong.getTag(R.id.already_wrong));
        // A wrong tap does not advance the game; progress stays at its starting value of 1.
        assertEquals(1, game.mGameProgress);

        Apps.click(right);
        assertEquals(2, game.mGameProgress);
        // The right tap moves on to the next letter and clears the wrong mark, so the card becomes
        // tappable again.
        assertTrue(wrong.isClickable());
        assertFalse((Boolean) wrong.getTag(R.id.already_wrong));
    }

    @Test
    public void stoppedAndResumedGameStillMovesOnToTheNextLetter() throws Exception {
        ActivityController<Game2Activity> controller = Apps.controller(Game2Activity.class, new Intent());
        // A full pause, stop and restart cycle before the tap, so that the move to the next letter
        // is tested after the screen returns.
        controller.pause().stop().restart().start().resume();
        Apps.idle();
        Game2Activity game = controller.get();

        Apps.click(card(game, true));
        assertEquals(2, game.mGameProgress);
        // The flag is cleared again once the move to the next letter has been made.
        assertFalse((Boolean) Apps.field(game, "mWillGoToNextLetter"));
    }
}

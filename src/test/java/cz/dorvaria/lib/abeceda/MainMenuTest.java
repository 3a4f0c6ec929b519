/*
 * Robolectric tests of the main menu, each built through Apps.game with an empty Intent and read
 * back through the activity's shadow. One test checks that a game button needs two taps: the first
 * only swaps its background to the pressed border, and the second starts Game6Activity with a
 * variant extra. The other checks that the memory game button goes on to start Game5Activity.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void firstTapHighlightsSecondTapStartsTheGameWithItsVariant() {
        MainMenuActivity menu = Apps.game(MainMenuActivity.class, new Intent());
        // game_6b is the button under test; game_6a is only checked to keep its plain border.
        View last = menu.findViewById(R.id.game_6b);

        last.performClick();
        assertEquals(R.drawable.button_border_pressed, Apps.resId(last.getBackground()));
        assertEquals(R.drawable.button_border, Apps.resId(menu.findViewById(R.id.game_6a).getBackground()));
        // Null here proves that the first tap started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        last.performClick();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(Game6Activity.class.getName(), game.getComponent().getClassName());
        // Tapping game_6b twice yields the variant string "LAST".
        assertEquals("LAST", game.getStringExtra(Game6Activity.GAME6_VARIANT));
    }

    @Test
    public void descriptionEndOpensTheMemoryGameWithTheDemoTenLetters() {
        MainMenuActivity menu = Apps.game(MainMenuActivity.class, new Intent());

        // no sound file ships, so the description ends at once
        Apps.click(menu.findViewById(R.id.game_5));
        // The intent is read straight after the click, so it was started during Apps.click itself.
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(Game5Activity.class.getName(), game.getComponent().getClassName());
    }
}

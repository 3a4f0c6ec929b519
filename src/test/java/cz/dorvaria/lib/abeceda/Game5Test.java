/*
 * Checks the pair game on a table of 20 image cards. A mismatched pair counts as a try and is
 * turned back by the next tap, while a matched pair counts as a try and both of its cards stop
 * taking taps.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game5Test {

    private static Letter letterOf(View card) throws Exception {
        Object c = card.getTag();
        // getDeclaredMethod looks only at the tag's own class, not its superclasses; setAccessible
        // allows calling it even when it is not public.
        java.lang.reflect.Method m = c.getClass().getDeclaredMethod("getLetter");
        m.setAccessible(true);
        return (Letter) m.invoke(c);
    }

    @Test
    public void pairsTurnBackOrAreRemovedAndTriesCount() throws Exception {
        Game5Activity game = Apps.game(Game5Activity.class, new Intent());
        TableLayout table = game.findViewById(R.id.tbl_cards);
        List<View> cards = new ArrayList<>();
        for (View v : Apps.descendants(table)) if (v instanceof ImageView) cards.add(v);
        assertEquals(20, cards.size());
        View first = cards.get(0);
        View pair = null, other = null;
        // pair is the card with the same letter as the first; other is the last card with a
        // different letter.
        for (View v : cards.subList(1, 20)) {
            if (letterOf(v) == letterOf(first)) pair = v; else other = v;
        }
        Apps.click(first);
        Apps.click(other);
        // Two face-up cards that do not match count as one try.
        assertEquals("1", ((TextView) game.findViewById(R.id.nr_tries)).getText().toString());
        Apps.click(first);
        // The next tap turns the mismatched card face down again, showing the back image.
        assertEquals(R.drawable.pexeso_back, Apps.resId(((ImageView) other).getDrawable()));
        Apps.click(pair);
        assertEquals("2", ((TextView) game.findViewById(R.id.nr_tries)).getText().toString());
        // After a match both cards are disabled, while the unmatched card can still be tapped.
        assertFalse(first.isClickable());
        assertFalse(pair.isClickable());
        assertTrue(other.isClickable());
    }
}

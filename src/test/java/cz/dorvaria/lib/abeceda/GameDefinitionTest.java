/*
 * Checks the rules of the demo game definition that the games depend on: CH counts as one letter,
 * safe words are filtered by length and letters, random letters come once per round, the
 * three-letter choices hold the right letters, and the two other words never share the sought
 * letter.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the demo definition that the games rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameDefinitionTest {
    private GameDefinition gameDef;

    @Before
    public void setUp() {
        // The start screen loads the definition into the shared instance, so it must run before
        // that instance is read.
        Apps.start();
        gameDef = GameDefinition.Companion.getInstance();
    }

    @Test
    public void chCountsAsOneLetterOfAWord() {
        Word chobot = gameDef.getLetterByKey("CH").getWordAtIndex(0);

        // CHOBOT has six characters but five letters, because CH is one letter.
        assertEquals(5, chobot.length());
        assertEquals(Arrays.asList("CH", "O", "B", "O", "T"), Arrays.asList(chobot.letters));
    }

    @Test
    public void safeWordsHaveFourToSixLettersAndNoExcludedLetter() {
        gameDef.resetWordsRandomSequence();
        Set<String> safe = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // Forty draws after a reset are expected to reach every safe word; the set must equal
            // exactly these nine words.
            safe.add(gameDef.getRandomWord(true).upper);
        }

        // ERB is too short and BRÁNA holds the excluded Á
        assertEquals(new HashSet<>(Arrays.asList("AUTO", "BOTA", "CITRON", "ČEPICE", "DORT", "FOTBAL",
                "GUMA", "HRUŠKA", "CHOBOT")), safe);
    }

    @Test
    public void eachRandomLetterComesOncePerRound() {
        gameDef.resetLettersRandomSequence();
        Set<Letter> round = new HashSet<>();
        for (int i = 0; i < gameDef.getLettersCount(); i++) {
            round.add(gameDef.getRandomLetter());
        }

        // One round of getLettersCount draws yields all 10 letters once each, with no repeats.
        assertEquals(10, round.size());
    }

    @Test
    public void threeDistinctLettersHoldTheRightOnes() {
        Word hruska = gameDef.getLetterByKey("H").getWordAtIndex(0);

        List<Letter> first = Arrays.asList(gameDef.getThreeLettersForWord(hruska, true));
        // The three letters are distinct and include the letter H that HRUŠKA starts with.
        assertEquals(3, new HashSet<>(first).size());
        assertTrue(first.contains(gameDef.getLetterByKey("H")));

        List<Letter> last = Arrays.asList(gameDef.getThreeLettersForWord(hruska, false));
        assertEquals(3, new HashSet<>(last).size());
        assertTrue(last.contains(gameDef.getLetterByKey("A")));
        // For the last-letter choice, the test expects A and K among the three letters.
        assertTrue(last.contains(gameDef.getLetterByKey("K")));
    }

    @Test
    public void otherCardsNeverShowTheLetterSought() {
        // Thirty repetitions, since the words are random; none of them may belong to B.
        for (int i = 0; i < 30; i++) {
            for (Word word : gameDef.getTwoRandomWords("B")) {
                assertNotEquals("B", word.letter.upper);
            }
        }
    }
}

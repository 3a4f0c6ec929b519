/*
 * A letter-finding round: the screen shows a word's picture and three letter cards, and the child
 * taps the card that matches the word's first letter (FIRST) or last letter (LAST). The variant
 * comes from the intent in onCreate. One shared click listener handles the picture, the help
 * button and the cards. A correct tap sets mWillGoToNextWord, which blocks further taps until the
 * player's completion callback, onCompletion, calls loadNewWord for the next picture. A wrong tap
 * disables that card and marks it with the already_wrong tag.
 */
package cz.dorvaria.lib.abeceda;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Game6Activity extends GameAbstractActivity implements MediaPlayer.OnCompletionListener {

    public static final String TAG = "Game6Activity";

    /**
     * Intent extra key whose value must be the name() of a GameVariant, as MainMenuActivity passes
     * it.
     */
    public static final String GAME6_VARIANT = "GAME6_VARIANT";

    /**
     * The variant picks which letter position counts as correct and which invitation sound is
     * played at start and on help.
     */
    enum GameVariant {
        FIRST("abc_find_char3.ogg"),
        LAST("abc_find_char1.ogg");

        public final String invitation_sound;

        GameVariant(String s) {
            invitation_sound = s;
        }
    }

    private ImageView mImage;
    private ImageView[] mLetters;
    private View mButtonsPanel;
    private GameVariant mGameVariant;
    private Word mCurrentWord;
    /**
     * True from a correct answer until the next word is loaded; the click listener ignores every
     * tap while it is set, and onCompletion loads a word only when it is set.
     */
    private boolean mWillGoToNextWord = false;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game6);
        // Registered before anything is enqueued, so every completion reaches onCompletion.
        mSoundPlayer.setOnCompletionListener(this);

        mImage = findViewById(R.id.image);
        mButtonsPanel = findViewById(R.id.buttons_panel);
        // Always three cards; the loops below hard-code 3 and need getThreeLettersForWord to
        // return at least three letters.
        mLetters = new ImageView[]{
                findViewById(R.id.letter1),
                findViewById(R.id.letter2),
                findViewById(R.id.letter3)};

        final String variantName = getIntent().getStringExtra(GAME6_VARIANT);
        if (variantName != null) {
            // valueOf throws IllegalArgumentException for a name that is not in the enum; only a
            // missing extra falls back to FIRST.
            mGameVariant = GameVariant.valueOf(variantName);
        } else {
            mGameVariant = GameVariant.FIRST;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // ignore touches before next game
                if (mWillGoToNextWord) return;

                if (view.getId() == R.id.button_help) {
                    mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/" + mGameVariant.invitation_sound);
                    mSoundPlayer.enqueueSound("cards/" + mCurrentWord.sound);

                } else if (view == mImage) {
                    mSoundPlayer.enqueueSound("cards/" + mCurrentWord.sound);

                } else {
                    mSoundPlayer.stopPlayingIfCan();
                    Letter letter = (Letter) view.getTag();
                    // Index 0 for FIRST, else length() - 1; for a word whose length() is 5, LAST
                    // compares letterAt(4) with the card's upper text.
                    if (letter.upper.equals(mCurrentWord.letterAt(mGameVariant == GameVariant.FIRST ? 0 : mCurrentWord.length() - 1))) {
                        mSoundPlayer.enqueueSound("letters/short/" + letter.sound);
                        mSoundPlayer.enqueueRandomCongratulation();

                        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.correct_card));
                        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wrong_card);
                        for (int i = 0; i < 3; i++) {
                            // Shakes the other cards that are not already marked wrong; the
                            // unboxing needs loadNewWord to have set the tag to false, since a
                            // missing tag would be null and throw NullPointerException.
                            if (view != mLetters[i] && !(Boolean) (mLetters[i].getTag(R.id.already_wrong))) {
                                mLetters[i].startAnimation(anim);
                            }
                        }

                        // the next word is loaded once the sound has finished
                        mWillGoToNextWord = true;
                    } else {
                        mSoundPlayer.enqueueSound("game/chyba_18.ogg");
                        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wrong_card));
                        // A disabled card can't be tapped again, and the tag keeps it out of the
                        // shake in the correct branch.
                        view.setClickable(false);
                        view.setTag(R.id.already_wrong, true);
                    }

                }
            }
        };

        mImage.setOnClickListener(onClickListener);
        mLetters[0].setOnClickListener(onClickListener);
        mLetters[1].setOnClickListener(onClickListener);
        mLetters[2].setOnClickListener(onClickListener);
        findViewById(R.id.button_help).setOnClickListener(onClickListener);

        mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/" + mGameVariant.invitation_sound);
        loadNewWord();
    }

    private void loadNewWord() {
        // In demo mode past the limit the buy dialog shows and nothing loads; called from
        // onCompletion, mWillGoToNextWord then stays true, so taps stay ignored.
        if (checkDemoGameLimit())
            return;

        mWillGoToNextWord = false;

        mCurrentWord = mGameDef.getRandomWord(true);
        boolean first = mGameVariant == GameVariant.FIRST;
        Letter[] letters = mGameDef.getThreeLettersForWord(mCurrentWord, first);
        setImageToView(mImage, "img/cards/" + mCurrentWord.image);
        for (int i = 0; i < 3; i++) {
            setImageToView(mLetters[i], "img/letters/" + letters[i].img_upper);
            // The Letter stored as the plain tag is what the click listener reads back; the keyed
            // already_wrong tag is reset for every card each round.
            mLetters[i].setTag(letters[i]);
            mLetters[i].setClickable(true);
            // Drops any correct or wrong animation left over from the previous round.
            mLetters[i].clearAnimation();
            mLetters[i].setTag(R.id.already_wrong, false);
        }
        mButtonsPanel.invalidate();

        mSoundPlayer.enqueueSound("cards/" + mCurrentWord.sound);
    }

    @Override
    public void onCompletion(final MediaPlayer aMediaPlayer) {
        // A correct answer enqueues two sounds and sets the flag, so whichever completion arrives
        // after that loads the next word; completions during normal play are ignored.
        if (mWillGoToNextWord)
            loadNewWord();
    }
}

/*
 * Runs a find-the-card round: one letter is shown in both cases next to three picture cards, and
 * the player taps the card whose word belongs to that letter. The target card goes to a random
 * slot and two other words fill the rest. Sound completion drives the flow: each time onCompletion
 * is called it either loads a new letter after a hit, or reads aloud the next card not yet marked
 * wrong. mInitialReading is the cursor for that reading, mWillGoToNextLetter locks input between a
 * hit and the next letter, and the already_wrong tag on each card is shared by the click handler,
 * the reading loop and loadNewLetter.
 */
package cz.dorvaria.lib.abeceda;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

public class Game2Activity extends GameAbstractActivity implements MediaPlayer.OnCompletionListener {

    public final static String TAG = "Game2Activity";

    private boolean mWillGoToNextLetter = false;
    private int mInitialReading;
    private Letter mCurrentLetter;
    private ImageView mLower, mUpper;
    private View mButtonsPanel;
    private ImageView[] mImages;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game2);

        mSoundPlayer.setOnCompletionListener(this);

        mLower = findViewById(R.id.letter_lower);
        mUpper = findViewById(R.id.letter_upper);
        mButtonsPanel = findViewById(R.id.buttons_panel);

        mImages = new ImageView[3];
        mImages[0] = findViewById(R.id.img1);
        mImages[1] = findViewById(R.id.img2);
        mImages[2] = findViewById(R.id.img3);

        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(View view) {

                // After a hit every tap is ignored until onCompletion loads the next letter and
                // clears the flag.
                if (mWillGoToNextLetter) { // we should go into next letter - ignore input here
                    return;
                }

                if (view.getId() == R.id.button_help) {
                    // Setting the cursor back to 0 makes onCompletion read the three cards again
                    // from the first after the intro.
                    mInitialReading = 0;
                    mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/najdikarticku_start.ogg");
                    mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                    return;
                }

                if (view == mLower) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("game/pismeno_male.ogg");
                    mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                    return;
                }
                else
                if (view == mUpper) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("game/pismeno_velke.ogg");
                    mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                    return;
                }

                mSoundPlayer.stopPlayingIfCan();

                // A cursor of 3 fails the loop test in onCompletion, so no card reading follows a
                // card tap.
                mInitialReading = 3;

                // Only the three cards reach this point, because the letter images and the help
                // button returned above; each card's tag holds the Word set in loadNewLetter.
                Word word = (Word)view.getTag();
                // A hit means the card's word belongs to the very Letter object on show, since
                // this compares references.
                if (word.letter == mCurrentLetter) { // hit
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("letters/short/" + mCurrentLetter.sound);
                    mSoundPlayer.enqueueSound("game/pismeno_jako.ogg");
                    mSoundPlayer.enqueueSound("cards/" + word.sound);
                    mSoundPlayer.enqueueRandomCongratulation();
                    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.correct_card));
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wrong_card);
                    // The remaining cards get the wrong_card animation, except those already
                    // marked wrong, which played it when they were tapped.
                    for (int i = 0; i < 3; ++i)
                        if (view != mImages[i] && !(Boolean)mImages[i].getTag(R.id.already_wrong))
                            mImages[i].startAnimation(a);

                    // The next onCompletion loads a new letter instead of reading cards.
                    mWillGoToNextLetter = true;
                }
                else {
                    mSoundPlayer.enqueueRandomAdmonish();
                    mSoundPlayer.enqueueSound("letters/short/" + word.letter.sound);
                    mSoundPlayer.enqueueSound("game/pismeno_jako.ogg");
                    mSoundPlayer.enqueueSound("cards/" + word.sound);
                    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wrong_card));
                    // A wrong card cannot be tapped again, and its tag makes the reading loop and
                    // the hit animation skip it.
                    view.setClickable(false);
                    view.setTag(R.id.already_wrong, true);
                }

            }
        };

        mLower.setOnClickListener(clickListener);
        mUpper.setOnClickListener(clickListener);
        mImages[0].setOnClickListener(clickListener);
        mImages[1].setOnClickListener(clickListener);
        mImages[2].setOnClickListener(clickListener);
        findViewById(R.id.button_help).setOnClickListener(clickListener);

        mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/najdikarticku_start.ogg");
        loadNewLetter();
    }

    private void loadNewLetter() {

        if (checkDemoGameLimit())
            return;

        mWillGoToNextLetter = false;

        // get current letter and random words
        mCurrentLetter = mGameDef.getRandomLetter();

        // A letter with no words shows a toast and another letter is drawn.
        while (mCurrentLetter.noWords()) {
            Toast.makeText(this, "ERROR: wrong word size for letter: " + mCurrentLetter.upper, Toast.LENGTH_LONG).show();
            mCurrentLetter = mGameDef.getRandomLetter();
        }

        // The two distractor words are fetched by the letter's upper-case key, and the target word
        // is drawn from the letter itself.
        Word[] words_for_other_cards = mGameDef.getTwoRandomWords(mCurrentLetter.upper);
        Word word_for_current_card = mCurrentLetter.getRandomWord();

        setImageToView(mLower, "img/letters/" + mCurrentLetter.img_lower);
        setImageToView(mUpper, "img/letters/" + mCurrentLetter.img_upper);

        // Picks a slot from 0 to 2 for the target. With 1, slot 0 gets distractor 0, slot 1 the
        // target and slot 2 distractor 1; the distractor index advances only on the other slots,
        // so it uses only indices 0 and 1.
        int nn_current_card_pos = RandomGenerator.getInstance().nextInt(3);
        int nn_alt_card_pos = 0;
        for (int nn = 0; nn < 3; ++nn) {

            if (nn == nn_current_card_pos) {
                setImageToView(mImages[nn], "img/cards/" + word_for_current_card.image);
                mImages[nn].setTag(word_for_current_card);
            }
            else {
                setImageToView(mImages[nn], "img/cards/" + words_for_other_cards[nn_alt_card_pos].image);
                mImages[nn].setTag(words_for_other_cards[nn_alt_card_pos ++]);
            }

            // Clears the previous round: cards can be tapped again, leftover animations stop, and
            // already_wrong is set to false. The loops read that tag by casting it to Boolean, so
            // it must hold a value on every card.
            mImages[nn].setClickable(true);
            mImages[nn].clearAnimation();
            mImages[nn].setTag(R.id.already_wrong, false);
        }

        // reset
        mInitialReading = 0;
        mButtonsPanel.invalidate();
        // say the letter
        mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
    }

    //
    // Hook when action is completed so next action can be performed
    //
    @Override
    public void onCompletion(MediaPlayer mp) {

        // Set by a hit, so the new letter follows the praise sounds.
        if (mWillGoToNextLetter) { // new letter is loaded here
            loadNewLetter();
            return;
        }

        // Finds the first card from the cursor that is not marked wrong, queues its word and
        // animates it. Because break skips the loop's own increment, the cursor is advanced by
        // hand. From 0 with card 0 wrong: card 1 is read and the cursor becomes 2; the next
        // completion reads card 2 and moves it to 3, after which nothing more is read.
        for (; mInitialReading < 3; ++mInitialReading) {
            if (!(Boolean)mImages[mInitialReading].getTag(R.id.already_wrong)) {
                mSoundPlayer.enqueueSound("cards/" + ((Word)mImages[mInitialReading].getTag()).sound);
                Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.identify_card);
                mImages[mInitialReading].startAnimation(a);
                ++mInitialReading;
                break;
            }
        }
    }
}

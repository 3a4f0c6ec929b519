/*
 * Runs a word-spelling round: a picture is shown with one face-down slot per letter of its word,
 * up to six, and the player must flip the slots from left to right. A correct tap turns the slot
 * with a two-step 3D rotation to show the letter, plays the letter's sound and raises the curtain
 * drawable's level; a tap out of order only plays an error clip. After the last letter the word
 * and a pause are queued and mWillGoToNextWord is set, so onCompletion loads the next word. The
 * first word is loaded on the first window focus rather than in onCreate, and mNumUncoveredLetters
 * is the count shared by the click handler, moveCurtain and loadNewWord.
 */
package cz.dorvaria.lib.abeceda;

import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

public class Game3Activity extends GameAbstractActivity implements MediaPlayer.OnCompletionListener {

    public final static String TAG = "Game3Activity";

    private boolean mIsGameStarted;
    private ImageView mImage, mCurtain;
    private ImageView[] mLetters;
    private Word mCurrentWord;
    private boolean mWillGoToNextWord = false;
    private boolean mIntroAlreadyPlayed = false;
    private int mNumUncoveredLetters = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game3);

        mSoundPlayer.setOnCompletionListener(this);

        mImage = findViewById(R.id.image);
        mCurtain = findViewById(R.id.curtain);

        mLetters = new ImageView[6];
        mLetters[0] = findViewById(R.id.letter1);
        mLetters[1] = findViewById(R.id.letter2);
        mLetters[2] = findViewById(R.id.letter3);
        mLetters[3] = findViewById(R.id.letter4);
        mLetters[4] = findViewById(R.id.letter5);
        mLetters[5] = findViewById(R.id.letter6);

        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {

                // if not finished for current word yet
                if (mNumUncoveredLetters < mCurrentWord.length()) {
                    mSoundPlayer.stopPlayingIfCan();

                    // check and animate view
                    if (view != mLetters[mNumUncoveredLetters]) { // not the next letter in order
                        mSoundPlayer.enqueueSoundWhichCanBeSkipped("game/chyba_18.ogg");
                        return;
                    }

                    // The tag is the letter key that loadNewWord stored from the word.
                    Letter letter = mGameDef.getLetterByKey((String)view.getTag());
                    if (letter == null) {
                        Log.e(TAG, "get letter by tag error " + view.getTag());
                        Toast.makeText(Game3Activity.this, "ERROR: get letter by tag error" + view.getTag(), Toast.LENGTH_LONG).show();
                        return;
                    }

                    uncoverLetter(view, letter);

                    // actions for correct letter
                    mSoundPlayer.enqueueSound("letters/short/" + letter.sound);
                    // The count is raised only after this call, so a 4-letter word gives levels
                    // 0+1+2=3 up to 3+1+2=6; every word of up to six letters ends at level 6,
                    // whatever its length.
                    moveCurtain();

                    // The count goes up before the test, so the word's own length marks the last
                    // letter.
                    if (++mNumUncoveredLetters >= mCurrentWord.length()) { // this was last letter
                        mSoundPlayer.enqueueSound("cards/" + mCurrentWord.sound);
                        // The pause is queued after the word, so the next word loads only when the
                        // pause has played too.
                        mSoundPlayer.enqueueSound("game/silence_2sec.ogg");
                        mWillGoToNextWord = true;
                    }
                }
            }
        };

        for(ImageView v : mLetters)
            v.setOnClickListener(clickListener);

        mIsGameStarted = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // start game only when fully visible
        if (hasFocus && !mIsGameStarted) {
            // Set before loading, so focus regained later does not restart the round.
            mIsGameStarted = true;
            loadNewWord();
        }
    }

    void moveCurtain() {
        ((LevelListDrawable)mCurtain.getDrawable()).setLevel(mNumUncoveredLetters + 1 + (6 - mCurrentWord.length()));
    }

    protected void uncoverLetter(final View view, final Letter letter) {
        // Find the center of the container
        final float centerX = view.getWidth() / 2;
        // Both halves use integer division before widening to float, so a width of 101 gives 50.0.
        final float centerY = view.getHeight() / 2;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX, centerY, 0, false);
        rotation.setDuration(200);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The image is swapped when the first half ends with the card edge-on at 90
                // degrees, so the change cannot be seen; the second half turns from -90 back to 0
                // to finish the same turn.
                setImageToView((ImageView)view, "img/letters/" + letter.img_upper);

                // Turn the animation around
                Rotate3dAnimation rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 0, false);
                rotation.setDuration(200);
                rotation.setInterpolator(new DecelerateInterpolator());
                view.startAnimation(rotation);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
            }
        });

        view.startAnimation(rotation);
    }

    private void loadNewWord() {
        if (checkDemoGameLimit())
            return;

        mWillGoToNextWord = false;

        // get new word
        mCurrentWord = mGameDef.getRandomWord(true);

        // The picture is set first; the letter slots follow for the same word.
        setImageToView(mImage, "img/cards/" + mCurrentWord.image);

        // set current word
        for(int nn = 0; nn < mLetters.length; ++nn) {
            // For a 4-letter word, slots 0 to 3 show the blank card with their letter key in the
            // tag, and slots 4 and 5 are hidden.
            if (nn < mCurrentWord.length()) {
                mLetters[nn].setImageResource(R.drawable.empty_card);
                mLetters[nn].setVisibility(View.VISIBLE);
                mLetters[nn].setTag(mCurrentWord.letterAt(nn));
            }
            else
                mLetters[nn].setVisibility(View.GONE);
        }

        // reset state of letter board
        mNumUncoveredLetters = 0;
        // Stops any curtain animation and sets the level back to 0 before the first tap of the new
        // word.
        mCurtain.clearAnimation();
        ((LevelListDrawable)mCurtain.getDrawable()).setLevel(0);

        // if intro isn't read yet
        if (!mIntroAlreadyPlayed) {
            // The intro plays only with the first word loaded by this activity instance.
            mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/tvorenislov_start.ogg");
            mIntroAlreadyPlayed = true;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the sequence queued after the last letter sets this flag, so other clips ending
        // never change the word.
        if (mWillGoToNextWord)
            loadNewWord();
    }
}

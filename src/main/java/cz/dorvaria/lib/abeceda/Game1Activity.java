/*
 * Runs a letter-browsing screen in one of three variants, picked from the GAME1_VARIANT intent
 * extra: the alphabet in order with upper and lower case side by side, or random picture words
 * beside their first letter in upper or lower case. Arrow buttons and horizontal flings both call
 * loadNextScreen, which picks the next letter or word and then either draws it at once (first
 * screen) or starts a fling animation on the card group whose onAnimationEnd draws it.
 * mGameJustStarted is shared by loadNextScreen and showCurrentImages; it is cleared only after the
 * first draw, so showCurrentImages still sees it as true on that first screen. Tapping an image
 * replays the sound that belongs to it.
 */
package cz.dorvaria.lib.abeceda;

import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Game1Activity extends GameAbstractActivity implements Animation.AnimationListener {

    public final static String TAG = "Game1Activity";
    public final static String GAME1_VARIANT = "GAME1_VARIANT";

    private ImageView mImage1;
    private ImageView mImage2;
    private LinearLayout mGrp;
    private TextView mText;

    /**
     * Each variant carries the intro clip that onCreate queues under "game/" before the first
     * screen.
     */
    enum GameVariant {
        ALPHABET("vyukaabecedy_a_start.ogg"),
        UPPER("vyukaabecedy_b_start.ogg"),
        LOWER("vyukaabecedy_c_start.ogg");

        public final String invitation_sound;
        GameVariant(String invitation_sound) {
            this.invitation_sound = invitation_sound;
        }
    }

    private GameVariant mGameVariant;
    Letter mCurrentLetter = null;
    Word mCurrentWord = null;

    GestureDetector mGestureDetector;

    private boolean mGameJustStarted;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game1);

        mGestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());


        mImage1 = findViewById(R.id.image1);
        mImage2 = findViewById(R.id.image2);
        mGrp = findViewById(R.id.grp1);
        mText = findViewById(R.id.text);

        ((GestureOverlayView)findViewById(R.id.full_screen)).setGestureVisible(false);

        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(View view) {
                int view_id = view.getId();
                // Only the two arrows and the two images get this listener, so once both arrow ids
                // are ruled out the view is one of the images and the cast below holds.
                if (R.id.bigarrow_next == view_id) {
                    loadNextScreen(true);
                    return;
                }
                else
                if (R.id.bigarrow_prev == view_id) {
                    loadNextScreen(false);
                    return;
                }

                // Any sound still playing is stopped first, so quick repeated taps do not stack up
                // behind each other.
                mSoundPlayer.stopPlayingIfCan();
                speakImage((ImageView)view);
            }

        };

        // The detector's result is returned as the touch result: a fling, where onFling returns
        // true, consumes the release so the view's click does not also fire.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };

        findViewById(R.id.bigarrow_next).setOnClickListener(clickListener);
        findViewById(R.id.bigarrow_prev).setOnClickListener(clickListener);

        mImage1.setOnClickListener(clickListener);
        mImage2.setOnClickListener(clickListener);

        mImage1.setOnTouchListener(touchListener);
        mImage2.setOnTouchListener(touchListener);
        findViewById(R.id.full_screen).setOnTouchListener(touchListener);
        findViewById(R.id.bigarrow_next).setOnTouchListener(touchListener);
        findViewById(R.id.bigarrow_prev).setOnTouchListener(touchListener);

        // which one variant of game we will play?
        String game_variant = getIntent().getStringExtra(GAME1_VARIANT);
        // valueOf needs the exact constant name, for example "UPPER", and throws
        // IllegalArgumentException for any other string; a missing extra falls back to ALPHABET.
        if (null != game_variant)
            mGameVariant = GameVariant.valueOf(game_variant);
        else
            mGameVariant = GameVariant.ALPHABET;

        // The intro clip is queued before loadNextScreen queues the first screen's sounds.
        mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/" + mGameVariant.invitation_sound);

        mGameJustStarted = true;
        loadNextScreen(true);
    }

    protected void speakImage(ImageView image) {

        switch(mGameVariant) {
            case ALPHABET:
                // In ALPHABET, image1 shows the upper-case letter and image2 the lower case, so
                // only the lower-case image adds the pismeno_male clip in front of the letter
                // sound.
                if (image == mImage1)
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("letters/short/" + mCurrentLetter.sound);
                else {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("game/pismeno_male.ogg");
                    mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                }
                break;

            case UPPER:
            case LOWER:
                if (image == mImage1) {
                    // In LOWER, image1 shows the lower-case letter, so it gets the same prefix
                    // that the lower-case image gets in ALPHABET; image2 is always the word card
                    // in these two variants.
                    if (mGameVariant == GameVariant.LOWER) {
                        mSoundPlayer.enqueueSoundWhichCanBeSkipped("game/pismeno_male.ogg");
                        mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                    } else
                        mSoundPlayer.enqueueSoundWhichCanBeSkipped("letters/short/" + mCurrentLetter.sound);
                } else {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("cards/" + mCurrentWord.sound);
                }
                break;
        }
    }

    /**
     * next_letter true moves forward and false moves back; it also picks the fling direction.
     * UPPER and LOWER ignore it when choosing and draw a random word either way.
     */
    private void loadNextScreen(boolean next_letter) {

        // When checkDemoGameLimit returns true, the screen stays as it is and no sound is queued.
        if (checkDemoGameLimit())
            return;

        // mCurrentLetter is null on the very first call, so getNextLetterInAlphabet receives null
        // there.
        if (mGameVariant == GameVariant.ALPHABET)
            mCurrentLetter = mGameDef.getNextLetterInAlphabet(mCurrentLetter, next_letter);
        else {
            mCurrentWord = mGameDef.getRandomWord(false);
            // The shown letter is looked up from the word's first letter key, so the letter and
            // the picture always begin alike.
            mCurrentLetter = mGameDef.getLetterByKey(mCurrentWord.letterAt(0));
        }

        if (mGameJustStarted) {
            showCurrentImages();
            mGameJustStarted = false;
        } else {
            // The old screen's sounds are cut off before the transition; the new ones are queued
            // only when the animation ends.
            mSoundPlayer.stopPlayingIfCan();

            Animation a = AnimationUtils.loadAnimation(getApplicationContext(), next_letter ? R.anim.card_fling_left : R.anim.card_fling_right);
            a.setAnimationListener(this);
            // The letter and word fields already hold the new values, but the images change only
            // in onAnimationEnd, so the old cards are the ones that fly out.
            mGrp.startAnimation(a);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        showCurrentImages();
    }

    private void showCurrentImages() {

        String image1 = null;
        String image2 = null;
        // Starts empty so ALPHABET clears any caption; only UPPER and LOWER set a word.
        String text = "";

        switch(mGameVariant)
        {
            case ALPHABET:
                image1 = "img/letters/" + mCurrentLetter.img_upper;
                image2 = "img/letters/" + mCurrentLetter.img_lower;
                mSoundPlayer.enqueueSoundWhichCanBeSkipped("letters/short/" + mCurrentLetter.sound);
                // True only on the first screen, so the extra lower-case announcement plays once
                // per launch.
                if (mGameJustStarted) {
                    mSoundPlayer.enqueueSound("game/pismeno_male.ogg");
                    mSoundPlayer.enqueueSound("letters/short/" + mCurrentLetter.sound);
                }
                break;

            case UPPER:
            case LOWER:
                image1 = "img/letters/" + (mGameVariant == GameVariant.LOWER ? mCurrentLetter.img_lower : mCurrentLetter.img_upper);
                image2 = "img/cards/" + mCurrentWord.image;
                // The caption matches the case of the letter shown in image1.
                text = mGameVariant == GameVariant.LOWER ? mCurrentWord.lower : mCurrentWord.upper;
                mSoundPlayer.enqueueSoundWhichCanBeSkipped("letters/short/" + mCurrentLetter.sound);
                mSoundPlayer.enqueueSound("game/pismeno_jako.ogg");
                mSoundPlayer.enqueueSound("cards/" + mCurrentWord.sound);
                break;
        }

        mText.setText(text);
        setImageToView(mImage1, image1);
        setImageToView(mImage2, image2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Only flings are handled; other gestures keep the defaults of SimpleOnGestureListener.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // A leftward swipe has negative velocityX, so for example -1200 gives
            // loadNextScreen(true) and a forward step, while any positive value steps back.
            loadNextScreen(velocityX < 0);

            return true;
        }
    };
}

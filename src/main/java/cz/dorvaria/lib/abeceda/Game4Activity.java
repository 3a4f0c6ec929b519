/*
 * Runs a find-the-letter round: the letters of a random word are laid out on up to six cards, one
 * letter of the word is spoken, and the child taps every card that shows it. The click listener
 * judges each tap and queues spoken feedback on the shared sound player. When that queue finishes,
 * onCompletion slides the panel away and loadNewWord deals the next word. A word solved without a
 * wrong tap fills one of eight stars, and the load after the eighth star shows the happy-end
 * picture instead. Play begins on the first window focus, not in onCreate.
 */
package cz.dorvaria.lib.abeceda;

import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** THis activity implements KIND Game 4 */
/********************************************************************************************************/
public class Game4Activity extends GameAbstractActivity  implements MediaPlayer.OnCompletionListener
{
	/**
	 * Size of the star bar; once this many perfect words are reached, the next load shows the
	 * happy end and clears the stars.
	 */
	public static final int MAX_STARS = 8;
	
	public static final String TAG = "Game4Activity";

	/**
	 * Result of a tap on a card; a card leaves UNTOUCHED only once, so later taps on it are
	 * ignored.
	 */
	private enum LetterState {UNTOUCHED, OK, WRONG};
	
	private Card[] mCards;
	private Word mCurrentWord;
	private Letter mLetterToFind;
	/**
	 * Set when the last copy of the letter is found; it blocks all taps and tells onCompletion to
	 * move on when the praise sound ends.
	 */
	private boolean mWillGoToNextWord = false;
	/**
	 * Set by any wrong tap in the current word, which withholds that word's star.
	 */
	private boolean mFailureDetected = false;
	private boolean mIsGameStarted;
	private RelativeLayout mCentralPanel;
	private LinearLayout mStarsBar;
	private ImageView[] mStars;
	private ImageView mHelpImage;
	private ImageView mHappyEnd;
	/**
	 * Also the index of the next star to fill, kept between 0 and MAX_STARS.
	 */
	private int mNumPerfectWords = 0;
	/******************************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game4);
		// The end of queued sounds drives word changes; see onCompletion.
		mSoundPlayer.setOnCompletionListener(this);
		mHelpImage = findViewById(R.id.button_help);
		mHappyEnd = findViewById(R.id.happyend);
		mStarsBar = findViewById(R.id.bar_stars);
		mCentralPanel = findViewById(R.id.central);

		//imageviews for 6 letters
		mCards = new Card[6];
		mCards[0] = new Card(findViewById(R.id.letter1));
		mCards[1] = new Card(findViewById(R.id.letter2));
		mCards[2] = new Card(findViewById(R.id.letter3));
		mCards[3] = new Card(findViewById(R.id.letter4));
		mCards[4] = new Card(findViewById(R.id.letter5));
		mCards[5] = new Card(findViewById(R.id.letter6));

		View.OnClickListener clickListener = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Taps, including on the help button, are ignored between solving a word and
				// loading the next one.
				if (mWillGoToNextWord)
					return;

				if (v == mHelpImage)
				{
					sayHelp(true);
					return;
				}

				// Each card image carries its Card as a tag, set below; the help image has no such
				// tag, which is why it is handled first.
				Card pressed = (Card) v.getTag();

				if (pressed.state != LetterState.UNTOUCHED)
					return;
				
				// Letters are compared by identity, so a word with the same letter twice gives two
				// cards that must both be found.
				if (pressed.letter == mLetterToFind)
				{
					pressed.state = LetterState.OK;
					
					startAnimation(pressed.image, R.anim.correct_card_game4);
					
					// Stops the current sound when the player allows it, so the praise follows the
					// tap at once.
					mSoundPlayer.stopPlayingIfCan();
					
					mSoundPlayer.enqueueRandomCongratulation();
											
					// The pressed card is already OK here, so only other untouched cards count;
					// e.g. in a word with two A's, the first A asks for another and the second
					// ends the word.
					if (anotherLetterToFindExists())
					{
						mSoundPlayer.enqueueRandomG4FindAnotherLetter();
						mSoundPlayer.enqueueSound("letters/short/" + mLetterToFind.sound);
					}
					else
					{
						if (!mFailureDetected)
						{
							// The index stays below MAX_STARS here, because loadNewWord shows the
							// happy end and resets the count as soon as it reaches MAX_STARS.
							mStars[mNumPerfectWords].setImageResource(R.drawable.final_star);
							mNumPerfectWords++;
						}
						mWillGoToNextWord = true;
					}
				}
				else
				{
					// A wrong card is locked too; its own error sound plays and then the letter to
					// find is repeated.
					pressed.state = LetterState.WRONG;
					mFailureDetected = true;
					
					startAnimation(pressed.image, R.anim.wrong_card_game4);
					
					mSoundPlayer.enqueueSound("game4/" + pressed.letter.error_sound);
					
					mSoundPlayer.enqueueRandomG4FixSound();
					mSoundPlayer.enqueueSound("letters/short/" + mLetterToFind.sound);
				}
				
			}
		};
		
		mHelpImage.setOnClickListener(clickListener);

		for (Card card : mCards)
		{
			card.image.setOnClickListener(clickListener);
			card.image.setTag(card);
		}

		// add stars 
		mStarsBar.removeAllViews();
		mStars = new ImageView[MAX_STARS];
		for (int i = 0; i < MAX_STARS; i++)
		{
			ImageView img = new ImageView(this);
			img.setPadding(5, 0, 5, 0);
			img.setImageResource(R.drawable.final_star_bg);
			mStarsBar.addView(img);
			mStars[i] = img;
		}

		mHappyEnd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!showBuyDialogForDemoGame())
					loadNewWord();
			}
		});

		mIsGameStarted = false;
	}

	/******************************************************************************************************/
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		// The layout is complete only once the window has focus; mIsGameStarted is still false
		// during this first load, so sayHelp always plays the full prompt for the first word.
		if (hasFocus && !mIsGameStarted)
		{
			loadNewWord();
			mIsGameStarted = true;
		}
	}

	/******************************************************************************************************/
	protected boolean anotherLetterToFindExists()
	{
		// Hidden cards keep a null letter after reset, so they never count.
		for (Card card : mCards)
			if (card.letter != null && card.state == LetterState.UNTOUCHED && card.letter == mLetterToFind)
				return true;
		return false;
	}

	/******************************************************************************************************/
	private void loadNewWord()
	{
		// Both flags are cleared before the happy-end check, so even that path leaves taps
		// enabled.
		mWillGoToNextWord = false;
		mFailureDetected = false;
		mHappyEnd.setVisibility(View.GONE);
		if (mNumPerfectWords == MAX_STARS)
		{
			showFunnyPage();
			return;
		}
		
		mCurrentWord = mGameDef.getRandomWord(true);
		
		Log.d(TAG, "loadNewWord: " + mCurrentWord.upper);

		mLetterToFind = mGameDef.getSuitableLetterToGuessFor(mCurrentWord, this);
		// A word with no letter to find is skipped for another, so the old cards never stay up
		// without a letter to find.
		if (mLetterToFind == null)
		{
			loadNewWord();
			return;
		}
		
		for (int i = 0; i < mCards.length; i++)
		{
			// Reset clears the letter, state and any running animation, so cards beyond the word's
			// length keep a null letter.
			mCards[i].reset();

			if (i < mCurrentWord.length())
			{
				// load image and put it into ImageView
				Letter letter = mGameDef.getLetterByKey(mCurrentWord.letterAt(i));
				setImageToView(mCards[i].image, "img/letters/" + letter.img_upper);
				// show this compartment to be visible
				mCards[i].image.setVisibility(View.VISIBLE);
				mCards[i].letter = letter;
			}
			else // word letter count is lower than number of cache place
			{
				// hide this compartment
				mCards[i].image.setVisibility(View.GONE);
			}
		}

		mCentralPanel.invalidate();

		sayHelp(false);
	}

	/******************************************************************************************************/
	private void showFunnyPage() 
	{
		mSoundPlayer.enqueueRandomFanfare();
		
		for (int i = 0; i < MAX_STARS; i++)
			mStars[i].setImageResource(R.drawable.final_star_bg);
		mNumPerfectWords = 0;

		//set level for drawable
		LevelListDrawable d = (LevelListDrawable) mHappyEnd.getDrawable();
		// Picks one of eleven levels, 0 to 10, of the level-list picture.
		int level = RandomGenerator.getInstance().nextInt(11);
		d.setLevel(level);

		mHappyEnd.setVisibility(View.VISIBLE);
		startAnimation(mHappyEnd, R.anim.splash_fadein);
	}

	/*******************************************************************************************************/
	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		// Reached when the praise after the last found letter ends; the panel flings left, and the
		// new word loads only after that animation ends.
		if (mWillGoToNextWord)
		{
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.game4_fling_left);
			
			anim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) 
				{
					loadNewWord();
				}
			});
			mCentralPanel.startAnimation(anim);
		}

		// While the happy end is shown, the end of its fanfare moves on in the same way as a tap
		// on the picture.
		if (mHappyEnd.getVisibility() == View.VISIBLE)
			if (!showBuyDialogForDemoGame()) // if not shown - just loadNewWord()
				loadNewWord();
	}

	//===============================================================================
	private class Card
	{
		ImageView image;
		LetterState state;
		Letter letter;
		
		public Card(View v)
		{
			image = (ImageView) v;
		}
		
		public void reset()
		{
			letter = null;
			state = LetterState.UNTOUCHED;
			image.clearAnimation();
		}
	}
	
	private void sayHelp(boolean isHelpButtonPressed)
	{
		// say additional message only when appropriate
		if (!isHelpButtonPressed && mIsGameStarted)
		{
			// When help was not pressed and play is under way, the intro is random: 0 and 1 each
			// pick one phrase, and 2 plays none, leaving only the letter sound.
			switch (RandomGenerator.getInstance().nextInt(3))
			{
			case 0:
				mSoundPlayer.enqueueSoundWhichCanBeSkipped("game4/najdipismeno.ogg");
				break;
			case 1:
				mSoundPlayer.enqueueSoundWhichCanBeSkipped("game4/umisnajit.ogg");
				break;
			}
		}
		else
			mSoundPlayer.enqueueSoundWhichCanBeSkipped("game4/najdipismeno.ogg");
			
		// The letter to find is always spoken last, so mLetterToFind must be set; loadNewWord sets
		// it before calling.
		mSoundPlayer.enqueueSound("letters/short/" + mLetterToFind.sound);
	}
	
	private void startAnimation(View v, int resource)
	{
		v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), resource));
	}
}

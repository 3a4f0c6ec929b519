/*
 * Runs a memory game of twenty face-down cards: ten random letters each appear once as a letter
 * card and once as a picture card of one of that letter's words, and two cards match when they
 * lead to the same letter. On first window focus the card size is fitted to the table, and
 * startNewGame builds a 5x4 or 4x5 grid that later games reuse. A click flips a card in two
 * animated halves and speaks it. The end of each second half and each fade-out lands in
 * onAnimationEnd, which removes a matched pair, re-enables clicks and shows the happy end once the
 * board is empty.
 */
package cz.dorvaria.lib.abeceda;

import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** This activity implements KIND Game "Pexeso" */
/********************************************************************************************************/
public class Game5Activity extends GameAbstractActivity implements Animation.AnimationListener, MediaPlayer.OnCompletionListener
{
	public static final String TAG = "PexesoActivity";
	
	private TableLayout mCardTable;
	private ImageView mUncoveredCard1;
	private ImageView mUncoveredCard2;
	private ImageView mHappyEnd;
	private TextView mNrTriesLabel;

	/**
	 * Set by the click that reveals a matching second card; read when that card's flip ends, to
	 * fade the pair out.
	 */
	public boolean mRemoveCards;
	private boolean mPortraitTable;
	private boolean mIsGameStarted;
	/**
	 * Counts faded-out cards; at 20 the board is empty.
	 */
	private int mNrRemovedCards;
	/**
	 * Cleared when a flip starts and set again only in onAnimationEnd's else branch, so clicks
	 * during a flip or a fade-out are dropped.
	 */
	private boolean mListenersEnabled = true;
	private int mNrTries;
	/**
	 * Card size and margins, computed once from the table's measured size and shared by every card
	 * view.
	 */
	private TableRow.LayoutParams mLpRow;
	private TableLayout.LayoutParams mLpTbl;

	private View.OnClickListener mClickListener = new CardOnClickListener();

	//====================================================================================================
	// methods

	/*******************************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game5);
		mSoundPlayer.setOnCompletionListener(this);
		mNrTriesLabel = findViewById(R.id.nr_tries);
		mNrTriesLabel.setText("0");
		mHappyEnd = findViewById(R.id.happyend);
		mCardTable = findViewById(R.id.tbl_cards);
		mLpTbl =  new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 0);
		mSoundPlayer.enqueueSoundWhichCanBeInterrupted("game/pexeso_start.ogg");

		mHappyEnd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!showBuyDialogForDemoGame())
					startNewGame();
			}
		});
		mIsGameStarted = false;
	}

	
	/***************************************************************************************************/
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The table has a measured size only once the window has focus; this block runs once,
		// because mIsGameStarted is set afterwards.
		if (hasFocus && !mIsGameStarted)
		{
			// determine 5x4 or 4x5 table
			final int w = mCardTable.getWidth();
			final int h = mCardTable.getHeight();
			// A table taller than it is wide gets 5 rows of 4; otherwise it gets 4 rows of 5.
			mPortraitTable = h > w;
			
			//calculate card size
			final int margin, size;
			if (mPortraitTable)
			{
				// Width limits the cards when the table is narrower than 4:5; e.g. 400x600 gives
				// 2000 < 2400, a margin of 400/133 = 3 and a size of (400 - 8*3)/4 = 94, so five
				// rows take 5*(94+6) = 500 of 600 px.
				if (w * 5 < h * 4)
					margin = w / 133;
				else
					margin = h / 200;
				
				if (w * 5 < h * 4)
					size = (w - 8 * margin) / 4;
				else
					size = (h - 10 * margin) / 5;
			}
			else //landscape
			{
				// Landscape example: 800x480 gives 3200, not below 2400, so height limits the
				// cards: margin 480/133 = 3, size (480 - 8*3)/4 = 114, and five columns take 600
				// of 800 px.
				if (w * 4 < h * 5)
					margin = w / 200;
				else
					margin = h / 133;
				
				if (w * 4 < h * 5)
					size = (w - 10 * margin) / 5;
				else
					size = (h - 8 * margin) / 4;
			}
			
			mLpRow = new TableRow.LayoutParams(size, size, 0);
			mLpRow.setMargins(margin, margin, margin, margin);
			startNewGame();
			mIsGameStarted = true;
		}
	}

	/*****************************************************************************************************/
	protected void startNewGame()
	{
		mHappyEnd.setVisibility(View.GONE);
		
		//prepare list of cards
		List<Card> cards = new ArrayList<Card>(20);
		mGameDef.resetLettersRandomSequence();
		mGameDef.resetWordsRandomSequence();
		
		for (int i=0; i<10; i++)
		{
			// for each letter from random sequence generate 2 random cards
			Letter l = mGameDef.getRandomLetter();
			// A letter with no words cannot supply a picture card, so the game stops with a
			// message and the board is left as it was.
			if (l.noWords())
			{
				Toast.makeText(this, "ERROR: wrong word size for letter: " + l.upper, Toast.LENGTH_LONG).show();
				return;
			}
			// One letter card and one word card per letter gives 20 cards, exactly filling the
			// grid.
			cards.add(new Card(l));
			cards.add(new Card(l.getRandomWord()));
		}
		
		//shake them
		Collections.shuffle(cards);
		
		//table views are created only on the first start
		if (!mIsGameStarted)
			mCardTable.removeAllViews();
		
		//fill table with images
		int rows = mPortraitTable ? 5 : 4;
		int cols = mPortraitTable ? 4 : 5;
		int idx = 0;
		TableRow row;
		for (int r = 0; r < rows; r++)
		{
			// mIsGameStarted is false only during the first call, from onWindowFocusChanged, so
			// views are created once and every later game reuses them by position.
			if (!mIsGameStarted)
			{
				// create new row
				row = new TableRow(this);
				row.setGravity(Gravity.CENTER);
				row.setLayoutParams(mLpTbl);
				mCardTable.addView(row);
			}
			else
			{
				row = (TableRow)mCardTable.getChildAt(r);
			}
			
			for (int c = 0; c < cols; c++)
			{
				ImageView imView;
				
				if (!mIsGameStarted)
				{
					// add ImageView to row
					imView = new ImageView(this);
					imView.setLayoutParams(mLpRow);
					imView.setBackgroundResource(R.drawable.card_border_pexeso);
					imView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imView.setOnClickListener(mClickListener);

					row.addView(imView);
				}
				else
				{
					// reuse existing ImageView
					imView = (ImageView)row.getChildAt(c);
					// Faded-out cards were made unclickable and may still hold the fade's end
					// state; both are undone here.
					imView.setClickable(true);
					imView.clearAnimation();
				}
				
				// fill ImageView Tag with Card
				imView.setTag(cards.get(idx++));
				
				// paint back side of card
				imView.setImageResource(R.drawable.pexeso_back);
			}
		}
		
		//force view refresh
		mCardTable.invalidate();
		
		// Drops any half-finished selection from the previous game.
		mUncoveredCard2 = mUncoveredCard1 = null;
	}
	
	/****************************************************************************************************/
	private void flipCard(final ImageView v)
	{
		// disable Click listener
		mListenersEnabled = false;
		
		// start flip animation
		final float w = v.getWidth() / 2;
		final float h = v.getHeight() / 2;

		Rotate3dAnimation rot = new Rotate3dAnimation(0.0f, 90.0f, w, h, 0.0f, false);
		rot.setDuration(200);
		rot.setInterpolator(new AccelerateInterpolator());
		rot.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				Card c = (Card)v.getTag();
				setImageToView(v, c.getImage());
				Rotate3dAnimation rot2 = new Rotate3dAnimation(-90.0f, 0.0f, w, h, 0.0f, false);
				rot2.setDuration(200);
				rot2.setInterpolator(new DecelerateInterpolator());
				rot2.setAnimationListener(Game5Activity.this);
				v.startAnimation(rot2);
			}
		});
		
		v.startAnimation(rot);
	}

	/**************************************************************************************************/
	@Override
	public void onAnimationEnd(Animation animation)
	{
		//remove 2 uncovered cards? (2 cards match?)
		if (mRemoveCards)
		{
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pexeso_fadeout);
			// The fade-out also reports here; with mRemoveCards now false it reaches the else
			// branch, which re-enables clicks.
			anim.setAnimationListener(this);
			mUncoveredCard1.setClickable(false);
			mUncoveredCard2.setClickable(false);
			mUncoveredCard1.startAnimation(anim);
			mUncoveredCard2.startAnimation(anim);
			mRemoveCards = false;
			mUncoveredCard2 = mUncoveredCard1 = null;
			mNrRemovedCards += 2;
		}
		else //all cards removed?
		{
			// Checked after each flip or fade-out; the count reaches 20 only after the last pair
			// has faded.
			if (mNrRemovedCards >= 20)
				showFunnyPage();
			
			//allow clicking
			mListenersEnabled = true;
		}
	}
	
	/**************************************************************************************************/
	private void startAnimation(View v, int resource)
	{
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), resource);
		
		v.startAnimation(anim);
	}

	/**************************************************************************************************/
	private void showFunnyPage()
	{
		mSoundPlayer.enqueueRandomFanfare();
		// Counters are reset here, while the card views are reset by startNewGame.
		mNrRemovedCards = 0;
		mNrTries = 0;
		mNrTriesLabel.setText("0");
		
		LevelListDrawable d = (LevelListDrawable)mHappyEnd.getDrawable();
		// Picks one of eleven levels, 0 to 10, of the level-list picture.
		int level = RandomGenerator.getInstance().nextInt(11);
		d.setLevel(level);
		
		mHappyEnd.setVisibility(View.VISIBLE);
		startAnimation(mHappyEnd, R.anim.splash_fadein);
	}

	/**************************************************************************************************/
	@Override
	public void onAnimationRepeat(Animation animation) {}

	/**************************************************************************************************/
	@Override
	public void onAnimationStart(Animation animation) {}

	/**************************************************************************************************/
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Any sound that ends while the happy end is shown, normally its fanfare, starts a new
		// game unless the buy dialog is shown.
		if (mHappyEnd.getVisibility() == View.VISIBLE)
			if (!showBuyDialogForDemoGame()) // if not shown - just startNewGame()
				startNewGame();
	}

	/**************************************************************************************************/
	private final class CardOnClickListener implements View.OnClickListener
	{
		/**************************************************************************************************/
		@Override
		public void onClick(View v)
		{
			final ImageView imView = (ImageView)v;
			
			if (!mListenersEnabled)
				return;
			
			Card c = (Card)imView.getTag();
			
			// stop sound which is currently playing
			mSoundPlayer.stopPlayingIfCan();

			// Four cases: no card is up; the first card is tapped again and is only spoken; a
			// different second card is tapped; or two cards are already up, which are turned face
			// down while the tapped card becomes the new first.
			if (mUncoveredCard1 == null)
			{
				mUncoveredCard1 = imView;
				// rotate card1
				flipCard(imView);
				speakCard(c);
			}
			else if (mUncoveredCard1 == imView && mUncoveredCard2 == null)
			{
				//second click on card1
				speakCard(c);
			}
			else if (mUncoveredCard1 != imView && mUncoveredCard2 == null)
			{
				mUncoveredCard2 = imView;
				flipCard(imView);
				// Card.equals compares letters, so a letter card pairs with the word card of the
				// same letter.
				if (c.equals( mUncoveredCard1.getTag() ))
				{
					speakCard(c);
					mSoundPlayer.enqueueRandomCongratulation();
					mRemoveCards = true;
				}
				else
				{
					speakCard(c);
				}
				// Each second card counts as a try, whether it matches or not.
				mNrTriesLabel.setText(String.valueOf(++mNrTries));
			}
			else
			{
				// cover card1/card2 and switch them to uncovered
				mUncoveredCard1.setImageResource(R.drawable.pexeso_back);
				mUncoveredCard2.setImageResource(R.drawable.pexeso_back);
				mUncoveredCard1 = imView;
				mUncoveredCard2 = null;
				flipCard(imView); // rotate card1
				speakCard(c);
			}
		}

		private void speakCard(Card c)
		{
			// A letter card speaks its letter once; a word card speaks the word's letter, then a
			// linking phrase, then the word itself.
			if (c.letter != null) 
				{
				mSoundPlayer.enqueueSoundWhichCanBeInterrupted(c.getSound());
				}
			else
				{
				mSoundPlayer.enqueueSound("letters/short/" + c.word.letter.sound);
				mSoundPlayer.enqueueSound("game/pismeno_jako.ogg");
				mSoundPlayer.enqueueSound(c.getSound());
				}
		}
	}

	/**************************************************************************************************/
	private final class Card
	{
		Letter letter;
		Word word;
		Card(Letter l)
		{
			letter = l;
		}
		
		public String getImage()
		{
			// E.g. a letter card gives "img/letters/" plus its upper-case image, and a word card
			// gives "img/cards/" plus the word's image.
			return "img/" + (letter != null ? "letters/" + letter.img_upper : "cards/" + word.image);
		}
		
		public String getSound()
		{
			return (letter != null ? "letters/short/" + letter.sound : "cards/" + word.sound);
		}

		Card(Word w)
		{
			word = w;
		}
		
		Letter getLetter()
		{
			return letter != null ? letter : word.letter;
		}
		
		@Override
		public boolean equals(Object o)
		{
			try
			{
				// Cards are equal when they lead to the same Letter object; a null or non-Card
				// argument throws inside the try and yields false.
				return getLetter() == ((Card)o).getLetter();
			}
			catch (Exception ex)
			{
				return false;
			}
		}
	}
}

/*
 * Main menu with nine game buttons. The first tap on a button highlights it and plays a skippable
 * description sound. When the player reports completion, onCompletion starts the game for the
 * button stored in mButtonClicked. Tapping the already selected button while nothing plays calls
 * onCompletion directly. onCompletion turns the stored id into an Intent, adding the variant extra
 * for games 1 and 6, and gates game 5 in demo mode.
 */
package cz.dorvaria.lib.abeceda;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

public class MainMenuActivity extends GameAbstractActivity implements MediaPlayer.OnCompletionListener {

    public static final String TAG = "MainMenuActivity";

    /**
     * Every id here must exist in activity_mainmenu, or findViewById returns null and setting the
     * listener throws.
     */
    int[] mButtonIds = new int[]{
            R.id.game_1a,
            R.id.game_1b,
            R.id.game_1c,
            R.id.game_2,
            R.id.game_3,
            R.id.game_4,
            R.id.game_5,
            R.id.game_6a,
            R.id.game_6b,
    };

    /**
     * -1 equals View.NO_ID, so it marks that no button is selected yet.
     */
    int mButtonClicked = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        for (int i = 0; i < mButtonIds.length; i++) {
            findViewById(mButtonIds[i]).setOnClickListener(new MenuItemClickedListener());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume because the base class replaces the player after onStop.
        mSoundPlayer.setOnCompletionListener(this);
    }

    /**
     * Stores the selection and repaints every button, so only the chosen one keeps the pressed
     * border.
     */
    private void selectMenuItem(int aMenuItemId) {
        mButtonClicked = aMenuItemId;
        for (int i = 0; i < mButtonIds.length; i++) {
            final View view = findViewById(mButtonIds[i]);
            if (aMenuItemId == mButtonIds[i]) {
                view.setBackgroundResource(R.drawable.button_border_pressed);
            } else {
                view.setBackgroundResource(R.drawable.button_border);
            }
        }
    }

    public class MenuItemClickedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A second tap on the selected button is ignored while a sound plays, so it can't
            // start a game during the description.
            if (mButtonClicked == v.getId()) {
                // second click on the selected item starts the game
                if (mSoundPlayer.isPlaying())
                    return;

                // Passes null because onCompletion ignores its argument and only reads
                // mButtonClicked.
                onCompletion(null);

            } else {
                // The selection is stored before the sound is queued, so a completion arriving
                // afterwards already sees the new id.
                selectMenuItem(v.getId());

                int id = v.getId();
                if (id == R.id.game_1a) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/vyukaabecedy_a.ogg");
                } else if (id == R.id.game_1b) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/vyukaabecedy_b.ogg");
                } else if (id == R.id.game_1c) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/vyukaabecedy_c.ogg");
                } else if (id == R.id.game_2) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/najdikarticku.ogg");
                } else if (id == R.id.game_3) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/tvorenislov.ogg");
                } else if (id == R.id.game_4) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/pismenaveslove.ogg");
                } else if (id == R.id.game_5) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/pexeso.ogg");
                } else if (id == R.id.game_6a) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/najdi_prvni.ogg");
                } else if (id == R.id.game_6b) {
                    mSoundPlayer.enqueueSoundWhichCanBeSkipped("menu/najdi_posledni.ogg");
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Stays null for an unmatched id or a refused game 5, and then nothing is started.
        Intent i = null;


        if (mButtonClicked == R.id.game_1a) {
            i = new Intent(MainMenuActivity.this, Game1Activity.class);
            // The enum name is sent as the extra; the receiving game turns it back with valueOf.
            i.putExtra(Game1Activity.GAME1_VARIANT, Game1Activity.GameVariant.ALPHABET.name());

        } else if (mButtonClicked == R.id.game_1b) {
            i = new Intent(MainMenuActivity.this, Game1Activity.class);
            i.putExtra(Game1Activity.GAME1_VARIANT, Game1Activity.GameVariant.UPPER.name());

        } else if (mButtonClicked == R.id.game_1c) {
            i = new Intent(MainMenuActivity.this, Game1Activity.class);
            i.putExtra(Game1Activity.GAME1_VARIANT, Game1Activity.GameVariant.LOWER.name());

        } else if (mButtonClicked == R.id.game_2) {
            i = new Intent(MainMenuActivity.this, Game2Activity.class);

        } else if (mButtonClicked == R.id.game_3) {
            i = new Intent(MainMenuActivity.this, Game3Activity.class);

        } else if (mButtonClicked == R.id.game_4) {
            i = new Intent(MainMenuActivity.this, Game4Activity.class);

        } else if (mButtonClicked == R.id.game_5) {
            // In demo mode, game 5 opens only when at least 10 letters are available. Otherwise
            // the buy dialog opens, and declining it leaves the menu open because this is
            // MainMenuActivity.
            if (!mGameDef.isDemoMode() || mGameDef.getLettersCount() >= 10) {
                i = new Intent(MainMenuActivity.this, Game5Activity.class);
            } else {
                showBuyDialogForDemoGame();
            }

        } else if (mButtonClicked == R.id.game_6a) {
            i = new Intent(MainMenuActivity.this, Game6Activity.class);
            // FIRST and LAST select the first-letter or last-letter round in Game6Activity.
            i.putExtra(Game6Activity.GAME6_VARIANT, Game6Activity.GameVariant.FIRST.name());
        } else if (mButtonClicked == R.id.game_6b) {
            i = new Intent(MainMenuActivity.this, Game6Activity.class);
            i.putExtra(Game6Activity.GAME6_VARIANT, Game6Activity.GameVariant.LAST.name());

        }

        if (i != null)
            startActivity(i);
    }


}

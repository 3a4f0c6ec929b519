/*
 * Base for the game screens. onCreate builds the shared state (language code, asset manager,
 * SerialSoundPlayer, display metrics, GameDefinition instance), so subclasses must call
 * super.onCreate before using any of it. The player is released and nulled in onStop and rebuilt
 * in onResume, which re-attaches the completion listener when the subclass implements one. It also
 * loads images from assets, enforces the demo round limit through a buy dialog, routes volume keys
 * to the music stream and sets up a full-screen layout with inset padding in onPostCreate.
 */
package cz.dorvaria.lib.abeceda;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.InputStream;
import java.util.Locale;

abstract public class GameAbstractActivity extends AppCompatActivity {

    /**
     * Null between onStop and onResume and replaced afterwards, so code must read the field each
     * time rather than keep its own reference.
     */
    protected SerialSoundPlayer mSoundPlayer;
    protected DisplayMetrics mDisplayMetrics;
    protected String mLangCode;
    protected GameDefinition mGameDef;

    /**
     * Counts checkDemoGameLimit calls in demo mode for this activity instance only; it starts at 0
     * in the constructor.
     */
    protected int mGameProgress;
    /**
     * With the post-increment and > below, calls seeing 0 through 8 pass, so nine rounds load and
     * the tenth call shows the dialog.
     */
    protected static final int DEMO_MAX_GAME_PROGRESS = 8;

    private AudioManager mAudioManager;
    protected AssetManager mAM;

    /**
     * Set by the positive button; the button click dismisses the dialog, and onDismiss then reads
     * this flag to choose between buying and leaving.
     */
    protected boolean mWantBuy;

    public GameAbstractActivity() {
        mGameProgress = 0;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLangCode = Locale.getDefault().getLanguage();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mAM = getAssets();

        mSoundPlayer = new SerialSoundPlayer(mAM, mLangCode);

        mDisplayMetrics = new DisplayMetrics();
        // These metrics are the target density that setImageToView uses to scale asset bitmaps.
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        mGameDef = GameDefinition.Companion.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop nulls the player, so a new one is built here and handed to the screen that listens.
        if (mSoundPlayer == null) {
            mSoundPlayer = new SerialSoundPlayer(mAM, mLangCode);
            // Only screens implementing the listener get it attached here; MainMenuActivity also
            // sets it itself in its onResume.
            if (this instanceof MediaPlayer.OnCompletionListener) {
                mSoundPlayer.setOnCompletionListener((MediaPlayer.OnCompletionListener) this);
            }
        }
    }

    @Override
    protected void onStop() {
        if (mSoundPlayer != null) {
            // Release frees the player before the reference is dropped; any use of mSoundPlayer
            // before the next onResume would hit null.
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
        super.onStop();
    }

    /**
     * Any exception while opening or reading the asset shows R.drawable.missing_square instead,
     * and try-with-resources closes the stream in both cases.
     */
    protected void setImageToView(ImageView imageView, String assetPath) {
        try (InputStream asset = mAM.open(assetPath)) {
            BitmapDrawable bitmap = new BitmapDrawable(getResources(), asset);
            bitmap.setTargetDensity(mDisplayMetrics);
            imageView.setImageDrawable(bitmap);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.missing_square);
        }
    }

    /**
     * Returns true only in demo mode, after showing the dialog, so callers stop their round. Yes
     * opens LoadGameActivity; any other dismissal finishes the screen unless it is the main menu.
     */
    protected boolean showBuyDialogForDemoGame() {
        if (mGameDef.isDemoMode()) {
            AlertDialog alertDialog = new AlertDialog.Builder(GameAbstractActivity.this).create();
            alertDialog.setTitle(R.string.buy_title);
            alertDialog.setMessage(getString(R.string.buy_text));
            alertDialog.setIcon(R.drawable.ic_launcher);

            DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        mWantBuy = true;
                    }

                }
            };
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.buy_yes), buttonClickListener);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.buy_no), buttonClickListener);

            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mWantBuy) {
                        final Intent intent = new Intent(GameAbstractActivity.this, LoadGameActivity.class);
                        // CLEAR_TOP finishes the activities above LoadGameActivity when it is
                        // already in the task, instead of stacking a new copy on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else {
                        if (!(GameAbstractActivity.this instanceof MainMenuActivity)) {
                            GameAbstractActivity.this.finish();
                        }
                    }
                }
            });

            alertDialog.show();
            return true;
        }
        return false;
    }

    protected boolean checkDemoGameLimit() {
        // Short-circuit means the counter moves only in demo mode; e.g. mGameProgress 9 gives 9 >
        // 8, becomes 10, and the dialog is shown.
        if (mGameDef.isDemoMode() && mGameProgress++ > DEMO_MAX_GAME_PROGRESS) {
            return showBuyDialogForDemoGame();
        }
        return false;
    }


    // volume buttons - control music stream
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Returning true consumes the key, so the default volume handling does not also
                // run.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the subclass's onCreate, so its setContentView layout is already under
        // android.R.id.content when it is looked up below.
        super.onPostCreate(savedInstanceState);


        // go full screen
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Make window transparent and draw under system bars
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), findViewById(android.R.id.content));

        // Hide the status bar, but show it transiently if the user swipes down
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Apply padding to avoid content being hidden behind system bars
        ViewGroup contentParent = findViewById(android.R.id.content);
        if (contentParent != null && contentParent.getChildCount() > 0) {
            View rootView = contentParent.getChildAt(0); // Get the original root view
            if (rootView instanceof ViewGroup) {
                ViewGroup rootViewGroup = (ViewGroup) rootView;
                // Insets become padding on the first child of the layout root, not on the root
                // itself. For example, a 24 px status bar gives that child 24 px top padding.
                // Returning CONSUMED keeps the insets from reaching deeper views.
                ViewCompat.setOnApplyWindowInsetsListener(rootViewGroup, (v, windowInsets) -> {
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                    // Apply the insets as padding to the first child of the root view
                    if (rootViewGroup.getChildCount() > 0) {
                        View firstChild = rootViewGroup.getChildAt(0);
                        firstChild.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
                // Asks for insets now, so the listener runs for the current window instead of
                // waiting for the next change.
                ViewCompat.requestApplyInsets(rootView);

            }
        }


    }
}

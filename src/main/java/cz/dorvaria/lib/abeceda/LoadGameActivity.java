package cz.dorvaria.lib.abeceda;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cz.dorvaria.lib.abeceda.databinding.ActivityLoadgameBinding;
import cz.dorvaria.purchase.PurchaseControllerFactory;
import timber.log.Timber;

/**
 * Start screen: loads the game definition for the current purchase state, shows the licence state
 * and leads to the menu, the purchase screen and the licence text.
 */
public class LoadGameActivity extends AppCompatActivity {

    private ActivityLoadgameBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoadgameBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.imageViewGo.setOnClickListener(v ->
                startActivity(new Intent(this, MainMenuActivity.class)));
        mBinding.buttonUnlock.setOnClickListener(v ->
                PurchaseControllerFactory.Companion.startPurchaseActivity(this,
                        new GameSpecificSetup().getGameUnlockProductName()));
        mBinding.buttonLicense.setOnClickListener(v ->
                startActivity(new Intent(this, ActivityStaticText.class)
                        .putExtra("URL", getString(R.string.intro_url))
                        .putExtra("TITLE", getString(R.string.app_name))));

        // A purchase changes the product codes, and the definition is loaded anew for that mode.
        PurchaseControllerFactory.Companion.getPurchaseController().getModel()
                .getEffectiveProductCodes().observe(this, codes -> loadGame());
    }

    private void loadGame() {
        GameDefinition gameDef = GameDefinition.Companion.getInstance();
        try {
            gameDef.loadFromXml(getResources().openRawResource(R.raw.game_definition));
        } catch (Exception e) {
            Timber.e(e, "loading the game definition");
        }
        mBinding.textViewLicenseState.setText(gameDef.isDemoMode() ? R.string.unlock_text : R.string.lessons_unlocked);
        mBinding.pmqLogoSwitcher.setDisplayedChild(1);
    }
}

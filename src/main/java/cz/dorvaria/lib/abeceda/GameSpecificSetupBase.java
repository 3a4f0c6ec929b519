package cz.dorvaria.lib.abeceda;

/**
 * Subclasses must supply the public key; the unlock product is optional.
 */
public abstract class GameSpecificSetupBase {

    public static final String DEFAULT_PRODUCT_UNLOCK = "game_unlock";

    public abstract String getBase64EncodedPublicKey();


    // product name of the in-app item that unlocks the full game
    public String getGameUnlockProductName() {
        return DEFAULT_PRODUCT_UNLOCK;
    }



}

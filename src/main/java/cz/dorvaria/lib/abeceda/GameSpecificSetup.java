/*
 * Supplies this game's fixed identifier, its base64 public key string and the unlock product name,
 * overriding GameSpecificSetupBase.
 */
package cz.dorvaria.lib.abeceda;

public class GameSpecificSetup extends GameSpecificSetupBase {


    public static final String GAME_ID = "123456";

    @Override
    public String getBase64EncodedPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    @Override
    public String getGameUnlockProductName() {
        return "game_unlock";
    }

}

/*
 * Starts the app the way its launcher would and checks the demo game definition that start-up
 * loads, the unlock prompt and the Go button that opens the main menu. The launcher activity is
 * resolved from the package manager rather than named, so the test follows whatever the manifest
 * declares.
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app as its launcher starts it: the application, then the manifest's launcher activity. */
    @Test
    public void launcherLoadsDemoDefinitionAndGoOpensMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof AbecedaApplication);
        // The launch intent names the activity marked as the manifest's launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted during setup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        GameDefinition gameDef = GameDefinition.Companion.getInstance();
        assertTrue(gameDef.isDemoMode());
        // Demo mode offers 10 letters; PurchaseTest expects 30 once the game is unlocked.
        assertEquals(10, gameDef.getLettersCount());
        // With null as the current letter, the first letter comes back as "A".
        assertEquals("A", gameDef.getNextLetterInAlphabet(null, true).upper);
        TextView licenseState = activity.findViewById(R.id.textViewLicenseState);
        // While locked, the licence state shows the unlock text.
        assertEquals(activity.getString(R.string.unlock_text), licenseState.getText().toString());

        activity.findViewById(R.id.imageViewGo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
    }
}

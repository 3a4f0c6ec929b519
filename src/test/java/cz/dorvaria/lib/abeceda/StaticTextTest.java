/*
 * Tests ActivityStaticText. Opened through the start screen's licence button, it loads intro.html
 * from the assets and shows the app's name in its header. Started without a URL, it loads an
 * inline page saying "Missing URL".
 */
package cz.dorvaria.lib.abeceda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticTextTest {

    @Test
    public void licenceButtonShowsThePageUnderTheAppsName() {
        LoadGameActivity start = Apps.start();
        Apps.click(start.findViewById(R.id.button_license));
        // Robolectric records the started intent but does not launch it, so it is replayed into a
        // freshly built ActivityStaticText.
        Intent intent = shadowOf(start).getNextStartedActivity();

        ActivityStaticText screen = Robolectric.buildActivity(ActivityStaticText.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webview_st);
        assertEquals("file:///android_asset/intro.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Abeceda", ((TextView) screen.findViewById(R.id.header_main_title)).getText().toString());
    }

    @Test
    public void withoutAUrlTheMissingUrlPageShows() {
        // Built without an Intent, so no URL extra reaches the activity.
        ActivityStaticText screen = Robolectric.buildActivity(ActivityStaticText.class).setup().get();

        WebView page = screen.findViewById(R.id.webview_st);
        // The fallback is loaded from a string, so it shows in getLastLoadData rather than in
        // getLastLoadedUrl.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Missing URL"));
    }
}

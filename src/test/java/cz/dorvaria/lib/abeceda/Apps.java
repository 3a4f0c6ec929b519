package cz.dorvaria.lib.abeceda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts screens the way the app does, with every sound lasting a quarter of a second. */
public final class Apps {
    private Apps() {
    }

    /** The start screen, which loads the game definition; returns it. */
    public static LoadGameActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(250, 0));
        LoadGameActivity activity = Robolectric.buildActivity(LoadGameActivity.class).setup().get();
        idle();
        return activity;
    }

    /** A game screen, started after the start screen with the given intent's extras. */
    public static <T extends Activity> T game(Class<T> game, Intent extras) {
        return controller(game, extras).get();
    }

    /** As game(), with the controller that moves the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> game, Intent extras) {
        start();
        Intent intent = new Intent(extras).setClassName("cz.dorvaria.game.abeceda", game.getName());
        ActivityController<T> controller = Robolectric.buildActivity(game, intent).setup();
        controller.get().onWindowFocusChanged(true);
        idle();
        return controller;
    }

    /** A private field of one of the app's objects (a screen, the sound player, a card). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The resource an image view or background drawable was made from. */
    public static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The views below the group, depth first. */
    public static List<View> descendants(ViewGroup group) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) {
                views.addAll(descendants((ViewGroup) child));
            }
        }
        return views;
    }
}

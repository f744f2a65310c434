/*
 * Robolectric tests that run the live wallpaper and its settings screen together. startWallpaper
 * builds the wallpaper service, feeds its engine the surface and visibility events, and idles the
 * main looper so frames run. Each test then changes a setting, either by clicking a button in the
 * Settings activity or by calling a settings item directly. It then runs more frames and checks
 * the scene objects, the sphere texture and the scene params that result. The launcher test checks
 * only which intents its two buttons start.
 */
package com.fentetra.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.models.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    // API's settings manager outlives a test: no test relies on the state it finds there.
    private final SettingsManager settings = API.getSettings(RuntimeEnvironment.getApplication());
    /**
     * The cast fails at construction if the item under "Bg" has another type, so every test in the
     * class fails, not just the ones that use bg.
     */
    private final API.Bg bg = (API.Bg) settings.getSettingsItemByKey("Bg");

    /**
     * The calls follow the order a real surface sees: the surface is created before its size is
     * set, and frames start only once the engine is visible.
     */
    private static OGEContext startWallpaper() {
        OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine)
                Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        runFrames();
        return engine.getRenderer().getOgeContext();
    }

    /**
     * In paused looper mode this advances the fake clock by 100 ms and runs every task due in that
     * time. That includes frame callbacks posted again during the wait. Tests call it after each
     * change so the wallpaper applies the change before the asserts run.
     */
    private static void runFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CompoundButton button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text. For example, "Sparks"
        // also finds "Show sparks", so the filter below keeps only an exact, case-sensitive match.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Every found view is cast, so a plain TextView with matching text throws
        // ClassCastException, and no exact match throws NoSuchElementException.
        return (CompoundButton) found.stream().filter(v -> ((CompoundButton) v).getText().toString().equals(text)).findFirst().get();
    }

    @Test
    public void wallpaperReadsTheSceneAndRunsFrames() {
        OGEContext scene = startWallpaper();
        // The key set is compared as a list, so the order of the scene objects is also part of the
        // check.
        assertEquals(List.of("bg.sphere", "asteroids", "asteroids.front", "sparks"), new ArrayList<>(scene.getObjects().keySet()));
        // get(0) throws if no background is selected, so the settings must start with one
        // selected.
        assertEquals(bg.getSelectedKeys().get(0), scene.getParams().get("lastUsedBG"));
    }

    @Test
    public void anotherBackgroundIsLoadedOnceOnTheNextFrame() {
        OGEContext scene = startWallpaper();
        Model sphere = scene.getObjects().get("bg.sphere").getModel();
        int oldTexture = sphere.getTexture();
        // Needs at least one unticked option, so the Bg list must offer two backgrounds or more.
        SettingsListOption other = bg.getOptions().stream().filter(o -> !o.isChecked()).findFirst().get();
        button(Robolectric.setupActivity(Settings.class), other.getTitle()).performClick();
        runFrames();
        int texture = sphere.getTexture();
        assertNotEquals(oldTexture, texture);
        assertEquals(other.getId(), scene.getParams().get("lastUsedBG"));
        // The second round of frames must leave the texture as it was, showing the background
        // loads once and not on every frame.
        runFrames();
        assertEquals(texture, sphere.getTexture());
    }

    @Test
    public void quickConfigAndCheckBoxShowAndHideTheirObject() {
        OGEContext scene = startWallpaper();
        Activity activity = Robolectric.setupActivity(Settings.class);
        boolean shown = scene.getObjects().get("sparks").isVisible();
        button(activity, "Sparks").performClick();
        runFrames();
        // The button is looked up again after each click, so the check still holds if the click
        // rebuilt the settings list.
        assertEquals(!shown, button(activity, "Show sparks").isChecked());
        assertEquals(!shown, scene.getObjects().get("sparks").isVisible());
        button(activity, "Show sparks").performClick();
        runFrames();
        assertEquals(shown, button(activity, "Sparks").isChecked());
        assertEquals(shown, scene.getObjects().get("sparks").isVisible());
    }

    @Test
    public void launcherOpensSettingsAndTheWallpaperChooser() {
        Activity launcher = Robolectric.setupActivity(Launcher.class);
        // Buttons are found by position: the first child starts Settings and the second opens the
        // live wallpaper chooser.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // chooser's intent.
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        buttons.getChildAt(1).performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void fastConfigMatchesIdsIgnoringCaseAndShowsUnlistedIdsUnticked() {
        API.FastConfig fastConfig = (API.FastConfig) settings.getSettingsItemByKey("FastConfig");
        ((CheckBoxItem) settings.getSettingsItemByKey("asteroids.front.enabled")).updateState(true);
        // The option id differs from the key only in case, so the match must ignore case.
        assertTrue(fastConfig.optsListContainsKey(List.of("Asteroids.Front"), "asteroids.front"));
        assertTrue(fastConfig.isItemChecked("ASTEROIDS.FRONT"));
        // "comets" names no option, and it must read as unticked rather than throw.
        assertFalse(fastConfig.isItemChecked("comets"));
    }
}

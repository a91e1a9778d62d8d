/*
 * Checks the main menu: the item texts and font, the one-time measuring of the play area that is
 * stored in preferences, and whether banners load depending on the device locale. The Config
 * qualifiers set the locale, and the stored LOCATION_IN_EU flag follows it: false for US, true for
 * Germany, and then no banner is requested on the menu or the level list.
 */
package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belrator.fruitplay.Utils.ParametersUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MenuTest extends PlayerTestBase {
    @Test
    public void firstStartShowsTheMenuAndMeasuresThePlayAreaOnce() throws Exception {
        MainActivity main = startGame();

        assertEquals("Play", main.tvwPlay.getText().toString());
        assertEquals("More apps", main.tvwMoreApps.getText().toString());
        assertEquals("Exit", main.tvwExit.getText().toString());
        for (TextView item : new TextView[] {main.tvwPlay, main.tvwMoreApps, main.tvwExit}) {
            assertEquals("coiny.ttf", shadowOf(item.getTypeface()).getFontDescription().getFamilyName());
        }
        // On a first start, startGame also runs LayoutSizeActivity, which stores the play area's
        // width and height.
        int width = prefs().getInt(ParametersUtil.CONTAINER_FRUIT_WIDTH);
        assertTrue(width > 0);
        assertTrue(prefs().getInt(ParametersUtil.CONTAINER_FRUIT_HEIGHT) > 0);

        // Once the size is stored, no measuring screen is started and the width is left unchanged.
        MainActivity again = startGame();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(width, (int) prefs().getInt(ParametersUtil.CONTAINER_FRUIT_WIDTH));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideTheEeaTheMenuBannerLoads() throws Exception {
        MainActivity main = startGame();

        assertFalse(prefs().getBoolean(ParametersUtil.LOCATION_IN_EU));
        // A banner counts as loaded when the AdView holds one child view; without a request it
        // holds none.
        assertEquals(1, main.adBanner.getChildCount());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void insideTheEeaNoAdIsRequested() throws Exception {
        MainActivity main = startGame();

        assertTrue(prefs().getBoolean(ParametersUtil.LOCATION_IN_EU));
        assertEquals(0, main.adBanner.getChildCount());
        main.tvwPlay.performClick();
        LevelActivity list = next(main, LevelActivity.class);
        // Waits two seconds so the level list's banner would have loaded, had it been requested.
        idle(2000);
        assertEquals(0, list.adBanner.getChildCount());
    }
}

/*
 * Runs the game against a local DataApiServer in place of the Data API, by pointing the base URL
 * setting at it, and checks player registration and the More apps list. A test that needs the
 * server starts it itself, and stopServer stops it after every test. A test without the server
 * keeps PlayerTestBase's address, where nothing listens, so every online call fails.
 */
package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import com.belrator.fruitplay.MLab.BaseQueryBuilder;
import com.belrator.fruitplay.Utils.ParametersUtil;

import org.bson.Document;
import org.junit.After;
import org.junit.Test;

import java.util.List;

import mlab.DataApiServer;

public class OnlineTest extends PlayerTestBase {
    private DataApiServer server;

    private void startServer() throws Exception {
        // The port actually used is read back with getPort after start and put into the base URL.
        server = new DataApiServer(0);
        server.start();
        System.setProperty(BaseQueryBuilder.BASE_URL_SETTING, "http://localhost:" + server.getPort() + "/api/1");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Stores an app in database app_information, collection Apps; DisplayTo is a comma-separated
     * list of the packages that may list the app.
     */
    private void addApp(String name, String displayTo) {
        server.add("app_information", "Apps", new Document("Title", name + " title").append("AppName", name)
                .append("Package", "com.example." + name).append("Message", "Play " + name)
                .append("DisplayTo", displayTo).toJson());
    }

    @Test
    public void theFirstStartRegistersThePlayerOnce() throws Exception {
        startServer();
        startGame();

        // Registration writes to collection EnglishGameUser of database appinformation, storing
        // the locale's country and a creation time shaped as two digits, two digits, four digits,
        // then hours, minutes and seconds.
        List<Document> users = server.find("appinformation", "EnglishGameUser");
        assertEquals(1, users.size());
        assertEquals("US", users.get(0).getString("Nationality"));
        assertTrue(users.get(0).getString("DateCreated").matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(prefs().getBoolean(ParametersUtil.REGISTER_USER_STATUS));

        // The stored REGISTER_USER_STATUS keeps the second start from registering again, so the
        // count stays 1.
        startGame();
        assertEquals(1, server.find("appinformation", "EnglishGameUser").size());
    }

    @Test
    public void moreAppsListsTheAppsShownToThisGameAndOpensTheirStorePage() throws Exception {
        startServer();
        // Only spelling and colours name this package in DisplayTo, so the list holds those two,
        // in the order they were added.
        addApp("spelling", "com.belrator.fruitplay,com.belrator.numbers");
        addApp("puzzle", "com.belrator.numbers");
        addApp("colours", "com.belrator.fruitplay");
        MainActivity main = startGame();

        main.tvwMoreApps.performClick();
        MoreAppsActivity more = next(main, MoreAppsActivity.class);
        ListAdapter apps = more.lvwMoreApps.getAdapter();
        assertEquals(2, apps.getCount());
        assertEquals("spelling", apps.getItem(0));
        assertEquals("colours", apps.getItem(1));

        // Position 1 is colours; the market link is expected because a store app is handled, and
        // the web page is used only when none is.
        more.lvwMoreApps.performItemClick(apps.getView(1, null, more.lvwMoreApps), 1, 1);
        assertEquals("market://details?id=com.example.colours", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheListIsEmptyAndThePlayerUnregistered() throws Exception {
        // There is no startServer here, so registration fails and the flag stays false.
        MainActivity main = startGame();
        assertFalse(prefs().getBoolean(ParametersUtil.REGISTER_USER_STATUS));

        main.tvwMoreApps.performClick();
        assertEquals(0, next(main, MoreAppsActivity.class).lvwMoreApps.getAdapter().getCount());
    }
}

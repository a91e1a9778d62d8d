/*
 * Drives the result screens shown after a level is won or lost, using Robolectric and the helpers
 * of PlayerTestBase. It checks the level statuses stored in prefs under keys
 * "level_<number>_<letter>", which level the Play button starts next, the rating prompt and how
 * often a full-screen ad replaces the banner. As the assertions below pair them, play(0) is level
 * 1 A, play(1) is 1 B and play(11) is 6 B.
 */
package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Utils.ParametersUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ResultTest extends PlayerTestBase {
    @Test
    public void winningOpensTheNextLevelAndPlayStartsIt() throws Exception {
        MissionCompletedActivity result = win(play(0));

        assertEquals("Completed", prefs().getString("level_1_A"));
        assertEquals("Open", prefs().getString("level_1_B"));
        assertEquals("success", lastSound());
        assertLevel(pressPlay(result), 1, "B");
    }

    @Test
    public void aWinKeepsAPlayedNextLevelAndAListeningWinOpensTheNextNumber() throws Exception {
        // Marking 1 B Completed first shows that winning 1 A leaves a played next level as it is
        // and does not reset it to Open.
        LevelManager.setLevelStatus(context, 1, "B", "Completed");
        win(play(0));
        assertEquals("Completed", prefs().getString("level_1_B"));

        win(play(1));
        assertEquals("Open", prefs().getString("level_2_A"));
        // Winning 1 B opens only the A letter of number 2, so the B key is still unset and reads
        // "".
        assertEquals("", prefs().getString("level_2_B"));
    }

    @Test
    public void afterTheLastListeningLevelComesTheFirstReadingLevel() throws Exception {
        // 6 B must be Open to be played; it is the last listening level, so Play on its result
        // screen goes to 1 A.
        LevelManager.setLevelStatus(context, 6, "B", "Open");
        MissionCompletedActivity result = win(play(11));

        assertEquals("Completed", prefs().getString("level_6_B"));
        assertLevel(pressPlay(result), 1, "A");
    }

    @Test
    public void everySixthResultAsksForARatingUntilTheGameIsRated() throws Exception {
        PlayingActivity game = play(0);
        // The loop shows 12 result screens and checks the prompt on screen 6. Once rated, screen
        // 12, the next sixth, is expected to go straight to a new game.
        for (int screen = 1; screen <= 12; screen++) {
            MissionFailedActivity result = lose(game);
            if (screen == 6) {
                // The ad test below shows Play can stay hidden for up to 1000 ms, so the test
                // waits before clicking.
                idle(2000);
                result.btnPlay.performClick();
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                // The click only shows the dialog and starts no activity until the positive button
                // is pressed.
                assertNull(shadowOf(result).getNextStartedActivity());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle(0);
                assertTrue(prefs().getBoolean(ParametersUtil.RATE_APP_STATUS));
                Intent store = shadowOf(result).getNextStartedActivity();
                assertEquals("market://details?id=com.belrator.fruitplay", store.getDataString());
            }
            game = pressPlay(result);
            idle(1000);
        }
    }

    @Test
    public void everyThirdResultLoadsAFullScreenAdOtherwiseABanner() throws Exception {
        PlayingActivity game = play(0);
        for (int screen = 1; screen <= 3; screen++) {
            MissionFailedActivity result = lose(game);
            idle(0);
            // Screens 1 and 2 load a banner and keep Play INVISIBLE until the wait. Screen 3 shows
            // the full-screen ad and has Play VISIBLE at once.
            assertEquals(screen == 3, fullScreenAdShown());
            assertEquals(screen == 3 ? View.VISIBLE : View.INVISIBLE, result.btnPlay.getVisibility());
            idle(1000);
            assertEquals(View.VISIBLE, result.btnPlay.getVisibility());
            // The stub AdView replaces its children with one "Ad" view when it loads, so a loaded
            // banner has exactly one child.
            assertEquals(1, result.adBanner.getChildCount());
            game = pressPlay(result);
            idle(1000);
        }
    }
}

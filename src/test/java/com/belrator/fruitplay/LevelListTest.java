/*
 * Checks the level list screen reached from the menu: row titles, status icons and colours, and
 * what a tap does on a locked level or on one that needs the network. It also follows the view
 * button to a level's word list. Status is seeded through LevelManager before the list opens. Rows
 * run in play order, reading then listening, so row 2n-2 is level n reading and row 2n-1 is level
 * n listening. The advanced pair, stored as level 6, sits at rows 10 and 11.
 */
package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrator.fruitplay.Level.LevelManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LevelListTest extends PlayerTestBase {
    /**
     * Returns the resource id that the row's status drawable was created from, or 0 when the row
     * shows no icon.
     */
    private static int icon(View row) {
        ImageView status = row.findViewById(R.id.imgStatus);
        return status.getDrawable() == null ? 0 : shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTwelveLevelsInPlayOrderWithTheirStatus() throws Exception {
        // Level 1 A is completed, 1 B failed, and 2 A and 6 A are open; 2 B keeps its default,
        // which row 3 shows with the lock icon.
        LevelManager.setLevelStatus(context, 1, "A", "Completed");
        LevelManager.setLevelStatus(context, 1, "B", "Failed");
        LevelManager.setLevelStatus(context, 2, "A", "Open");
        LevelManager.setLevelStatus(context, 6, "A", "Open");
        LevelActivity list = openLevelList();

        assertEquals(12, list.lvwLevel.getAdapter().getCount());
        String[] titles = {"Level 1 - Reading", "Level 1 - Listening", "Level 2 - Reading",
                "Level 2 - Listening", "Advanced - Reading", "Advanced - Listening"};
        // Positions of the titles above: rows 0 to 3 are levels 1 and 2, and rows 10 and 11 are
        // the advanced pair.
        int[] rows = {0, 1, 2, 3, 10, 11};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(titles[i], ((TextView) row(list, rows[i]).findViewById(R.id.tvwLevel)).getText().toString());
        }
        assertEquals(R.drawable.ic_done, icon(row(list, 0)));
        assertEquals(R.drawable.ic_failed, icon(row(list, 1)));
        // An open level that is neither completed nor failed shows no status drawable.
        assertEquals(0, icon(row(list, 2)));
        assertEquals(R.drawable.ic_lock, icon(row(list, 3)));

        // A locked row is greyed with colorDisable and loses its view button. Row 10 also hides
        // the button even though 6 A is open, so the advanced row never offers a word list here.
        int grey = context.getResources().getColor(R.color.colorDisable);
        assertEquals(grey, ((TextView) row(list, 3).findViewById(R.id.tvwLevel)).getCurrentTextColor());
        assertTrue(grey != ((TextView) row(list, 2).findViewById(R.id.tvwLevel)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imgView).getVisibility());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.imgView).getVisibility());
        assertEquals(View.GONE, row(list, 10).findViewById(R.id.imgView).getVisibility());
    }

    @Test
    public void aLockedLevelShowsAToastAndStartsNothing() throws Exception {
        LevelActivity list = openLevelList();
        // With nothing seeded, row 1, level 1 listening, is locked.
        tapRow(list, 1);

        assertEquals(context.getString(R.string.toast_message_level_lock), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void levelsAboveOneNeedTheNetworkLevelOneDoesNot() throws Exception {
        LevelManager.setLevelStatus(context, 2, "A", "Open");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes CommonUtil.isInternetConnected return false.
        shadowOf(manager).setActiveNetworkInfo(null);
        LevelActivity list = openLevelList();

        // Row 2, level 2 reading, is open but needs a connection, so the network dialog shows and
        // no game starts.
        tapRow(list, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Level 1 starts without a network, and the list finishes once the game is started.
        tapRow(list, 0);
        assertLevel(next(list, PlayingActivity.class), 1, "A");
        assertTrue(list.isFinishing());
    }

    @Test
    public void theViewButtonShowsTheLevelsWordsAndEveryThirdVisitAFullScreenAd() throws Exception {
        LevelActivity list = openLevelList();
        // Each of the three visits checks the ad: only the third shows a full-screen ad, and only
        // that visit goes on to check the words.
        for (int visit = 1; visit <= 3; visit++) {
            row(list, 0).findViewById(R.id.imgView).performClick();
            LevelDetailActivity detail = next(list, LevelDetailActivity.class);
            // Runs the posted main-looper work, so that any ad dialog is showing before the check.
            idle(0);
            assertEquals(visit == 3, fullScreenAdShown());
            if (visit < 3) {
                continue;
            }
            assertEquals("Words of level 1", detail.tvwLevel.getText().toString());
            // Five rows of two words hold level 1's ten words, and the joined string fixes their
            // order row by row, word 1 before word 2.
            assertEquals(5, detail.lvwLevel.getAdapter().getCount());
            StringBuilder words = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                View pair = detail.lvwLevel.getAdapter().getView(i, null, detail.lvwLevel);
                words.append(((TextView) pair.findViewById(R.id.tvwWord1)).getText()).append(',');
                words.append(((TextView) pair.findViewById(R.id.tvwWord2)).getText()).append(',');
            }
            assertEquals("pineapple,grape,mango,apricot,peach,kiwi fruit,coconut,persimmon,banana,papaya,", words.toString());

            // Row 2 holds words 5 and 6, peach and kiwi fruit, so imgWord2 shows kiwi fruit, whose
            // drawable name has an underscore in place of the space.
            View third = detail.lvwLevel.getAdapter().getView(2, null, detail.lvwLevel);
            ImageView kiwi = third.findViewById(R.id.imgWord2);
            assertEquals(R.drawable.kiwi_fruit, shadowOf(kiwi.getDrawable()).getCreatedFromResId());
            // Tapping a picture plays its recording, and lastSound reports it by its res/raw name.
            kiwi.performClick();
            assertEquals("kiwi_fruit", lastSound());
        }
    }
}

package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.belrator.fruitplay.MLab.BaseQueryBuilder;
import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game the way a player does: from the launcher activity, screen by screen, by clicks.
 * Every sound that the game starts is kept, by its res/raw name, so a test can hear it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {
    protected final Context context = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Nothing listens there: the online parts fail as they do offline.
        System.setProperty(BaseQueryBuilder.BASE_URL_SETTING, "http://localhost:9/api/1");
    }

    protected SharePreferenceUtil prefs() {
        return new SharePreferenceUtil(context);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected List<String> sounds() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            names.add(context.getResources().getResourceEntryName(player.getSourceResId()));
        }
        return names;
    }

    protected String lastSound() {
        List<String> names = sounds();
        return names.get(names.size() - 1);
    }

    /** Starts the launcher activity of the manifest; a first start also measures the play area. */
    protected MainActivity startGame() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(type, launch).setup().get();
        idle(0);
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(LayoutSizeActivity.class.getName())) {
            shadowOf(main).getNextStartedActivity();
            Robolectric.buildActivity(LayoutSizeActivity.class, next).setup().windowFocusChanged(true);
        }
        return main;
    }

    /** The activity that the given one started last, brought up as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected LevelActivity openLevelList() throws Exception {
        MainActivity main = startGame();
        main.tvwPlay.performClick();
        return next(main, LevelActivity.class);
    }

    protected View row(LevelActivity list, int position) {
        return list.lvwLevel.getAdapter().getView(position, null, list.lvwLevel);
    }

    protected void tapRow(LevelActivity list, int position) {
        list.lvwLevel.performItemClick(row(list, position), position, position);
        idle(0);
    }

    /** Opens the row of the level list (A1 is 0, B1 is 1 …) and waits for the first word. */
    protected PlayingActivity play(int position) throws Exception {
        LevelActivity list = openLevelList();
        tapRow(list, position);
        PlayingActivity game = next(list, PlayingActivity.class);
        idle(1000);
        return game;
    }

    protected List<ImageView> pictures(PlayingActivity game) {
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < game.containerFruits.getChildCount(); i++) {
            pictures.add((ImageView) game.containerFruits.getChildAt(i));
        }
        return pictures;
    }

    /** The word asked now: read on a reading level, heard on a listening level. */
    protected String askedWord(PlayingActivity game) {
        if (game.tvwWord.getVisibility() == View.VISIBLE) {
            return game.tvwWord.getText().toString();
        }
        return lastSound().replace('_', ' ');
    }

    protected ImageView picture(PlayingActivity game, String word) {
        for (ImageView picture : pictures(game)) {
            if (picture.getTag().equals(word)) {
                return picture;
            }
        }
        throw new AssertionError("no picture of " + word);
    }

    protected ImageView wrongPicture(PlayingActivity game) {
        String asked = askedWord(game);
        for (ImageView picture : pictures(game)) {
            if (!picture.getTag().equals(asked)) {
                return picture;
            }
        }
        throw new AssertionError("no wrong picture");
    }

    /** Fails where the view, as laid out on the screen, overlaps one of the game's pictures. */
    protected void assertClearOfPictures(View view, PlayingActivity game) {
        Rect area = onScreen(view);
        for (ImageView picture : pictures(game)) {
            assertFalse(area + " covered by " + onScreen(picture), Rect.intersects(area, onScreen(picture)));
        }
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    protected MissionCompletedActivity win(PlayingActivity game) {
        while (!game.isFinishing()) {
            picture(game, askedWord(game)).performClick();
            idle(0);
        }
        return next(game, MissionCompletedActivity.class);
    }

    protected MissionFailedActivity lose(PlayingActivity game) {
        wrongPicture(game).performClick();
        idle(0);
        return next(game, MissionFailedActivity.class);
    }

    /** Waits until Play shows on a result screen, taps it and returns the game that it starts. */
    protected PlayingActivity pressPlay(Activity result) {
        idle(2000);
        result.findViewById(R.id.btnPlay).performClick();
        return next(result, PlayingActivity.class);
    }

    protected static void assertLevel(Activity game, int level, String type) {
        assertEquals(level, game.getIntent().getIntExtra(ParametersUtil.LEVEL, 0));
        assertEquals(type, game.getIntent().getStringExtra(ParametersUtil.LEVEL_TYPE));
    }

    protected static boolean fullScreenAdShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof AlertDialog);
    }
}

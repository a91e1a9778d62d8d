/*
 * Plays levels through their screens and checks the game: the picture grid, the score, reading and
 * listening modes, the advanced grid, losing by a wrong tap or a timeout, pausing the timer, and
 * the keys. Each test reaches a game through play or the level list. PlayerTestBase's idle
 * advances the main looper's clock, which drives the game's timed steps, so the millisecond waits
 * here set when the bar runs out.
 */
package com.belrator.fruitplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Level.LevelRepository;
import com.belrator.fruitplay.Utils.ParametersUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayingTest extends PlayerTestBase {
    /**
     * Collects the picture tags into a set, so a set as large as the list shows that no word
     * appears twice.
     */
    private static Set<String> tags(List<ImageView> pictures) {
        Set<String> tags = new HashSet<>();
        for (ImageView picture : pictures) {
            tags.add((String) picture.getTag());
        }
        return tags;
    }

    @Test
    public void aReadingLevelShowsEachWordAndCountsRightTaps() throws Exception {
        // Row 0 is level 1 reading, the only level open on a fresh start.
        PlayingActivity game = play(0);

        List<ImageView> pictures = pictures(game);
        // Sixteen distinct pictures show, all ten of level 1's words among them, so six pictures
        // show other words; the score counts to ten.
        assertEquals(16, pictures.size());
        Set<String> shown = tags(pictures);
        assertEquals(16, shown.size());
        assertTrue(shown.containsAll(Arrays.asList(LevelRepository.getAllLevels().get(0).split(","))));
        assertEquals("Level 1A", game.tvwLevel.getText().toString());
        assertEquals("0/10", game.tvwScore.getText().toString());
        // A reading level hides the speaker and shows the word as text, which must not overlap any
        // picture.
        assertEquals(View.GONE, game.imgSpeaker.getVisibility());
        assertClearOfPictures(game.tvwWord, game);

        ImageView right = picture(game, askedWord(game));
        right.performClick();
        // A right picture becomes INVISIBLE, so it keeps its place in the grid and the other
        // pictures stay where they are.
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals("1/10", game.tvwScore.getText().toString());
        assertEquals("correct", lastSound());

        // win taps the asked picture until the game finishes, then expects the completed screen to
        // be started for level 1 A.
        assertLevel(win(game), 1, "A");
        assertEquals("10/10", game.tvwScore.getText().toString());
    }

    @Test
    public void aListeningLevelPlaysEachWordAndTheSpeakerRepeatsIt() throws Exception {
        // Level 1 B is locked by default, so it is opened first; row 1 is its place in the list.
        LevelManager.setLevelStatus(context, 1, "B", "Open");
        PlayingActivity game = play(1);

        assertEquals(View.VISIBLE, game.imgSpeaker.getVisibility());
        assertEquals(View.GONE, game.tvwWord.getVisibility());
        assertClearOfPictures(game.imgSpeaker, game);
        // On a listening level, askedWord takes the last sound played, with underscores turned
        // back into spaces.
        String heard = askedWord(game);
        assertTrue(Arrays.asList(LevelRepository.getAllLevels().get(0).split(",")).contains(heard));
        // A tap on the speaker plays exactly one more sound, and it is the same word.
        int played = sounds().size();
        game.imgSpeaker.performClick();
        assertEquals(played + 1, sounds().size());
        assertEquals(heard, askedWord(game));

        assertLevel(win(game), 1, "B");
    }

    @Test
    public void theAdvancedLevelAsksFortyEightOfItsWordsOnSmallPictures() throws Exception {
        // Row 10 is the advanced reading level, stored as level 6 A.
        LevelManager.setLevelStatus(context, 6, "A", "Open");
        PlayingActivity game = play(10);

        List<ImageView> pictures = pictures(game);
        assertEquals(48, pictures.size());
        assertEquals(48, tags(pictures).size());
        assertEquals("Advanced A", game.tvwLevel.getText().toString());
        assertEquals("0/48", game.tvwScore.getText().toString());
        ImageView kiwi = pictures.get(0);
        // The small drawable name is built as getSmallImageResource builds it: spaces become
        // underscores and _small is appended.
        String name = ((String) kiwi.getTag()).replace(' ', '_') + "_small";
        assertEquals(context.getResources().getIdentifier(name, "drawable", context.getPackageName()),
                shadowOf(kiwi.getDrawable()).getCreatedFromResId());
        // Each small picture is a sixth of the stored play-area width (for example, 1080 gives
        // 180), so six fit in a row and 48 pictures make eight rows.
        int width = prefs().getInt(ParametersUtil.CONTAINER_FRUIT_WIDTH);
        assertEquals(width / 6, kiwi.getLayoutParams().width);

        picture(game, askedWord(game)).performClick();
        assertEquals("1/48", game.tvwScore.getText().toString());
    }

    @Test
    public void aWrongTapLosesTheLevelAndTheResultReplaysIt() throws Exception {
        PlayingActivity game = play(0);
        String missed = askedWord(game);

        // A wrong tap stores Failed under level_1_A and opens the failed screen with the asked
        // word and its full-size picture.
        MissionFailedActivity result = lose(game);
        assertEquals("Failed", prefs().getString("level_1_A"));
        assertEquals(missed, result.tvwWord.getText().toString());
        assertEquals(context.getResources().getIdentifier(missed.replace(' ', '_'), "drawable", context.getPackageName()),
                shadowOf(result.imgWord.getDrawable()).getCreatedFromResId());
        assertEquals("fail", lastSound());
        ArrayList<View> speaker = new ArrayList<>();
        // The failed screen's speaker is found by its content description, the speaker string, and
        // it replays the missed word.
        result.getWindow().getDecorView().findViewsWithText(speaker, context.getString(R.string.speaker), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        speaker.get(0).performClick();
        assertEquals(missed.replace(' ', '_'), lastSound());

        // Play on the failed screen starts the same level, 1 A, again.
        assertLevel(pressPlay(result), 1, "A");
    }

    @Test
    public void theBarRunningOutLosesTheLevel() throws Exception {
        PlayingActivity game = play(0);
        // One right tap comes first, so the word that times out is the second one asked.
        picture(game, askedWord(game)).performClick();
        String missed = askedWord(game);

        // At 8.5 s after that tap the bar still has time left, and by 10.5 s it is at zero; so a
        // word runs out between those two times.
        idle(8500);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(game.progressbar.getProgress() > 0);
        idle(2000);
        assertEquals(0, game.progressbar.getProgress());
        assertEquals(missed, next(game, MissionFailedActivity.class).tvwWord.getText().toString());
    }

    @Test
    public void leavingTheGameStopsTheBarUntilThePlayerComesBack() throws Exception {
        LevelActivity list = openLevelList();
        tapRow(list, 0);
        // The controller is kept so the test can drive pause, stop, restart and resume itself,
        // which play does not allow.
        ActivityController<PlayingActivity> screen = Robolectric.buildActivity(PlayingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        PlayingActivity game = screen.get();
        idle(1000);
        String asked = askedWord(game);

        // While the game is stopped, 20 s pass with no failure, well past the bar's run, so the
        // timer does not run in the background.
        screen.pause().stop();
        idle(20000);
        assertNull(shadowOf(game).getNextStartedActivity());

        // After coming back, the bar runs again, and 11 s are enough to lose on the word that was
        // asked before leaving.
        screen.restart().resume();
        idle(11000);
        assertEquals(asked, next(game, MissionFailedActivity.class).tvwWord.getText().toString());
    }

    @Test
    public void backStopsTheGameAndVolumeKeysSetTheMusicVolume() throws Exception {
        PlayingActivity game = play(0);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 makes both key steps visible: one step down gives 4, and one step up gives
        // 5 again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int volume = 5;

        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Back finishes the game, and 20 s later no result screen has been started, so the timer
        // stops with the game.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        idle(20000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}

/*
 * Runs one round of the picture-matching game. It lays out a grid of pictures and asks for words
 * one at a time, either as text or, for type B, as audio. Each correct tap hides the picture,
 * raises the score and restarts a countdown. A wrong tap or an expired countdown opens the failed
 * screen, and answering every word opens the completed screen. mWords, mCurrentWordIndex and
 * mCountDownTimer are shared by the timer, the click handler and the lifecycle callbacks. Taps
 * count only once the first word has been asked and a timer exists.
 */
package com.belrator.fruitplay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Level.LevelType;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayingActivity extends AppCompatActivity {

    @BindView(R.id.imgSpeaker)
    ImageView imgSpeaker;

    @BindView(R.id.containerFruits)
    FlowLayout containerFruits;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.tvwLevel)
    TextView tvwLevel;

    @BindView(R.id.tvwScore)
    TextView tvwScore;

    @BindView(R.id.tvwWord)
    TextView tvwWord;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    private SharePreferenceUtil preferenceUtil;
    private MediaUtil mediaUtil;

    private int mLevel;
    private String mLevelType;
    /**
     * The words to ask, in asking order; mCurrentWordIndex points at the one currently asked.
     */
    private List<String> mWords;
    private String mWordAudio;
    private int mNumberWord;
    /**
     * Progress value shown on the bar, lowered by one on each timer tick.
     */
    private int mDisplayTime;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Stays null until the delayed runnable asks the first word; the picture click handler uses
     * that to ignore early taps.
     */
    private CountDownTimer mCountDownTimer;
    private AudioManager audio;
    private Integer mCurrentWordIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        ButterKnife.bind(this);

        AdMobUtil.showBannerAds(this, adBanner);

        startUp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_BACK:
                if (mHandler != null) mHandler.removeCallbacks(mRunnable);
                if (mCountDownTimer != null) mCountDownTimer.cancel();
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Off the screen the word's count stops, so no failure is counted in the background.
        if (mHandler != null) mHandler.removeCallbacks(mRunnable);
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on the screen, the asked word's count starts again from a full bar.
        if (mCountDownTimer != null) {
            // progress_time holds the full bar value as a numeric string; displayProgressBar takes
            // the current progress as its starting count.
            progressbar.setProgress(Integer.parseInt(getString(R.string.progress_time)));
            displayProgressBar();
        } else {
            // No timer yet means the screen was left before the first word was asked; onStop
            // removed that runnable, so it is posted again.
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    private void startUp() {
        preferenceUtil = new SharePreferenceUtil(this);
        mediaUtil = new MediaUtil(this);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        Typeface font = CommonUtil.getAppFont(this);
        tvwLevel.setTypeface(font);
        tvwScore.setTypeface(font);

        Intent intent = getIntent();
        // A missing level extra falls back to level 1.
        mLevel = intent.getIntExtra(ParametersUtil.LEVEL, 1);
        mLevelType = intent.getStringExtra(ParametersUtil.LEVEL_TYPE);

        // The level equal to NUMBER_LEVEL is the "supper" round, which asks NUMBER_BOX_IN_SUPPER
        // words; every other level asks NUMBER_WORD_IN_LEVEL.
        if (mLevel == GlobalUtil.NUMBER_LEVEL) {
            mNumberWord = GlobalUtil.NUMBER_BOX_IN_SUPPER;
            tvwLevel.setText(String.format(getString(R.string.format_level_supper), mLevelType));
        } else {
            mNumberWord = GlobalUtil.NUMBER_WORD_IN_LEVEL;
            tvwLevel.setText(String.format(getString(R.string.format_level), mLevel, mLevelType));
        }

        tvwScore.setText(String.format(getString(R.string.format_score), 0, mNumberWord));

        setContainerWords(mLevel);
    }

    private void setContainerWords(int level) {
        containerFruits.removeAllViews();

        // In the supper round the level's words are shuffled and the first NUMBER_BOX_IN_SUPPER
        // are kept, so each play asks a different subset.
        mWords = LevelManager.getWordsByLevel(level);
        if (mLevel == GlobalUtil.NUMBER_LEVEL) {
            Collections.shuffle(mWords);
            mWords = mWords.subList(0, GlobalUtil.NUMBER_BOX_IN_SUPPER);
        }

        // getExtraWords works on a copy, so whatever it does to its argument leaves mWords as the
        // list of asked words; the list it returns is what gets drawn.
        List<String> extraWords = new ArrayList<>(mWords);
        extraWords = LevelManager.getExtraWords(extraWords, level);

        // The two lists are shuffled separately, so the asking order is unrelated to the on-screen
        // order.
        Collections.shuffle(mWords);
        Collections.shuffle(extraWords);

        for (String word : extraWords) {
            createView(word);
        }

        if (mLevelType.equals(LevelType.B)) {
            imgSpeaker.setVisibility(View.VISIBLE);
            tvwWord.setVisibility(View.GONE);
        } else {
            tvwWord.setVisibility(View.VISIBLE);
            imgSpeaker.setVisibility(View.GONE);
        }

        // The first word is asked and the timer started only after a 1000 ms delay, and always
        // from index 0.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mCurrentWordIndex = 0;
                setWord(mWords.get(mCurrentWordIndex));

                displayProgressBar();
            }
        };

        mHandler.postDelayed(mRunnable, 1000);
    }

    private void setWord(String word) {
        // The word's audio is looked up for every word, so onVoiceClick can replay it even when
        // the word is shown as text.
        mWordAudio = CommonUtil.getAudio(this, word);

        if (mLevelType.equals(LevelType.B)) {
            mediaUtil.playAudio(mWordAudio);
        } else {
            tvwWord.setText(word);
        }
    }

    public void onVoiceClick(View view) {
        mediaUtil.tap(view);
        mediaUtil.playAudio(mWordAudio);
    }

    private void createView(final String name) {
        // Width and height come from getPictureBoxSize, at index 0 and 1.
        List<Integer> sizes = getPictureBoxSize();

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(sizes.get(0), sizes.get(1));
        params.setMargins(GlobalUtil.MARGIN_BOX, GlobalUtil.MARGIN_BOX, GlobalUtil.MARGIN_BOX, GlobalUtil.MARGIN_BOX);

        ImageView imageView = new ImageView(new ContextThemeWrapper(this, R.style.PictureBox));

        int resId = CommonUtil.getImageResource(this, name);

        // Supper-round boxes use the small image variant, since that round packs more boxes per
        // row and column.
        if (mLevel == GlobalUtil.NUMBER_LEVEL) {
            resId = CommonUtil.getSmallImageResource(this, name);
        }

        // The tag carries the word; validate compares it with the currently asked word.
        imageView.setTag(name);
        imageView.setImageResource(resId);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(5, 5, 5, 5);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountDownTimer != null) {
                    validate(v);
                }
            }
        });

        containerFruits.addView(imageView);
    }

    /**
     * The timer is cancelled first, so it cannot fire onFinish while the answer is handled. For a
     * right answer, the picture becomes INVISIBLE, keeping its slot so the others don't move. The
     * score shows index + 1, and the index advances. For example, with mNumberWord 5, the fifth
     * correct tap moves the index from 4 to 5 and opens the completed screen; otherwise the next
     * word is asked with a fresh timer. Any wrong tap ends the round.
     */
    private void validate(View view) {
        String word = view.getTag().toString();

        mCountDownTimer.cancel();

        if (mWords.get(mCurrentWordIndex).equals(word)) {
            if (mLevelType.equals(LevelType.A)) {
                mediaUtil.playCorrectSound();
            }

            // The bar is refilled before displayProgressBar reads it as the starting count for the
            // next word.
            progressbar.setProgress(Integer.parseInt(getString(R.string.progress_time)));

            view.setVisibility(View.INVISIBLE);
            tvwScore.setText(String.format(getString(R.string.format_score), mCurrentWordIndex + 1, mNumberWord));

            mCurrentWordIndex++;

            if (mCurrentWordIndex == mNumberWord) {

                openCompletedActivity();

            } else {
                setWord(mWords.get(mCurrentWordIndex));

                displayProgressBar();
            }
        } else {
            openFailedActivity();
        }
    }

    private void openFailedActivity() {
        Intent i = new Intent(this, MissionFailedActivity.class);
        i.putExtra(ParametersUtil.LEVEL, mLevel);
        i.putExtra(ParametersUtil.LEVEL_TYPE, mLevelType);
        // The word being asked when the round failed is passed on, so the failed screen can show
        // it.
        i.putExtra(ParametersUtil.WORD, mWords.get(mCurrentWordIndex));
        startActivity(i);
        // finish removes this screen, so going back from the result does not return to a stale
        // round.
        finish();
    }

    private void openCompletedActivity() {
        Intent i = new Intent(this, MissionCompletedActivity.class);
        i.putExtra(ParametersUtil.LEVEL, mLevel);
        i.putExtra(ParametersUtil.LEVEL_TYPE, mLevelType);
        startActivity(i);
        finish();
    }

    /**
     * Splits the stored container size into equal boxes: n boxes per row need n + 1 margins, and a
     * further 50 is taken off the height. Division truncates, and height is capped at width so
     * boxes are never taller than wide. For example, with width 1000, height 900, 4 by 3 boxes and
     * margin 10: width (1000 - 50) / 4 = 237, height (900 - 40 - 50) / 3 = 270, which is capped to
     * 237.
     */
    private List<Integer> getPictureBoxSize() {
        int numberBoxInHorizontal = GlobalUtil.NUMBER_BOX_IN_HORIZONTAL;
        int numberBoxInVertical = GlobalUtil.NUMBER_BOX_IN_VERTICAL;

        if (mLevel == GlobalUtil.NUMBER_LEVEL) {
            numberBoxInHorizontal = GlobalUtil.NUMBER_BOX_IN_HORIZONTAL_SUPPER;
            numberBoxInVertical = GlobalUtil.NUMBER_BOX_IN_VERTICAL_SUPPER;
        }

        int width = preferenceUtil.getInt(ParametersUtil.CONTAINER_FRUIT_WIDTH);
        int height = preferenceUtil.getInt(ParametersUtil.CONTAINER_FRUIT_HEIGHT);

        int totalMarginWidth = (numberBoxInHorizontal + 1) * GlobalUtil.MARGIN_BOX;
        int totalMarginHeight = (numberBoxInVertical + 1) * GlobalUtil.MARGIN_BOX;

        width = width - totalMarginWidth;

        height = height - totalMarginHeight - 50;

        width = width / numberBoxInHorizontal;
        height = height / numberBoxInVertical;

        if (height > width) {
            height = width;
        }

        return Arrays.asList(width, height);
    }

    private void displayProgressBar() {
        // The countdown starts from the bar's current progress. Total time is read from the bar's
        // tag in milliseconds, and ticks come about once every 1000 ms.
        mDisplayTime = progressbar.getProgress();
        long totalTime = Long.parseLong(String.valueOf(progressbar.getTag()));
        int downTime = 1000;

        mCountDownTimer = new CountDownTimer(totalTime, downTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDisplayTime--;
                progressbar.setProgress(mDisplayTime);
            }

            @Override
            public void onFinish() {
                // When time runs out, the bar is emptied and the round is handled like a wrong
                // answer.
                progressbar.setProgress(0);

                openFailedActivity();
            }
        };

        mCountDownTimer.start();
    }
}

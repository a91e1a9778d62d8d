/*
 * Result screen after a level is lost. It marks the level FAILED, shows the word passed in the
 * intent as an image and text, plays the fail sound and bumps the rate-app counter it shares with
 * the completion screen. The play button either shows the rating dialog once or restarts the same
 * level and type in PlayingActivity. The voice button plays the word's audio.
 */
package com.belrator.fruitplay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Level.LevelStatus;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.DialogUtil;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;

public class MissionFailedActivity extends AppCompatActivity {
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.tvwWord)
    TextView tvwWord;

    @BindView(R.id.imgWord)
    ImageView imgWord;

    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    private String mWord;

    private MediaUtil mediaUtil;

    private SharePreferenceUtil preferenceUtil;

    private boolean mHasShowRating;

    private Integer mLevel;

    private String mLevelType;

    private InterstitialAd mFullAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_failed);
        ButterKnife.bind(this);

        // Same ad split as the completion screen: btnPlay goes to the interstitial call when
        // hasShowFullAds is true and to the banner call otherwise.
        if (AdMobUtil.hasShowFullAds(this)) {
            mFullAdd = new InterstitialAd(this);
            AdMobUtil.showBannerAds(this, adBanner);
            AdMobUtil.showFullAds(this, mFullAdd, btnPlay);
        } else {
            AdMobUtil.showBannerAds(this, adBanner, btnPlay);
        }

        mediaUtil = new MediaUtil(this);
        preferenceUtil = new SharePreferenceUtil(this);
        // Called once in onCreate, so each opening of this screen adds one to the shared counter.
        this.mHasShowRating = hasShowRating();

        mediaUtil.playFailSound();
        Typeface font = CommonUtil.getAppFont(this);
        tvwTitle.setTypeface(font);
        btnPlay.setTypeface(font);

        Intent intent = getIntent();
        mLevel = intent.getIntExtra(ParametersUtil.LEVEL, 1);
        mLevelType = intent.getStringExtra(ParametersUtil.LEVEL_TYPE);
        this.mWord = intent.getStringExtra(ParametersUtil.WORD);
        // Only this level's status changes here; unlike a win, no other level is opened.
        LevelManager.setLevelStatus(this, this.mLevel, this.mLevelType, LevelStatus.FAILED);

        // The image, the text and the audio in onVoiceClick all come from the WORD extra.
        int imgId = CommonUtil.getImageResource(this, this.mWord);
        imgWord.setImageResource(imgId);
        tvwWord.setText(this.mWord);
    }

    public void playGame(View view) {
        this.mediaUtil.tapMenu(view);
        if (this.mFullAdd != null) {
            this.mFullAdd.setAdListener(null);
        }
        if (this.mHasShowRating) {
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.showRateAppDialog();
            // Clearing the flag means the next tap restarts the level instead of showing the
            // dialog again.
            this.mHasShowRating = false;
        } else {
            Intent intent = new Intent(MissionFailedActivity.this, PlayingActivity.class);
            // mLevel and mLevelType are passed on unchanged, so the player retries the level they
            // just failed.
            intent.putExtra(ParametersUtil.LEVEL, mLevel);
            intent.putExtra(ParametersUtil.LEVEL_TYPE, mLevelType);
            startActivity(intent);
            finish();
        }
    }

    public void onVoiceClick(View view) {
        // Plays the tap sound first, then the main audio file for the word.
        mediaUtil.tap(view);
        String audioFile = CommonUtil.getMainAudio(this, this.mWord);
        mediaUtil.playAudio(audioFile);
    }

    /**
     * Same counter rule as the completion screen. With NUMBER_TO_LOAD_RATE_APP set to 6, it is
     * true on counts 6, 12, 18 while no rating is recorded.
     */
    private boolean hasShowRating() {
        boolean isRating = this.preferenceUtil.getBoolean(ParametersUtil.RATE_APP_STATUS);

        // increase rating counter
        int counter = this.preferenceUtil.getInt(ParametersUtil.RATE_APP_COUNTER) + 1;
        this.preferenceUtil.setInt(ParametersUtil.RATE_APP_COUNTER, counter);

        // Once RATE_APP_STATUS is true, this returns false, while the counter still grows.
        return !isRating && counter % GlobalUtil.NUMBER_TO_LOAD_RATE_APP == 0;
    }
}

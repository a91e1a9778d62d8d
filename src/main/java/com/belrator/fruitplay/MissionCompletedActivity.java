/*
 * Result screen after a level is won. onCreate picks the ad mode, bumps the shared rate-app
 * counter, plays the success sound, marks the finished level COMPLETED and opens the next level if
 * it was locked. The play button then either shows the rating dialog once or starts
 * PlayingActivity with the next level, so a rating prompt costs one extra tap.
 */
package com.belrator.fruitplay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belrator.fruitplay.Level.Level;
import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Level.LevelStatus;
import com.belrator.fruitplay.Level.LevelType;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.DialogUtil;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;

public class MissionCompletedActivity extends AppCompatActivity {
    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    private MediaUtil mediaUtil;

    private SharePreferenceUtil preferenceUtil;

    private Integer mLevel;

    private String mLevelType;

    private boolean mHasShowRating;

    private InterstitialAd mFullAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_completed);
        ButterKnife.bind(this);

        // Exactly one call receives btnPlay: the interstitial call when hasShowFullAds is true,
        // the banner call otherwise.
        if (AdMobUtil.hasShowFullAds(this)) {
            mFullAdd = new InterstitialAd(this);
            AdMobUtil.showBannerAds(this, adBanner);
            AdMobUtil.showFullAds(this, mFullAdd, btnPlay);
        } else {
            AdMobUtil.showBannerAds(this, adBanner, btnPlay);
        }

        mediaUtil = new MediaUtil(this);
        preferenceUtil = new SharePreferenceUtil(this);
        // Evaluated once in onCreate. The stored counter is shared with MissionFailedActivity, so
        // wins and losses both count toward the prompt.
        mHasShowRating = hasShowRating();

        mediaUtil.playSuccessSound();
        Typeface font = CommonUtil.getAppFont(this);
        tvwTitle.setTypeface(font);
        btnPlay.setTypeface(font);

        Intent intent = getIntent();
        // A missing level extra falls back to 1; a missing type stays null.
        this.mLevel = intent.getIntExtra(ParametersUtil.LEVEL, 1);
        this.mLevelType = intent.getStringExtra(ParametersUtil.LEVEL_TYPE);
        LevelManager.setLevelStatus(this, this.mLevel, this.mLevelType, LevelStatus.COMPLETED);

        // mark next level unlock
        Level nextLevel = LevelManager.getNextLevel(this, this.mLevel, this.mLevelType);
        // Only a LOCK next level is changed, so a next level that is already open, completed or
        // failed keeps its status.
        if (nextLevel.Status.equals(LevelStatus.LOCK)) {
            LevelManager.setLevelStatus(this, nextLevel.Level, nextLevel.Type, LevelStatus.OPEN);
        }
    }

    public void playGame(View view) {
        this.mediaUtil.tapMenu(view);
        // Dropping the interstitial's listener keeps its callbacks from acting after the player
        // has moved on.
        if (this.mFullAdd != null) {
            this.mFullAdd.setAdListener(null);
        }
        // Clearing the flag makes the following tap take the else branch and start the next level.
        if (this.mHasShowRating) {
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.showRateAppDialog();
            this.mHasShowRating = false;
        } else {
            Level nextLevel = LevelManager.getNextLevel(this, this.mLevel, this.mLevelType);
            // After the last level of type B, the number is reset to 1 while the type returned by
            // getNextLevel is kept. With NUMBER_LEVEL at 20, finishing B 20 starts level 1 of that
            // returned type.
            if ((this.mLevel == GlobalUtil.NUMBER_LEVEL) && (this.mLevelType.equals(LevelType.B))) {
                nextLevel.Level = 1;
            }
            Intent intent = new Intent(MissionCompletedActivity.this, PlayingActivity.class);
            intent.putExtra(ParametersUtil.LEVEL, nextLevel.Level);
            intent.putExtra(ParametersUtil.LEVEL_TYPE, nextLevel.Type);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Increments the stored counter on every call. Returns true when no rating is recorded and the
     * new count is a multiple of NUMBER_TO_LOAD_RATE_APP; with 6, that is the 6th, 12th and 18th
     * call.
     */
    private boolean hasShowRating() {
        boolean isRating = this.preferenceUtil.getBoolean(ParametersUtil.RATE_APP_STATUS);

        // increase rating counter
        int counter = this.preferenceUtil.getInt(ParametersUtil.RATE_APP_COUNTER) + 1;
        this.preferenceUtil.setInt(ParametersUtil.RATE_APP_COUNTER, counter);

        // Once a rating is recorded, the prompt never returns, although the counter keeps rising.
        return !isRating && counter % GlobalUtil.NUMBER_TO_LOAD_RATE_APP == 0;
    }
}

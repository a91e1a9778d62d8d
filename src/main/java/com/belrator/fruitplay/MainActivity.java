/*
 * Start menu. It binds the menu views, asks the consent SDK whether the user is in the EEA,
 * registers the player once, starts the one-time container measurement and applies the app font.
 * The menu handlers play a tap sound, then open the level list or the more-apps screen, or end the
 * process. The consent callback and registerUser both write their flags through the
 * shared-preferences helper.
 */
package com.belrator.fruitplay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.belrator.fruitplay.MLab.AsyncTask.CreateUserAsyncTask;
import com.belrator.fruitplay.MLab.Model.User;
import com.belrator.fruitplay.MLab.UserQueryBuilder;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.tvwPlay)
    TextView tvwPlay;

    @BindView(R.id.tvwExit)
    TextView tvwExit;

    @BindView(R.id.tvwMoreApps)
    TextView tvwMoreApps;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    private MediaUtil mediaUtil;

    private SharePreferenceUtil preferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The consent listener writes through preferenceUtil, so it depends on that field being
        // assigned below before the callback fires.
        checkAdConsent();

        mediaUtil = new MediaUtil(this);
        preferenceUtil = new SharePreferenceUtil(this);
        // registerUser waits on the posting task's result, so onCreate continues only after the
        // post has finished or failed.
        if (!preferenceUtil.getBoolean(ParametersUtil.REGISTER_USER_STATUS)) {
            registerUser();
        }
        int containerFruitWidth = preferenceUtil.getInt(ParametersUtil.CONTAINER_FRUIT_WIDTH);
        // A stored width of 0 means no measurement has been recorded, or that the container
        // measured 0. LayoutSizeActivity opens on top, stores the size and finishes back to this
        // menu.
        if (containerFruitWidth == 0) {
            Intent intent = new Intent(this, LayoutSizeActivity.class);
            startActivity(intent);
        }

        Typeface font = CommonUtil.getAppFont(this);
        tvwExit.setTypeface(font);
        tvwPlay.setTypeface(font);
        tvwMoreApps.setTypeface(font);
    }

    /**
     * Click handler that takes the tapped View. It plays the tap sound before opening the level
     * list.
     */
    public void playGame(View view) {
        this.mediaUtil.tapMenu(view);
        Intent intent = new Intent(MainActivity.this, LevelActivity.class);
        startActivity(intent);
    }

    public void getMoreApps(View view) {
        this.mediaUtil.tapMenu(view);
        Intent intent = new Intent(MainActivity.this, MoreAppsActivity.class);
        startActivity(intent);
    }

    public void quitGame(View view) {
        this.mediaUtil.tapMenu(view);
        // System.exit ends the whole process instead of finishing this activity, so the back stack
        // is not unwound.
        System.exit(0);
    }

    /**
     * Posts the player once; the flag is stored only when the post has succeeded, so a failed one
     * is tried again on the next start.
     */
    private void registerUser() {
        // The user record carries only the country code of the current locale.
        User user = new User(getResources().getConfiguration().locale.getCountry());
        try {
            if (CreateUserAsyncTask.instance(new UserQueryBuilder()).execute(user).get()) {
                preferenceUtil.setBoolean(ParametersUtil.REGISTER_USER_STATUS, true);
            }
        } catch (Exception ex) {
            // Not registered: tried again on the next start.
        }
    }

    private void checkAdConsent() {
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Only the success callback acts. If the update fails, nothing is stored and no banner is
        // loaded.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                ConsentInformation consentInformation1 = ConsentInformation.getInstance(getApplicationContext());
                if (consentInformation1.isRequestLocationInEeaOrUnknown()) {
                    // user in the EEA or location unknown: banner is not shown here
                    preferenceUtil.setBoolean(ParametersUtil.LOCATION_IN_EU, true);
                } else {
                    preferenceUtil.setBoolean(ParametersUtil.LOCATION_IN_EU, false);
                    AdMobUtil.showBannerAds(getApplicationContext(), adBanner);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });
    }
}

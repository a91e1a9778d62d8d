/*
 * Shows the words of one level. It reads the level number from the intent, builds a list of row
 * indexes, sets the title from a format string and passes the level and the indexes to
 * ViewLevelAdapter. An interstitial and a banner ad start on creation, and the interstitial's
 * listener is dropped when back is pressed.
 */
package com.belrator.fruitplay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belrator.fruitplay.Level.ViewLevelAdapter;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelDetailActivity extends AppCompatActivity {

    @BindView(R.id.lvwLevel)
    ListView lvwLevel;

    @BindView(R.id.tvwLevel)
    TextView tvwLevel;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    private InterstitialAd mFullAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_detail);
        ButterKnife.bind(this);

        mFullAdd = new InterstitialAd(this);
        AdMobUtil.showFullAds2(this, mFullAdd);

        AdMobUtil.showBannerAdsStandard(this, this.adBanner);

        Intent intent = getIntent();
        // Defaults to level 1 when the extra is absent.
        int level = intent.getIntExtra(ParametersUtil.LEVEL, 1);

        List<Integer> indexes = new ArrayList<>();
        // Builds indexes from 0 up to half of NUMBER_WORD_IN_LEVEL, exclusive. With 10 the list is
        // 0 to 4. An odd count rounds down, so 11 also gives 0 to 4.
        for (int i = 0; i < GlobalUtil.NUMBER_WORD_IN_LEVEL / 2; i++) {
            indexes.add(i);
        }

        tvwLevel.setText(String.format(getString(R.string.format_level_detail_title), level));
        tvwLevel.setTypeface(CommonUtil.getAppFont(this));

        ViewLevelAdapter adapter = new ViewLevelAdapter(this, level, indexes);
        lvwLevel.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        if (mFullAdd != null) {
            // Clearing the listener stops the interstitial's callbacks from reaching this screen
            // after the player leaves it.
            this.mFullAdd.setAdListener(null);
        }
        super.onBackPressed();
    }
}

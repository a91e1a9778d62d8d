/*
 * Shows the level list and starts the chosen level. Levels come from LevelManager into a
 * LevelAdapter. A tap runs validate, and only on success plays the menu tap sound and passes the
 * level number and type to PlayingActivity, closing this screen. A banner ad is loaded on
 * creation.
 */
package com.belrator.fruitplay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.belrator.fruitplay.Level.Level;
import com.belrator.fruitplay.Level.LevelAdapter;
import com.belrator.fruitplay.Level.LevelManager;
import com.belrator.fruitplay.Level.LevelStatus;
import com.belrator.fruitplay.Level.LevelType;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.DialogUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;

import java.util.List;

public class LevelActivity extends AppCompatActivity {
    @BindView(R.id.lvwLevel)
    ListView lvwLevel;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        ButterKnife.bind(this);

        AdMobUtil.showBannerAdsStandard(this, this.adBanner);

        List<Level> levels = LevelManager.getLevels(this);
        LevelAdapter adapter = new LevelAdapter(this, levels);
        lvwLevel.setAdapter(adapter);

        lvwLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // The adapter is built from Level objects, so each item at a position casts to
                // Level.
                Level level = (Level) adapter.getItemAtPosition(position);
                if (validate(level)) {
                    MediaUtil mediaUtil = new MediaUtil(getApplicationContext());
                    mediaUtil.tapMenu(v);
                    play(level);
                }
            }
        });
    }

    /**
     * Returns true only when the level may start. Traced cases: level 1 of a type other than B is
     * allowed even when marked LOCK and needs no network. Level 1 of type B marked LOCK gets the
     * lock toast and false. Level 3 marked OPEN passes the lock test, but without an internet
     * connection the network dialog shows and false is returned.
     */
    private boolean validate(Level level) {
        boolean result = false;
        if (!(level.Level <= 1 && !level.Type.equals(LevelType.B)) && level.Status.equals(LevelStatus.LOCK)) {
            // locked level (the first level of type other than "B" is always playable)
            Toast toast = Toast.makeText(LevelActivity.this, getString(R.string.toast_message_level_lock), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (level.Level > 1 && !CommonUtil.isInternetConnected(this)) {
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.showNetworkRequirementDialog();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The same two extras, LEVEL and LEVEL_TYPE, are passed by the result screens when they
     * restart play; finish removes the list from the back stack.
     */
    private void play(Level level) {
        Intent intent = new Intent(LevelActivity.this, PlayingActivity.class);
        intent.putExtra(ParametersUtil.LEVEL, level.Level);
        intent.putExtra(ParametersUtil.LEVEL_TYPE, level.Type);
        startActivity(intent);
        finish();
    }
}

/*
 * Measures the fruit container once and stores its size for later screens. It inflates the playing
 * layout with the outer connect panel hidden, reads the FlowLayout's measured width and height
 * when the window focus changes, writes both to shared preferences and closes itself. MainActivity
 * opens it while the stored width reads 0.
 */
package com.belrator.fruitplay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.fruitplay.Utils.ParametersUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;
import com.wefika.flowlayout.FlowLayout;

public class LayoutSizeActivity extends AppCompatActivity {
    @BindView(R.id.containerFruits)
    FlowLayout containerFruits;

    @BindView(R.id.activity_fruits_connect)
    RelativeLayout activity_fruits_connect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        ButterKnife.bind(this);

        // INVISIBLE, unlike GONE, keeps the panel's space in the layout, so the container is
        // measured in the position it has on the playing screen.
        this.activity_fruits_connect.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus is reported after the first layout pass, so the measured sizes are set by now;
        // hasFocus is not checked, so any focus change stores the sizes.
        int width = this.containerFruits.getMeasuredWidth();
        int height = this.containerFruits.getMeasuredHeight();

        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this);
        preferenceUtil.setInt(ParametersUtil.CONTAINER_FRUIT_WIDTH, width);
        preferenceUtil.setInt(ParametersUtil.CONTAINER_FRUIT_HEIGHT, height);
        // Closing right after the write returns to the screen that opened this one.
        finish();
    }
}

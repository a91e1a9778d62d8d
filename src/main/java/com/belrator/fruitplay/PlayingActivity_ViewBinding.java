/*
 * Fills PlayingActivity's fields with views from its layout, each found by id and checked against
 * its expected class, and empties them again on unbind. One of these views is the FlowLayout that
 * holds the picture grid. Binding from the activity alone searches its window's decor view, so
 * setContentView must come first. Unbinding clears the stored target before the fields, so a
 * repeated call throws instead of clearing twice.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.wefika.flowlayout.FlowLayout;

/**
 * Binds PlayingActivity's speaker, picture grid, time bar, texts and banner.
 */
public class PlayingActivity_ViewBinding implements Unbinder {
  private PlayingActivity target;

  @UiThread
  public PlayingActivity_ViewBinding(PlayingActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayingActivity_ViewBinding(PlayingActivity target, View source) {
    this.target = target;

    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.imgSpeaker, "field 'imgSpeaker'", ImageView.class);
    // PlayerTestBase reads the game's pictures as this container's children, each tagged with its
    // word.
    target.containerFruits = Utils.findRequiredViewAsType(source, R.id.containerFruits, "field 'containerFruits'", FlowLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvwLevel = Utils.findRequiredViewAsType(source, R.id.tvwLevel, "field 'tvwLevel'", TextView.class);
    target.tvwScore = Utils.findRequiredViewAsType(source, R.id.tvwScore, "field 'tvwScore'", TextView.class);
    target.tvwWord = Utils.findRequiredViewAsType(source, R.id.tvwWord, "field 'tvwWord'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, any later unbind hits the check above.
    this.target = null;

    target.imgSpeaker = null;
    target.containerFruits = null;
    target.progressbar = null;
    target.tvwLevel = null;
    target.tvwScore = null;
    target.tvwWord = null;
    target.adBanner = null;
  }
}

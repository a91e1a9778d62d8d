/*
 * Binds MissionCompletedActivity's title, play button and banner fields by id and releases them on
 * unbind. The one-argument constructor searches the activity's decor view. A missing id or a view
 * of another type makes the lookup throw, so the layout must contain all three.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MissionCompletedActivity_ViewBinding implements Unbinder {
  private MissionCompletedActivity target;

  @UiThread
  public MissionCompletedActivity_ViewBinding(MissionCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionCompletedActivity_ViewBinding(MissionCompletedActivity target, View source) {
    this.target = target;

    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind clears target and the three fields; any later call finds target null and
    // throws.
    MissionCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTitle = null;
    target.btnPlay = null;
    target.adBanner = null;
  }
}

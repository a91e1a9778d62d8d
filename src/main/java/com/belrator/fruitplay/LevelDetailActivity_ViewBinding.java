/*
 * Binds LevelDetailActivity's list, title and banner fields by id and nulls them again on unbind.
 * By default the views are searched in the activity's decor view. Each lookup throws when the id
 * is missing or its view is not of the requested type.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class LevelDetailActivity_ViewBinding implements Unbinder {
  private LevelDetailActivity target;

  @UiThread
  public LevelDetailActivity_ViewBinding(LevelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelDetailActivity_ViewBinding(LevelDetailActivity target, View source) {
    this.target = target;

    target.lvwLevel = Utils.findRequiredViewAsType(source, R.id.lvwLevel, "field 'lvwLevel'", ListView.class);
    target.tvwLevel = Utils.findRequiredViewAsType(source, R.id.tvwLevel, "field 'tvwLevel'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so only the first unbind nulls the three fields and any
    // later call throws.
    LevelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvwLevel = null;
    target.tvwLevel = null;
    target.adBanner = null;
  }
}

/*
 * Puts views from MainActivity's layout into its package-visible fields, each looked up by id and
 * checked against its class, and empties those fields again on unbind. The constructor that takes
 * only the activity searches the window's decor view, so the activity's content view has to be set
 * before binding.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Binds MainActivity's three menu items and banner; unbind nulls them and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept so that unbind can tell whether it has already run.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.tvwPlay = Utils.findRequiredViewAsType(source, R.id.tvwPlay, "field 'tvwPlay'", TextView.class);
    target.tvwExit = Utils.findRequiredViewAsType(source, R.id.tvwExit, "field 'tvwExit'", TextView.class);
    target.tvwMoreApps = Utils.findRequiredViewAsType(source, R.id.tvwMoreApps, "field 'tvwMoreApps'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tvwPlay = null;
    target.tvwExit = null;
    target.tvwMoreApps = null;
    target.adBanner = null;
  }
}

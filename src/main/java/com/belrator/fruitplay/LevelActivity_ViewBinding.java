/*
 * Binds LevelActivity's list and banner fields by id and clears them on unbind. Lookups use the
 * decor view unless a source view is given, and they throw when an id is absent or its view is of
 * another type.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.lvwLevel = Utils.findRequiredViewAsType(source, R.id.lvwLevel, "field 'lvwLevel'", ListView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // A binding can be cleared only once; this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvwLevel = null;
    target.adBanner = null;
  }
}

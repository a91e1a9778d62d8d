/*
 * Binds LayoutSizeActivity's two view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, and each binding can be unbound
 * only once.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wefika.flowlayout.FlowLayout;

public class LayoutSizeActivity_ViewBinding implements Unbinder {
  private LayoutSizeActivity target;

  @UiThread
  public LayoutSizeActivity_ViewBinding(LayoutSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayoutSizeActivity_ViewBinding(LayoutSizeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view has
    // another type, so the layout must contain both ids.
    target.containerFruits = Utils.findRequiredViewAsType(source, R.id.containerFruits, "field 'containerFruits'", FlowLayout.class);
    target.activity_fruits_connect = Utils.findRequiredViewAsType(source, R.id.activity_fruits_connect, "field 'activity_fruits_connect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutSizeActivity target = this.target;
    // target is checked and cleared before the views are nulled, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFruits = null;
    target.activity_fruits_connect = null;
  }
}

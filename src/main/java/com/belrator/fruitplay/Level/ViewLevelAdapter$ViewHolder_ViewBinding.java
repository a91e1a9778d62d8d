/*
 * Connects a ViewLevelAdapter.ViewHolder to one inflated detail row. The constructor finds two
 * text views and two image views by id and puts them in the holder, and unbind clears those fields
 * again.
 */
package com.belrator.fruitplay.Level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.fruitplay.R;

public class ViewLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewLevelAdapter.ViewHolder target;

  @UiThread
  public ViewLevelAdapter$ViewHolder_ViewBinding(ViewLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row or the view has another type, so
    // level_detail_item must contain all four views.
    target.tvwWord1 = Utils.findRequiredViewAsType(source, R.id.tvwWord1, "field 'tvwWord1'", TextView.class);
    target.imgWord1 = Utils.findRequiredViewAsType(source, R.id.imgWord1, "field 'imgWord1'", ImageView.class);
    target.tvwWord2 = Utils.findRequiredViewAsType(source, R.id.tvwWord2, "field 'tvwWord2'", TextView.class);
    target.imgWord2 = Utils.findRequiredViewAsType(source, R.id.imgWord2, "field 'imgWord2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLevelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwWord1 = null;
    target.imgWord1 = null;
    target.tvwWord2 = null;
    target.imgWord2 = null;
  }
}

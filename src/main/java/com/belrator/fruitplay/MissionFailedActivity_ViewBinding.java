/*
 * Connects a MissionFailedActivity's view fields to the views in its layout, and later clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each id under a root
 * view and assigns the result to the matching field. unbind drops those references and the stored
 * target, so the activity's views are no longer held through them.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MissionFailedActivity_ViewBinding implements Unbinder {
    private MissionFailedActivity target;

    @UiThread
    public MissionFailedActivity_ViewBinding(MissionFailedActivity target) {
        // With no explicit root, the search runs over the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MissionFailedActivity_ViewBinding(MissionFailedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted string names the field in that error.
        target.tvwWord = Utils.findRequiredViewAsType(source, R.id.tvwWord, "field 'tvwWord'", TextView.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.imgWord = Utils.findRequiredViewAsType(source, R.id.imgWord, "field 'imgWord'", ImageView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionFailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of silently repeating.
        this.target = null;

        target.tvwWord = null;
        target.tvwTitle = null;
        target.imgWord = null;
        target.btnPlay = null;
        target.adBanner = null;
    }
}

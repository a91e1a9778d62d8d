/*
 * Binds MoreAppsActivity's list and ad-banner fields to views found under a root view, and nulls
 * them again in unbind. It follows the same ButterKnife pattern: the decor view is the default
 * root, and only one unbind is allowed.
 */
package com.belrator.fruitplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MoreAppsActivity_ViewBinding implements Unbinder {
    private MoreAppsActivity target;

    @UiThread
    public MoreAppsActivity_ViewBinding(MoreAppsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreAppsActivity_ViewBinding(MoreAppsActivity target, View source) {
        this.target = target;

        target.lvwMoreApps = Utils.findRequiredViewAsType(source, R.id.lvwMoreApps, "field 'lvwMoreApps'", ListView.class);
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adBanner'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreAppsActivity target = this.target;
        // A null target means unbind has already run, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvwMoreApps = null;
        target.adBanner = null;
    }
}

/*
 * Butter Knife binding for RewardsActivity. After the superclass binds its own views, it finds the
 * tab layout and the pager in the given view and assigns them to the activity's fields. unbind
 * clears those fields and throws if called a second time.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RewardsActivity_ViewBinding extends DefaultActivity_ViewBinding {
    private RewardsActivity target;

    @UiThread
    public RewardsActivity_ViewBinding(RewardsActivity target) {
        // With no explicit view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.tabsRewards = Utils.findRequiredViewAsType(source, R.id.tabsRewards, "field 'tabsRewards'", TabLayout.class);
        target.pagerRewards = Utils.findRequiredViewAsType(source, R.id.pagerRewards, "field 'pagerRewards'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RewardsActivity target = this.target;
        // target is nulled below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabsRewards = null;
        target.pagerRewards = null;

        super.unbind();
    }
}

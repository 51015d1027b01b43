/*
 * Connects the fragment's @BindView fields to views in the inflated layout and clears them again,
 * following the ButterKnife binding pattern.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class TrustedNetworkFragment_ViewBinding implements Unbinder {

    private TrustedNetworkFragment target;

    /**
     * Looks up each view by id in source; a missing id or a wrong type throws, naming the field in
     * the message. The swipe layout id comes from the passenger R class.
     */
    @UiThread
    public TrustedNetworkFragment_ViewBinding(TrustedNetworkFragment target, View source) {
        this.target = target;

        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.lblCount = Utils.findRequiredViewAsType(source, R.id.lblCount, "field 'lblCount'", TextView.class);
        target.rvTrustedUsers = Utils.findRequiredViewAsType(source, R.id.rvTrustedUsers, "field 'rvTrustedUsers'", RecyclerView.class);
        target.viewEmptyTrustedNetwork = Utils.findRequiredView(source, R.id.viewEmptyTrustedNetwork, "field 'viewEmptyTrustedNetwork'");
        target.swpLayout = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrustedNetworkFragment target = this.target;
        // A second unbind fails fast instead of silently clearing the fields again; afterwards all
        // of the fragment's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.lblCount = null;
        target.rvTrustedUsers = null;
        target.viewEmptyTrustedNetwork = null;
        target.swpLayout = null;
    }

}

/*
 * Binds MainMapActivity's layout views to its fields and routes their clicks to its onClick, then
 * undoes both in unbind. The two-argument constructor first lets DefaultActivity_ViewBinding bind
 * its own views, then looks up each required view in source, casting where the activity field has
 * a narrower type, and sets a DebouncingOnClickListener on the clickable ones. Each clickable view
 * is also kept in a private Click field so unbind can detach its listener. unbind may run only
 * once: it nulls the activity fields, removes every listener, drops its own references, then calls
 * super.unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class MainMapActivity_ViewBinding extends DefaultActivity_ViewBinding {
    /**
     * One field per view that gets a click listener; unbind needs these because
     * btnNoGpsSearchPlace has no activity field at all, and the activity fields are already null
     * by the time listeners are removed.
     */
    private View btnCurrentLocationClick;
    private View btnEditDropoffClick;
    private View btnEditPickupClick;
    private View btnNoGpsSearchPlaceClick;
    private View btnSearchDropoffClick;
    private View btnSearchPickupClick;
    private View btnSetDropoffClick;
    private View btnSetPickupClick;
    private View imageViewEditClick;
    /**
     * The bound activity; unbind sets it to null and then treats any further call as an error.
     */
    private MainMapActivity target;
    private View txtReferencePointClick;
    private View viewDropoffClick;
    private View viewNoGpsClick;
    private View viewPickupClick;

    @UiThread
    public MainMapActivity_ViewBinding(MainMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainMapActivity_ViewBinding(MainMapActivity target, View source) {
        // The superclass binds its views first; target is stored afterwards so unbind can tell
        // whether it has already run.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a DrawerLayout, so
        // a layout without it fails here instead of leaving a null field.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // viewPickup is a plain View, so no cast is needed; the same instance goes into both the
        // activity field and viewPickupClick.
        View view = Utils.findRequiredView(source, R.id.viewPickup, "field 'viewPickup' and method 'onClick'");
        target.viewPickup = view;
        this.viewPickupClick = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not run onClick twice; every listener here calls the same target.onClick, which
        // must tell views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewDropoff, "field 'viewDropoff' and method 'onClick'");
        target.viewDropoff = view;
        this.viewDropoffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLineSeparator = Utils.findRequiredView(source, R.id.viewLineSeparator, "field 'viewLineSeparator'");
        target.progressPickup = Utils.findRequiredViewAsType(source, R.id.progressPickup, "field 'progressPickup'", ProgressBar.class);
        target.txtPickupAddress = Utils.findRequiredViewAsType(source, R.id.txtPickupAddress, "field 'txtPickupAddress'", TextView.class);
        // Two steps: findRequiredView gets the raw view for the listener field, and castView
        // checks it is an ImageView before it is stored in the activity.
        view = Utils.findRequiredView(source, R.id.btnSearchPickup, "field 'btnSearchPickup' and method 'onClick'");
        target.btnSearchPickup = Utils.castView(view, R.id.btnSearchPickup, "field 'btnSearchPickup'", ImageView.class);
        this.btnSearchPickupClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEditPickup, "field 'btnEditPickup' and method 'onClick'");
        target.btnEditPickup = Utils.castView(view, R.id.btnEditPickup, "field 'btnEditPickup'", ImageView.class);
        this.btnEditPickupClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressDropoff = Utils.findRequiredViewAsType(source, R.id.progressDropoff, "field 'progressDropoff'", ProgressBar.class);
        target.txtDropoffAddress = Utils.findRequiredViewAsType(source, R.id.txtDropoffAddress, "field 'txtDropoffAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSearchDropoff, "field 'btnSearchDropoff' and method 'onClick'");
        target.btnSearchDropoff = Utils.castView(view, R.id.btnSearchDropoff, "field 'btnSearchDropoff'", ImageView.class);
        this.btnSearchDropoffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEditDropoff, "field 'btnEditDropoff' and method 'onClick'");
        target.btnEditDropoff = Utils.castView(view, R.id.btnEditDropoff, "field 'btnEditDropoff'", ImageView.class);
        this.btnEditDropoffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewMarginTop = Utils.findRequiredView(source, R.id.viewMarginTop, "field 'viewMarginTop'");
        target.imgPickupCursor = Utils.findRequiredViewAsType(source, R.id.imgPickupCursor, "field 'imgPickupCursor'", ImageView.class);
        target.imgDropoffCursor = Utils.findRequiredViewAsType(source, R.id.imgDropoffCursor, "field 'imgDropoffCursor'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSetPickup, "field 'btnSetPickup' and method 'onClick'");
        target.btnSetPickup = Utils.castView(view, R.id.btnSetPickup, "field 'btnSetPickup'", Button.class);
        this.btnSetPickupClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSetDropoff, "field 'btnSetDropoff' and method 'onClick'");
        target.btnSetDropoff = Utils.castView(view, R.id.btnSetDropoff, "field 'btnSetDropoff'", Button.class);
        this.btnSetDropoffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewReferencePoint and, below, txtCounter are bound without listeners, so taps on them
        // never reach onClick.
        target.viewReferencePoint = Utils.findRequiredView(source, R.id.viewReferencePoint, "field 'viewReferencePoint'");
        view = Utils.findRequiredView(source, R.id.txtReferencePoint, "field 'txtReferencePoint' and method 'onClick'");
        // txtReferencePoint is an EditText yet still routed to onClick, so tapping the text field
        // also reaches the activity's click handling.
        target.txtReferencePoint = Utils.castView(view, R.id.txtReferencePoint, "field 'txtReferencePoint'", EditText.class);
        this.txtReferencePointClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onClick'");
        target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
        this.imageViewEditClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCurrentLocation, "field 'btnCurrentLocation' and method 'onClick'");
        target.btnCurrentLocation = Utils.castView(view, R.id.btnCurrentLocation, "field 'btnCurrentLocation'", ImageView.class);
        this.btnCurrentLocationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewNoGps, "field 'viewNoGps' and method 'onClick'");
        target.viewNoGps = view;
        this.viewNoGpsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnNoGpsSearchPlace gets only a click handler and no activity field; its view lives in
        // btnNoGpsSearchPlaceClick alone, so that is the only place unbind can clear it.
        view = Utils.findRequiredView(source, R.id.btnNoGpsSearchPlace, "method 'onClick'");
        this.btnNoGpsSearchPlaceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call because target is null after the first;
     * this.target is cleared before anything else, so the guard holds even if a later step throws.
     */
    public void unbind() {
        MainMapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears every activity field set in the constructor so the activity no longer references
        // the views through them.
        target.drawerLayout = null;
        target.viewPickup = null;
        target.viewDropoff = null;
        target.viewLineSeparator = null;
        target.progressPickup = null;
        target.txtPickupAddress = null;
        target.btnSearchPickup = null;
        target.btnEditPickup = null;
        target.progressDropoff = null;
        target.txtDropoffAddress = null;
        target.btnSearchDropoff = null;
        target.btnEditDropoff = null;
        target.viewMarginTop = null;
        target.imgPickupCursor = null;
        target.imgDropoffCursor = null;
        target.btnSetPickup = null;
        target.btnSetDropoff = null;
        target.viewReferencePoint = null;
        target.txtReferencePoint = null;
        target.txtCounter = null;
        target.imageViewEdit = null;
        target.btnCurrentLocation = null;
        target.viewNoGps = null;
        // Each listener is removed before its view reference is dropped; the anonymous listeners
        // capture target, so one left attached would keep the activity reachable from its view.
        this.viewPickupClick.setOnClickListener(null);
        this.viewPickupClick = null;
        this.viewDropoffClick.setOnClickListener(null);
        this.viewDropoffClick = null;
        this.btnSearchPickupClick.setOnClickListener(null);
        this.btnSearchPickupClick = null;
        this.btnEditPickupClick.setOnClickListener(null);
        this.btnEditPickupClick = null;
        this.btnSearchDropoffClick.setOnClickListener(null);
        this.btnSearchDropoffClick = null;
        this.btnEditDropoffClick.setOnClickListener(null);
        this.btnEditDropoffClick = null;
        this.btnSetPickupClick.setOnClickListener(null);
        this.btnSetPickupClick = null;
        this.btnSetDropoffClick.setOnClickListener(null);
        this.btnSetDropoffClick = null;
        this.txtReferencePointClick.setOnClickListener(null);
        this.txtReferencePointClick = null;
        this.imageViewEditClick.setOnClickListener(null);
        this.imageViewEditClick = null;
        this.btnCurrentLocationClick.setOnClickListener(null);
        this.btnCurrentLocationClick = null;
        this.viewNoGpsClick.setOnClickListener(null);
        this.viewNoGpsClick = null;
        this.btnNoGpsSearchPlaceClick.setOnClickListener(null);
        this.btnNoGpsSearchPlaceClick = null;
        // The superclass unbinds last, the reverse of the constructor, where it bound first.
        super.unbind();
    }
}

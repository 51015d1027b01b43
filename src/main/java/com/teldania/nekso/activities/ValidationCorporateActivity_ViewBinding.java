/*
 * Attaches the layout's views, colours and click handlers to the fields of a
 * ValidationCorporateActivity, and detaches them again. The constructors look up each view by id
 * inside a source view, store it in the target's fields and lists, and send clicks from the three
 * buttons to target.onClick. unbind reverses this and may run only once for each binding.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ValidationCorporateActivity_ViewBinding extends DefaultActivity_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null and uses it to detect a second call.
     */
    private ValidationCorporateActivity target;

    /**
     * The three buttons are kept here so unbind can remove their click listeners.
     */
    private View btnAcceptView;
    private View btnCloseView;
    private View btnCancelView;

    @UiThread
    public ValidationCorporateActivity_ViewBinding(final ValidationCorporateActivity target) {
        // With no source given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValidationCorporateActivity_ViewBinding(final ValidationCorporateActivity target, final View source) {
        // Base-class bindings are made first, then this class's fields.
        super(target, source);

        this.target = target;

        // Each required lookup fails if the id is missing from the source or the view has a
        // different type.
        target.progressBar =
            Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        target.txtCorporateEmail =
            Utils.findRequiredViewAsType(source, R.id.txtCorporateEmail, "field 'txtCorporateEmail'", EditText.class);

        target.lblErrorCode =
            Utils.findRequiredViewAsType(source, R.id.lblErrorCode, "field 'lblErrorCode'", TextView.class);

        target.viewCode =
            Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");

        View view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
        btnAcceptView = view;
        // Clicks go through a debouncing listener and then to the activity's onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(final View view) { target.onClick(view); }});

        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(final View view) { target.onClick(view); }});

        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(final View view) { target.onClick(view); }});

        // The list order here sets the order of digit input and focus, and the order in which
        // getInputCode joins the digits.
        target.txtDigits = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'txtDigits'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtTwo, "field 'txtDigits'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtDigits'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtFour, "field 'txtDigits'", EditText.class));

        // The digit fields are the same view objects as in txtDigits, so enabling or disabling
        // inputs also affects them.
        target.inputs = Utils.listOf(
                Utils.findRequiredView(source, R.id.txtOne, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.txtTwo, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.txtThree, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.txtFour, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.btnAccept, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.btnClose, "field 'inputs'"),
                Utils.findRequiredView(source, R.id.btnCancel, "field 'inputs'"));

        target.viewSeparators = Utils.listOf(
                Utils.findRequiredView(source, R.id.viewSeparator1, "field 'viewSeparators'"),
                Utils.findRequiredView(source, R.id.viewSeparator2, "field 'viewSeparators'"),
                Utils.findRequiredView(source, R.id.viewSeparator3, "field 'viewSeparators'"));

        // Colours are resolved against the source view's context so they follow its theme.
        final Context context = source.getContext();
        target.colorPink = ContextCompat.getColor(context, R.color.Dropoff);
        target.colorGrey = ContextCompat.getColor(context, R.color.Grey);
    }

    @Override
    public void unbind() {
        final ValidationCorporateActivity target = this.target;

        // Calling unbind a second time ends here with IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before anything else, so even a partial unbind cannot be run
        // again.
        this.target = null;

        target.progressBar = null;
        target.txtCorporateEmail = null;
        target.lblErrorCode = null;
        target.viewCode = null;
        target.txtDigits = null;
        target.inputs = null;
        target.viewSeparators = null;

        // Listeners are removed so the buttons no longer reference the activity.
        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;

        // The base class's bindings are released after this class's own.
        super.unbind();
    }
}

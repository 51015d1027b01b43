package com.teldania.nekso;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.teldania.nekso.business.BusinessDelegate;
import com.teldania.nekso.business.DefaultBusinessDelegate;

import rx.functions.Func1;

public interface Constants {

    /**
     * Created on first use, after NeksoApplication.onCreate has set the application context.
     */
    BusinessDelegate<Bitmap> BUSINESS_DELEGATE = new DefaultBusinessDelegate();

    /**
     * Colours the text of the view (a TextView) as valid or invalid and passes the flag on, so it
     * can sit inside a map chain.
     */
    Func1<Pair<Boolean, ? extends View>, Boolean> applyColor = valid -> {
        ((TextView) valid.second).setTextColor(ContextCompat.getColor(valid.second.getContext(),
                valid.first ? R.color.Black : R.color.Dropoff));

        return valid.first;
    };
}

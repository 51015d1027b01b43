/*
 * Passes each received broadcast's context and intent, unchanged, to up to two analytics
 * receivers. Adjust's receiver gets it only when both the passenger flavor check and Adjust's
 * enabled flag pass; Google Analytics' campaign receiver gets it in every case.
 */
package com.teldania.nekso.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustReferrerReceiver;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(InstallReceiver.this, "onReceive("+intent+")...");
        // Forward the install referrer to Adjust analytics
        if (Functions.isPassengerFlavor() && Adjust.isEnabled()) {
            // A new receiver instance is made for each broadcast.
            new AdjustReferrerReceiver().onReceive(context, intent);
        }
        // Forward the install referrer to Google Analytics
        new CampaignTrackingReceiver().onReceive(context, intent);
    }

}

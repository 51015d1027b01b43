// Stand-in for Google Play services' GcmReceiver: passes a GCM message broadcast on to the app's service that
// handles com.google.android.c2dm.intent.RECEIVE.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class GcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent).setComponent(null).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info != null)
            context.startService(service.setClassName(context, info.serviceInfo.name));
    }
}

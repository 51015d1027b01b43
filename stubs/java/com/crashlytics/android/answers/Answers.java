// Stand-in for Crashlytics' Answers: the usage-statistics kit; the app sends it no events.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}

package com.teldania.nekso;

import android.app.Application;

/**
 * Base of the app's Application.
 */
public abstract class BaseApplication extends Application {
}

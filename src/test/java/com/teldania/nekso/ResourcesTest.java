package com.teldania.nekso;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The build chain: aapt links the resources, R is compiled and Robolectric reads them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appNameComesFromTheLinkedResources() {
        assertEquals("Nekso", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}

package com.teldania.nekso;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app under Robolectric against the local server of stubs/server, which lives once per JVM
 * outside the sandboxes. Its ports come from nekso.server.http / nekso.server.mqtt, and the app's
 * server settings are pointed at them.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        String http = "http://127.0.0.1:" + Integer.getInteger("nekso.server.http", 8089) + "/";
        System.setProperty("nekso.api.url", http + "api/");
        System.setProperty("nekso.maps.url", http + "maps/api/");
        System.setProperty("nekso.gateway.url", http + "gateway/");
        System.setProperty("nekso.google.url", http + "google/");
        System.setProperty("nekso.facebook.url", http + "facebook/");
        System.setProperty("nekso.mercadopago.url", http + "mercadopago/");
        System.setProperty("nekso.mqtt.uri", "tcp://127.0.0.1:" + Integer.getInteger("nekso.server.mqtt", 1883));
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.teldania.nekso.server")
                .build();
    }
}

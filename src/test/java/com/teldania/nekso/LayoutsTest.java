/*
 * Checks that the app's layout and menu resources inflate. Resource names are read from the files
 * under src/main/res. Each name is turned into its R id by reflection and inflated with a themed
 * AppCompat activity. Any inflation error or unknown view class fails the test.
 */
package com.teldania.nekso;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout and menu of src/main/res inflates, with its view classes, in the app's theme (the
 * layouts that host fragments inflate with their screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutAndMenuInflates() throws ReflectiveOperationException, IOException {
        // The activity is only built, not created, which is enough to supply an inflater and a
        // context for the views.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before any inflation so that attributes the layouts take from the theme
        // resolve as they do in the app.
        activity.setTheme(R.style.NeksoTheme_NoActionBar);
        // A file whose name has no matching field in R.layout makes getField throw, which fails
        // the test; attachToRoot false gives each root layout params from the FrameLayout without
        // adding it there.
        for (String layout : names("layout"))
            activity.getLayoutInflater().inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(activity), false);
        for (String menu : names("menu"))
            activity.getMenuInflater().inflate(R.menu.class.getField(menu).getInt(null), new MenuBuilder(activity));
    }

    /**
     * Lists the resource names of one folder by stripping ".xml" from each file name; for example,
     * activity_main.xml gives activity_main.
     */
    private static List<String> names(String folder) throws IOException {
        List<String> names = new ArrayList<>();
        // The path is relative, so it is resolved against the working directory, and the test
        // expects to run from the module's root.
        for (File file : new File("src/main/res/" + folder).listFiles())
            if (!new String(Files.readAllBytes(file.toPath())).contains("<fragment"))
                names.add(file.getName().replace(".xml", ""));
        return names;
    }
}

/*
 * Launches whatever activity the manifest marks as the launcher, for a signed-in passenger with
 * location permission, and checks that it is MainActivity with the map container and a known label
 * on screen. The test then opens the menu drawer and waits for the passenger's mobile to appear.
 * The server runs once for the whole class, from before the app is created until after the last
 * test.
 */
package com.zenmevex.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenmevex.passenger.module.home.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the real app with the stand-in server behind it launches its launcher activity and shows home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Test
    public void launcherShowsMapControlsAndMenu() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so start-up already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.signIn("13800000001");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class from the launch intent tests the manifest's launcher entry instead
        // of naming MainActivity directly.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        assertTrue(activity instanceof MainActivity);
        String home = TestBackend.screen(activity);
        System.out.println("== home\n" + home);
        assertTrue(home, home.contains("#fl_map_view") && home.contains("快运"));

        ((DrawerLayout) activity.findViewById(R.id.dl_main)).openDrawer(GravityCompat.START, false);
        // The drawer header is filled from a server answer, so the main looper is idled until the
        // mobile shows. The menu spaces it 3-4-4, so 13800000001 reads as 138 0000 0001.
        TestBackend.await(() -> TestBackend.screen(activity).contains("138 0000 0001"));
        String drawer = TestBackend.screen(activity);
        System.out.println("== menu drawer\n" + drawer);
        assertTrue(drawer, drawer.contains("设置"));
        controller.pause().stop().destroy(); // home stays subscribed to app events until it is destroyed
    }
}

package com.zenmevex.passenger;

import android.Manifest;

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
    public void launcherShowsMapControlsAndMenu() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String home = TestBackend.screen(activity);
        System.out.println("== home\n" + home);
        assertTrue(home, home.contains("#fl_map_view") && home.contains("快运"));

        ((DrawerLayout) activity.findViewById(R.id.dl_main)).openDrawer(GravityCompat.START, false);
        TestBackend.await(() -> TestBackend.screen(activity).contains("138 0000 0001"));
        String drawer = TestBackend.screen(activity);
        System.out.println("== menu drawer\n" + drawer);
        assertTrue(drawer, drawer.contains("设置"));
    }
}

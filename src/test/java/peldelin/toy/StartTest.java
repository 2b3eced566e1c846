/*
 * Starts the app through Host and checks that the splash screen is still shown 1950 ms after the
 * test's start, but has been replaced by IcameraMain and destroyed by 2050 ms.
 */
package peldelin.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheCameraScreenAfterTwoSecondsAndCloses() {
        long started = SystemClock.uptimeMillis();
        Host host = Host.start();
        Activity splash = host.current();
        assertEquals(SplashActivity.class, splash.getClass());

        // Measured from started, so the time spent inside Host.start counts toward the 1950 ms.
        host.advance(Duration.ofMillis(started + 1950 - SystemClock.uptimeMillis()));
        assertEquals(SplashActivity.class, host.current().getClass());

        host.advance(Duration.ofMillis(100));
        assertEquals(IcameraMain.class, host.current().getClass());
        assertTrue(splash.isDestroyed());
    }
}

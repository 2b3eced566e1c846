package peldelin.toy;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from its launcher activity, lets the splash's 2 s pass, prints the
 * activity now shown and writes a PNG of its window to target/start.png. Surefire's default
 * includes skip this class; the README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host host = Host.start();
        host.advance(Duration.ofSeconds(2));
        Activity shown = host.current();
        assertNotNull("the app closed", shown);
        System.out.println("Shown: " + shown.getClass().getName());
        System.out.println("Window: " + host.screenshot(new File("target/start.png")).getAbsolutePath());
    }
}

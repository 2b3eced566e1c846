/*
 * Checks the native image routines that OpenCV wraps: loading a source, the nine-argument colour
 * filter, masked point smoothing and the prepare calls. Each test loads a picture with
 * setSourceImage or setSourceImage2 and runs one routine on the shared cv instance. It then reads
 * the outcome through result(), which decodes the PNG from getSourceImage and checks its size.
 * Because cv keeps the loaded source between calls, every test loads a picture before it filters,
 * and release leaves getSourceImage empty.
 */
package peldelin.toy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the native library that every editing job rests on. */
@RunWith(RobolectricTestRunner.class)
public class NativeRulesTest {
    /**
     * Fixed size for every picture; result() asserts the decoded PNG keeps it, so a routine that
     * resized or cropped would fail there.
     */
    private static final int W = 48;
    private static final int H = 32;

    private final OpenCV cv = new OpenCV();

    /** Colours that change every few pixels, so any filter leaves a mark. */
    private static int[] picture(int seed) {
        int[] px = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Red steps by 37 per column, green mixes both axes, and blue flips between 20 and
                // 220 in 4x4 blocks; with seed 0, (0,0) is rgb(0,0,20) and (4,0) is
                // rgb(148,44,220).
                px[y * W + x] = Color.rgb((x * 37 + seed) % 256, (y * 53 + x * 11) % 256, ((x / 4 + y / 4) % 2) * 200 + 20);
            }
        }
        return px;
    }

    private int[] result() {
        byte[] png = cv.getSourceImage();
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(W, bitmap.getWidth());
        assertEquals(H, bitmap.getHeight());
        return EditJobsTest.pixels(bitmap);
    }

    private int[] filtered(int[] source, int... args) {
        cv.setSourceImage(source, W, H);
        // The nine ints go through in order; 50, 100, 100 followed by zeros is the setting the
        // first test expects to leave the picture unchanged.
        cv.ColorBGRSatuCon(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
        return result();
    }

    @Test
    public void loadingAndTheDefaultsGiveTheSourceBackAndReleaseFreesIt() {
        int[] source = picture(0);
        assertTrue(cv.setSourceImage(source, W, H));
        assertArrayEquals(source, result());
        assertArrayEquals(source, filtered(source, 50, 100, 100, 0, 0, 0, 0, 0, 0));
        // A fifth argument of 1 with 50, 50, 50 in the last three is expected to be a curve that
        // changes nothing.
        assertArrayEquals("a neutral tone curve", source, filtered(source, 50, 100, 100, 0, 1, 0, 50, 50, 50));
        cv.release();
        assertEquals(0, cv.getSourceImage().length);
    }

    @Test
    public void eachLevelAndKeyChangesTheResultFromTheSource() {
        int[] source = picture(0);
        // 21 slots: keys 1 to 9 in the fourth argument fill 0 to 8, keys 1 to 8 in the sixth fill
        // 9 to 16, and single level or curve changes fill 17 to 20.
        int[][] settings = new int[9 + 8 + 4][];
        for (int key = 1; key <= 9; key++) {
            settings[key - 1] = new int[] {50, 100, 100, key, 0, 0, 0, 0, 0};
        }
        for (int key = 1; key <= 8; key++) {
            // Offset 8 places key 1 at index 9 and key 8 at index 16, just after the first loop's
            // last slot.
            settings[8 + key] = new int[] {50, 100, 100, 0, 0, key, 0, 0, 0};
        }
        settings[17] = new int[] {80, 100, 100, 0, 0, 0, 0, 0, 0};
        settings[18] = new int[] {50, 140, 100, 0, 0, 0, 0, 0, 0};
        settings[19] = new int[] {50, 100, 70, 0, 0, 0, 0, 0, 0};
        settings[20] = new int[] {50, 100, 100, 0, 1, 0, 61, 68, 0};
        for (int[] s : settings) {
            int[] once = filtered(source, s);
            assertFalse(Arrays.toString(s), Arrays.equals(source, once));
            // made from the source each time, never from the previous result
            cv.ColorBGRSatuCon(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8]);
            assertArrayEquals(Arrays.toString(s), once, result());
        }
    }

    @Test
    public void levelsMoveTheWayTheirNamesSay() {
        int[] source = picture(0);
        // Pixel 5 is (5,0), whose source is rgb(185,55,220); a first argument of 0 must make it
        // grey, with equal channels.
        int grey = filtered(source, 0, 100, 100, 0, 0, 0, 0, 0, 0)[5];
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        int dark = Color.rgb(60, 60, 60);
        int light = Color.rgb(200, 200, 200);
        int[] pair = new int[W * H];
        Arrays.fill(pair, dark);
        pair[1] = light;
        // One light pixel at index 1 among dark ones; 160 in the second argument must push the two
        // further apart and 40 must pull them together.
        int[] steeper = filtered(pair, 50, 160, 100, 0, 0, 0, 0, 0, 0);
        assertTrue(Color.red(steeper[0]) < 60 && Color.red(steeper[1]) > 200);
        int[] flatter = filtered(pair, 50, 40, 100, 0, 0, 0, 0, 0, 0);
        assertTrue(Color.red(flatter[0]) > 60 && Color.red(flatter[1]) < 200);
        // The third argument moves the dark value up at 150 and down at 50.
        assertTrue(Color.red(filtered(pair, 50, 100, 150, 0, 0, 0, 0, 0, 0)[0]) > 60);
        assertTrue(Color.red(filtered(pair, 50, 100, 50, 0, 0, 0, 0, 0, 0)[0]) < 60);
    }

    @Test
    public void pointSmoothChangesOnlyWhereTheMaskIsWhite() {
        int[] source = picture(0);
        int[] mask = new int[W * H];
        for (int i = 0; i < mask.length; i++) {
            // The left half, columns 0 to 23, is white and may change; the right half must stay
            // exactly as the source.
            mask[i] = i % W < W / 2 ? Color.WHITE : Color.BLACK;
        }
        for (int k : new int[] {3, 5, 7}) {
            cv.setSourceImage2(source, mask, W, H);
            cv.PointSmooth(k);
            int[] out = result();
            int changed = 0;
            for (int i = 0; i < out.length; i++) {
                if (i % W >= W / 2) {
                    assertEquals("k " + k + " at " + i, source[i], out[i]);
                } else if (out[i] != source[i]) {
                    changed++;
                }
            }
            // More than 384 of the 768 white-masked pixels must differ, so the smoothing reaches
            // most of them.
            assertTrue("k " + k, changed > W * H / 4);
        }
    }

    @Test
    public void preparedCopiesServeTheirKernelAndGoWithANewSource() {
        int[] mask = new int[W * H];
        Arrays.fill(mask, Color.WHITE);
        int[] other = picture(90);
        // Sized 8 so that k indexes it directly; only slots 3, 5 and 7 are filled.
        int[][] fresh = new int[8][];
        for (int k : new int[] {3, 5, 7}) {
            cv.setSourceImage2(other, mask, W, H);
            cv.PointSmooth(k);
            fresh[k] = result();
        }
        // MyAsyncTask's order: 1, 2, 0
        cv.setSourceImage2(other, mask, W, H);
        cv.prepare1();
        cv.prepare2();
        cv.prepare0();
        for (int k : new int[] {3, 5, 7}) {
            cv.PointSmooth(k);
            assertArrayEquals("k " + k, fresh[k], result());
        }
        // copies prepared from one photo must not smooth the next one
        cv.setSourceImage(picture(0), W, H);
        // A copy prepared from picture(0) stays behind; after the new source loads, smoothing with
        // k 3 must match the fresh result for other.
        cv.prepare1();
        cv.setSourceImage2(other, mask, W, H);
        cv.PointSmooth(3);
        assertArrayEquals(fresh[3], result());
    }
}

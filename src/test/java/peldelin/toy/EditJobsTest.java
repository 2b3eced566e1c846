/*
 * Takes the app through Host to the edit screen and checks its editing jobs: the focus bar, the
 * palette's stacked colour layers, the contrast, brightness and vividness bars, the four effect
 * lists, blur level cycling, paint, erase and smoothing preview, and the reset and home buttons
 * that bring the photo back. Expected pixels come either from IcameraMain.takenbitmap, the photo
 * in memory, or from running the native filter in OpenCV on it directly with the same levels, so a
 * screen's output must match exactly. Views are found by id or by the words they show, and seek
 * bars are driven through their listener the way a touch would drive them.
 */
package peldelin.toy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowSeekBar;

/** The editing jobs on the edit screen and the screens it opens, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EditJobsTest {
    /**
     * Copies every pixel as an ARGB int, row by row with a stride equal to the width, so bitmaps
     * of one size compare with assertArrayEquals; a 640x480 bitmap gives 307 200 ints.
     */
    static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    /**
     * Reads the words a TextView on the screen in front shows; palette slot labels are trimmed by
     * callers before comparing.
     */
    private static String text(Host host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** Drags a seek bar to a value and lets go, as a finger does. */
    private static void drag(Host host, int id, int value) {
        // The listener is taken from the Robolectric shadow because the bar has no getter for it.
        SeekBar bar = host.current().findViewById(id);
        SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) Shadow.extract(bar)).getOnSeekBarChangeListener();
        // The start, set and stop calls go in this order so the app sees a complete drag;
        // rendering happens on release, and settle runs whatever work that queues.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
        host.settle();
    }

    /** What the native filter makes of the taken photo with these levels and no keys. */
    private static int[] rendered(int satu, int contrast, int bright) {
        // Feeds the photo's pixels to the native filter, applies ColorBGRSatuCon with the given
        // levels followed by six zeros, and decodes the PNG bytes it returns back into pixels.
        Bitmap photo = IcameraMain.takenbitmap;
        OpenCV cv = new OpenCV();
        cv.setSourceImage(pixels(photo), photo.getWidth(), photo.getHeight());
        cv.ColorBGRSatuCon(satu, contrast, bright, 0, 0, 0, 0, 0, 0);
        byte[] png = cv.getSourceImage();
        return pixels(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    private static void touch(View view, int action, float x, float y) {
        // Coordinates are in the view's own space; down time, event time and meta state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void editScreenOpensWithThePhotoTheFinishedProgressAndTheFocusBar() {
        Host host = Host.atEditScreen();
        // The edit screen shows the very bitmap held in takenbitmap.
        assertSame(IcameraMain.takenbitmap, host.shown(R.id.smooth5));
        // The latest dialog is the loading progress dialog; the message at 3/3 together with its
        // hidden state shows that loading finished and was dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        ShadowProgressDialog shadow = Shadow.extract(progress);
        assertEquals("loading...\t\t3/3", shadow.getMessage().toString());
        assertFalse(progress.isShowing());

        // The focus bar runs from 0 to 100 and starts at 40.
        SeekBar bar = host.current().findViewById(R.id.seekbar401);
        assertEquals(100, bar.getMax());
        assertEquals(40, bar.getProgress());
        // Moving the bar to 60 draws a focus preview: the point 30 pixels right of (320, 240), the
        // centre of a 640x480 photo, turns white, although the photo itself is not white there.
        bar.setProgress(60);
        Bitmap focus = host.shown(R.id.smooth5);
        assertEquals(Color.WHITE, focus.getPixel(320 + 30, 240));
        assertNotEquals(Color.WHITE, IcameraMain.takenbitmap.getPixel(320 + 30, 240));
        ((ShadowSeekBar) Shadow.extract(bar)).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Releasing the bar puts the photo object itself back on the view.
        assertSame(IcameraMain.takenbitmap, host.shown(R.id.smooth5));
    }

    @Test
    public void paletteStacksUpToFourLabelledLayersAndTheFifthPressRebuilds() {
        Host host = Host.atEditScreen();
        host.press("Color");
        // With no layer yet, the palette shows exactly the photo's pixels.
        int[] base = pixels(host.shown(R.id.brightmain));
        assertArrayEquals(pixels(IcameraMain.takenbitmap), base);

        int[] swatches = {R.id.bright1, R.id.bright2, R.id.bright3, R.id.bright4, R.id.bright5, R.id.bright6,
                R.id.bright7, R.id.bright8, R.id.bright9, R.id.bright10};
        String[] names = {"black", "blue", "mint", "viridi", "green", "lemon", "khaki", "brown", "berry", "red"};
        int[] marks = {R.drawable.showb, R.drawable.showg, R.drawable.showem, R.drawable.showe, R.drawable.showa,
                R.drawable.showf, R.drawable.showi, R.drawable.showv, R.drawable.showj, R.drawable.showc};
        int[] slots = {R.id.textpalet1, R.id.textpalet2, R.id.textpalet3, R.id.textpalet4};
        int[] slotImages = {R.id.palet1, R.id.palet2, R.id.palet3, R.id.palet4};
        // four layers from swatches 1-4, a rebuild, 5-8, a rebuild, then 9 and 10
        int[] presses = {0, 1, 2, 3, 4, 4, 5, 6, 7, 8, 8, 9};
        // count is the number of filled slots, from 0 to 4; at 4 the next press rebuilds whatever
        // swatch it is, so presses repeats indexes 4 and 8: the first press of each is spent on
        // the rebuild and the second fills slot 1.
        int count = 0;
        int[] before = base;
        for (int swatch : presses) {
            host.click(swatches[swatch]);
            int[] now = pixels(host.shown(R.id.brightmain));
            // A rebuild shows the base picture and labels every slot "n.none"; before becomes that
            // picture, so the next layer is compared with the base.
            if (count == 4) {
                count = 0;
                assertArrayEquals(base, now);
                for (int i = 0; i < 4; i++) {
                    assertEquals((i + 1) + ".none", text(host, slots[i]).trim());
                }
                before = now;
                continue;
            }
            // Every layer press must change the picture and label slot count+1 with the swatch's
            // name; the first press of swatch 0, for example, gives "1.black" in textpalet1.
            assertFalse(names[swatch], Arrays.equals(before, now));
            assertEquals((count + 1) + "." + names[swatch], text(host, slots[count]).trim());
            // The slot image must show the swatch's own mark drawable, compared at its pixel (24,
            // 24).
            Bitmap mark = BitmapFactory.decodeResource(host.current().getResources(), marks[swatch]);
            assertEquals(names[swatch], mark.getPixel(24, 24), host.shown(slotImages[count]).getPixel(24, 24));
            count++;
            before = now;
        }
        // a layer is the half transparent overlay over the picture before it: black halves each channel
        host.press("Redo");
        // After Redo the single black layer lies directly over the photo: a photo red of 200 must
        // give about 116 in the result, and any value from 114 to 118 passes.
        host.click(R.id.bright1);
        int overlaid = host.shown(R.id.brightmain).getPixel(100, 100);
        int photo = IcameraMain.takenbitmap.getPixel(100, 100);
        assertEquals(Color.red(photo) / 2 + 16, Color.red(overlaid), 2);
        assertEquals(Color.blue(photo) / 2 + 16, Color.blue(overlaid), 2);
    }

    @Test
    public void resetSwatchAndRedoRunTheColourPassAgain() {
        Host host = Host.atEditScreen();
        host.press("Color");
        int[] base = pixels(host.shown(R.id.brightmain));
        // The same steps run twice, once ended with swatch bright11 and once with Redo; each
        // ending must bring back the base picture and clear the first two slots.
        for (String press : new String[] {"bright11", "Redo"}) {
            host.click(R.id.bright2);
            host.click(R.id.bright6);
            if (press.equals("Redo")) {
                host.press(press);
            } else {
                host.click(R.id.bright11);
            }
            assertArrayEquals(press, base, pixels(host.shown(R.id.brightmain)));
            assertEquals("1.none", text(host, R.id.textpalet1).trim());
            assertEquals("2.none", text(host, R.id.textpalet2).trim());
            // After the clearing, layering starts again at slot 1, so the next swatch, bright3, is
            // labelled "1.mint".
            host.click(R.id.bright3);
            assertEquals(press, "1.mint", text(host, R.id.textpalet1).trim());
        }
    }

    @Test
    public void contrastBrightnessAndVividnessBarsRenderWhenReleased() {
        Host host = Host.atEditScreen();
        host.press("Adjust");
        // On the Adjust screen button33 starts disabled, and all three bars start at 50%.
        assertFalse(host.current().findViewById(R.id.button33).isEnabled());
        assertEquals("50%", text(host, R.id.ContrastVol));
        assertEquals("50%", text(host, R.id.BrightnessVol));
        assertEquals("50%", text(host, R.id.VividnessVol));

        // Contrast shows half its progress, so 160 reads 80%; the picture must equal the native
        // filter's output with vividness 50, contrast 160 and brightness 100, the last two being
        // the starting positions of those bars.
        drag(host, R.id.seekbar5, 160);
        assertEquals("80%", text(host, R.id.ContrastVol));
        int[] contrast = pixels(host.shown(R.id.smooth3));
        assertArrayEquals(rendered(50, 160, 100), contrast);

        // Brightness also shows half its progress, so 130 reads 65%, and the contrast of 160 set
        // before is kept in the render.
        drag(host, R.id.seekbar6, 130);
        assertEquals("65%", text(host, R.id.BrightnessVol));
        assertArrayEquals(rendered(50, 160, 130), pixels(host.shown(R.id.smooth3)));

        // Vividness shows its progress as it is, 90 reading 90%, and it goes into the filter as
        // the first level alongside the two earlier values.
        drag(host, R.id.seekbar7, 90);
        assertEquals("90%", text(host, R.id.VividnessVol));
        assertArrayEquals(rendered(90, 160, 130), pixels(host.shown(R.id.smooth3)));
    }

    @Test
    public void everyEffectListShowsEightThumbnailsAndEachPresetRendersFullSize() {
        Host host = Host.atEditScreen();
        int[] photo = pixels(IcameraMain.takenbitmap);
        String[] lists = {"Effect", "Tone", "Retro", "Special"};
        String[] suffixes = {"", "e1", "e2", "e3"};
        // The list is reopened by its word before every preset, because clicking a preset shows it
        // full size on smooth5; the suffix is empty for Effect, and e1, e2 and e3 for Tone, Retro
        // and Special.
        for (int list = 0; list < 4; list++) {
            for (int i = 0; i < 8; i++) {
                host.press(lists[list]);
                for (int j = 0; j < 8; j++) {
                    // Every time a list opens, all eight of its thumbnails must be 140 pixels
                    // wide.
                    Bitmap thumbnail = host.shown(id("effect" + j + suffixes[list]));
                    assertEquals(140, thumbnail.getWidth());
                }
                String preset = "effect" + i + suffixes[list];
                host.click(id(preset));
                Bitmap full = host.shown(R.id.smooth5);
                // Each preset renders at full size, 640x480 or 307 200 pixels.
                assertEquals(preset, 640 * 480, full.getWidth() * full.getHeight());
                // the first special preset is the neutral one
                assertEquals(preset, preset.equals("effect0e3"), Arrays.equals(photo, pixels(full)));
            }
        }
    }

    /**
     * Looks up an id field of R.id by its name, such as "effect3e2"; a missing name fails the test
     * with an AssertionError.
     */
    private static int id(String name) {
        try {
            // Static fields are read with a null instance.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeReturnsToTheEditScreenWithTheEditedPhoto() {
        Host host = Host.atEditScreen();
        host.press("Color");
        // bright10 puts one layer on the palette picture.
        host.click(R.id.bright10);
        Bitmap layered = host.shown(R.id.brightmain);
        // button11 returns to the edit screen, which must show that same layered bitmap object,
        // with the button itself disabled there.
        host.click(R.id.button11);
        assertSame(layered, host.shown(R.id.smooth5));
        assertFalse(host.current().findViewById(R.id.button11).isEnabled());
        // The focus bar is back at 40, and moving it to 60 still whitens the same point, now over
        // the edited photo.
        SeekBar bar = host.current().findViewById(R.id.seekbar401);
        assertEquals(40, bar.getProgress());
        bar.setProgress(60);
        assertEquals(Color.WHITE, host.shown(R.id.smooth5).getPixel(320 + 30, 240));
    }

    @Test
    public void resetRestoresThePhotoOnTheEditPaletteAndAdjustScreens() {
        Host host = Host.atEditScreen();
        Bitmap photo = IcameraMain.takenbitmap;
        // effect2 changes the photo; Reset must put the takenbitmap object itself back.
        host.press("Effect");
        host.click(R.id.effect2);
        host.press("Reset");
        assertSame(photo, host.shown(R.id.smooth5));
        // After Reset, smooth8's pixel (10, 10) is 0, that is fully transparent.
        assertEquals(0, host.shown(R.id.smooth8).getPixel(10, 10));

        // On the palette, Reset shows the photo and labels slot 1 "1.reset".
        host.press("Color");
        host.click(R.id.bright1);
        host.press("Reset");
        assertSame(photo, host.shown(R.id.brightmain));
        assertEquals("1.reset", text(host, R.id.textpalet1).trim());
        // Slot 4 must show the none drawable, compared at pixel (24, 24).
        Bitmap none = BitmapFactory.decodeResource(host.current().getResources(), R.drawable.none);
        assertEquals(none.getPixel(24, 24), host.shown(R.id.palet4).getPixel(24, 24));

        // Home first, then Adjust, so Reset is tested on the adjust screen with contrast moved
        // down to 30.
        host.click(R.id.button11);
        host.press("Adjust");
        drag(host, R.id.seekbar5, 30);
        host.press("Reset");
        assertSame(photo, host.shown(R.id.smooth3));
        // Reset puts contrast back to 100 and vividness back to 50, their starting positions.
        assertEquals(100, ((SeekBar) host.current().findViewById(R.id.seekbar5)).getProgress());
        assertEquals(50, ((SeekBar) host.current().findViewById(R.id.seekbar7)).getProgress());
    }

    @Test
    public void strongCyclesTheBlurLevel() {
        Host host = Host.atEditScreen();
        // Each Blur+ press steps the level and wraps after +3: starting from +1, presses give +2,
        // +3, +1 and +2; the label has a tab after "blur".
        for (String level : new String[] {"+2", "+3", "+1", "+2"}) {
            host.press("Blur+");
            assertEquals("blur\t" + level, text(host, R.id.textview2));
        }
    }

    @Test
    public void previewSmoothsOnlyWhereThePaintedStrokesLie() {
        Host host = Host.atEditScreen();
        Activity edit = host.current();
        View photoView = edit.findViewById(R.id.smooth5);
        int[] photo = pixels(IcameraMain.takenbitmap);
        // a stroke along y 300 across the left edge of the blue block (x 336)
        host.press("Paint");
        // In paint mode a stroke from (300, 300) to (380, 300) leaves a half-transparent red mark
        // on smooth8 at (340, 300).
        touch(photoView, MotionEvent.ACTION_DOWN, 300, 300);
        touch(photoView, MotionEvent.ACTION_MOVE, 340, 300);
        touch(photoView, MotionEvent.ACTION_MOVE, 380, 300);
        touch(photoView, MotionEvent.ACTION_UP, 380, 300);
        int stroke = host.shown(R.id.smooth8).getPixel(340, 300);
        assertTrue(Color.alpha(stroke) > 0 && Color.alpha(stroke) < 255);
        assertEquals(255, Color.red(stroke));

        // Preview must change only pixels near the stroke, and more than 20 of them.
        host.press("Preview");
        int[] smoothed = pixels(host.shown(R.id.smooth8));
        int changedInside = 0;
        // The pixel arrays are 640 wide, so the pixel at (x, y) is at index y * 640 + x.
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // Near means at most 12 pixels from y 300, with x between 288 and 392, that is 12
                // pixels beyond each end of the stroke.
                boolean near = Math.abs(y - 300) <= 12 && x >= 288 && x <= 392;
                if (smoothed[y * 640 + x] != photo[y * 640 + x]) {
                    assertTrue("changed outside the stroke at " + x + "," + y, near);
                    changedInside++;
                }
            }
        }
        assertTrue(changedInside > 20);

        // Erasing over the wider span from 290 to 390 clears the stroke, leaving alpha 0 at (340,
        // 300).
        host.press("Erase");
        touch(photoView, MotionEvent.ACTION_DOWN, 290, 300);
        touch(photoView, MotionEvent.ACTION_MOVE, 390, 300);
        touch(photoView, MotionEvent.ACTION_UP, 390, 300);
        assertEquals(0, Color.alpha(host.shown(R.id.smooth8).getPixel(340, 300)));
        host.press("Preview");
        // With the stroke erased, a second Preview leaves the blue block's edge pixel at (336,
        // 300) equal to the photo.
        assertEquals(photo[300 * 640 + 336], host.shown(R.id.smooth8).getPixel(336, 300));
    }
}

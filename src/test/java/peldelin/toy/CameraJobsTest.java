/*
 * Drives the app through Host from its launcher activity, two seconds past the splash, to the
 * camera screen, then checks the preview lifecycle, the preview and picture size choices, the
 * shutter and gallery paths into the confirm screen, the edit screen's save, share, back and exit
 * menu items, and the static save helper. State shared across screens lives in IcameraMain's
 * static fields (previewSize, src_w, src_h, takenbitmap) and in CameraSmooth.filePath; Host.start
 * resets takenbitmap, src_w and src_h before each run. Saved pictures are counted in the
 * ToyCameraC folder on external storage, and rows are looked up in the media store by file path.
 * Tests that save twice wait for the next wall-clock second first, so the second save gets a new
 * file name.
 */
package peldelin.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import peldelin.toy.stubs.CameraStub;

/** The camera, confirm, save and share jobs, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * After the two seconds of main-looper time the splash is gone, and the activity in front is
     * the camera screen that the callers work on.
     */
    private static Host atCameraScreen() {
        Host host = Host.start();
        host.advance(Duration.ofSeconds(2));
        return host;
    }

    /**
     * Reads the camera screen's private camera field by reflection and returns its Robolectric
     * shadow, which tells whether preview runs and whether the camera was released.
     */
    private static ShadowCamera cameraOf(Activity cameraScreen) {
        return Shadow.extract(ReflectionHelpers.<Camera>getField(cameraScreen, "camera"));
    }

    /**
     * Marks an item of the latest alert dialog, then presses that dialog's positive button; this
     * method does not settle, so callers run Host.settle or a later Host step to let the app act
     * on the choice.
     */
    private static void choose(int item) {
        ShadowAlertDialog dialog = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(item);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * listFiles gives null when the folder does not exist or is not a directory, so that case
     * comes back as an empty array and callers can simply count.
     */
    private static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "ToyCameraC").listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * An empty cursor means no image row has that DATA path; callers close the cursor with
     * try-with-resources.
     */
    private static Cursor rowFor(String path) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.ImageColumns.DATA + " = ?", new String[] {path}, null);
    }

    /** File names have one-second steps of the wall clock, which the app reads. */
    private static void nextSecond() throws InterruptedException {
        // Sleeps to just past the next whole second: at 12 345 678 ms the remainder is 678, so it
        // sleeps 323 ms and wakes at 12 346 001.
        Thread.sleep(1001 - System.currentTimeMillis() % 1000);
    }

    @Test
    public void previewRunsFromSurfaceCreatedUntilTheSurfaceGoes() {
        Host host = atCameraScreen();
        Activity screen = host.current();
        ShadowCamera camera = cameraOf(screen);
        assertTrue(camera.isPreviewing());
        // Preview must be drawn on the holder of the screen's preview SurfaceView, which Host
        // hands to the app's surface callbacks when the window shows.
        assertSame(((SurfaceView) screen.findViewById(R.id.preview)).getHolder(), camera.getPreviewDisplay());
        Camera.Size size = IcameraMain.previewSize;
        // previewSize is the static size the camera screen chose; it must match the size actually
        // set in the camera parameters.
        assertEquals(size.width, ReflectionHelpers.<Camera>getField(screen, "camera").getParameters().getPreviewSize().width);

        // Leaving through the shutter must destroy the camera screen, and destroying it must stop
        // preview and release the camera.
        host.click(R.id.button5);
        assertTrue(screen.isDestroyed());
        assertFalse(camera.isPreviewing());
        assertTrue(camera.isReleased());
    }

    @Test
    public void brandRulePicksThePreviewSize() {
        // The camera is opened once before any screen, only to add a third supported size to its
        // parameters, then released so that the app can open it.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(parameters)).addSupportedPreviewSize(176, 144);
        camera.setParameters(parameters);
        camera.release();
        // supported: 320x240, 640x480, 176x144
        String[][] cases = {{"samsung", "640x480"}, {"docomo", "640x480"}, {"other", "320x240"}};
        // Each case sets Build.BRAND and starts the app fresh, then reads the size the camera
        // screen picked from the three supported ones.
        for (String[] c : cases) {
            ShadowBuild.setBrand(c[0]);
            atCameraScreen();
            assertEquals(c[0], c[1], IcameraMain.previewSize.width + "x" + IcameraMain.previewSize.height);
        }
    }

    @Test
    public void sizeDialogSetsEachPictureSize() {
        Host host = atCameraScreen();
        int[][] sizes = {{640, 480}, {480, 480}, {640, 360}};
        // Items go 2, 1, 0, so each choice changes src_w and src_h from the value before it; sizes
        // is indexed by item, e.g. item 2 gives 640x360.
        for (int item : new int[] {2, 1, 0}) {
            host.press("Size");
            ShadowAlertDialog dialog = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
            // The first item reads 640×480(4:3) on every opening of the dialog, where U+00D7 is
            // the multiplication sign.
            assertEquals("640\u00D7480(4:3)", dialog.getItems()[0].toString());
            choose(item);
            assertEquals(sizes[item][0], IcameraMain.src_w);
            assertEquals(sizes[item][1], IcameraMain.src_h);
        }
    }

    @Test
    public void shutterScalesThePictureToTheChosenSizeAndOpensTheConfirmScreen() {
        Host host = atCameraScreen();
        host.press("Size");
        // Item 2 is 640x360, so the shutter must scale the taken picture to those dimensions
        // rather than the default 640x480.
        choose(2);
        Activity cameraScreen = host.current();

        host.click(R.id.button5);

        // While the picture is being taken and after it, both the gallery button (button4) and the
        // shutter (button5) are disabled.
        assertFalse(cameraScreen.findViewById(R.id.button4).isEnabled());
        assertFalse(cameraScreen.findViewById(R.id.button5).isEnabled());
        assertEquals(640, IcameraMain.takenbitmap.getWidth());
        assertEquals(360, IcameraMain.takenbitmap.getHeight());
        // question is the confirm screen's class; the camera screen is destroyed behind it.
        assertEquals(question.class, host.current().getClass());
        assertTrue(cameraScreen.isDestroyed());
    }

    @Test
    public void galleryPickIsScaledToTheSizeChosenAfterIt() throws Exception {
        Host host = atCameraScreen();
        // The gallery button asks another app for an image; Host keeps that request in elsewhere
        // instead of starting it.
        host.click(R.id.button4);
        Intent request = host.elsewhere.get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        // The pick answer needs a real readable file, so CameraStub's picture bytes are written to
        // a temporary JPEG file.
        File picture = File.createTempFile("picked", ".jpg");
        Files.write(picture.toPath(), CameraStub.picture());
        host.pick(Uri.fromFile(picture));
        // The size dialog comes only after the pick; item 1 (480x480) there decides the scaled
        // size, and settle runs the work that follows the dialog.
        choose(1);
        host.settle();

        assertEquals(480, IcameraMain.takenbitmap.getWidth());
        assertEquals(480, IcameraMain.takenbitmap.getHeight());
        assertEquals(question.class, host.current().getClass());
    }

    @Test
    public void cancelledPickReturnsNothing() {
        Host host = atCameraScreen();
        host.click(R.id.button4);
        // A cancel carries no data: no size dialog appears, no bitmap is taken and the camera
        // screen stays in front.
        host.cancelPick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(IcameraMain.takenbitmap);
        assertEquals(IcameraMain.class, host.current().getClass());
    }

    @Test
    public void confirmScreenShowsThePhotoNoGoesBackOkOpensTheEditScreen() {
        Host host = atCameraScreen();
        host.click(R.id.button5);
        Activity confirm = host.current();
        // The confirm screen must show the very bitmap object held in takenbitmap, not a copy.
        assertSame(IcameraMain.takenbitmap, host.shown(R.id.smooth343));

        // button211 goes back: the camera screen returns and the confirm screen is destroyed.
        host.click(R.id.button211);
        assertEquals(IcameraMain.class, host.current().getClass());
        assertTrue(confirm.isDestroyed());

        // A second shot opens a new confirm screen; button222 on it opens CameraSmooth, the edit
        // screen.
        host.click(R.id.button5);
        confirm = host.current();
        host.click(R.id.button222);
        assertEquals(CameraSmooth.class, host.current().getClass());
        assertTrue(confirm.isDestroyed());
    }

    @Test
    public void editScreenSavesThePhotoOnOpening() throws Exception {
        Host.atEditScreen();
        File[] files = saved();
        // Opening the edit screen saves exactly one JPEG, at the default width of 640.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(640, jpeg.getWidth());
        // The media row for the saved path must carry image/jpeg and a _size equal to the file's
        // byte length.
        try (Cursor row = rowFor(files[0].getPath())) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE)));
            assertEquals(files[0].length(), row.getLong(row.getColumnIndexOrThrow("_size")));
        }
    }

    @Test
    public void menuSaveWritesAFileAndARowAndShowsTheToast() throws Exception {
        Host host = Host.atEditScreen();
        // The opening save already wrote one file; waiting for the next second gives the menu save
        // its own name, so the count reaches 2.
        nextSecond();
        host.menu(R.id.menu3);
        assertEquals(2, saved().length);
        // CameraSmooth.filePath holds the path of the latest save, which must have its own media
        // row.
        try (Cursor row = rowFor(CameraSmooth.filePath)) {
            assertTrue(row.moveToFirst());
        }
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void menuShareSendsTheSavedRowsContentUri() throws Exception {
        Host host = Host.atEditScreen();
        nextSecond();
        host.menu(R.id.menu2);
        // The share request is the newest entry of elsewhere.
        Intent send = host.elsewhere.get(host.elsewhere.size() - 1);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        long id;
        try (Cursor row = rowFor(CameraSmooth.filePath)) {
            assertTrue(row.moveToFirst());
            id = row.getLong(row.getColumnIndexOrThrow("_id"));
        }
        assertEquals(Uri.parse("content://media/external/images/media/" + id), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void menuShareSendsNothingWhenTheSaveFails() throws Exception {
        // a plain file where the folder should be: storage that takes no picture
        File folder = new File(Environment.getExternalStorageDirectory(), "ToyCameraC");
        // A plain file now has the folder's name, so no save can make the folder; share must then
        // send nothing, and the edit screen stays in front.
        assertTrue(folder.createNewFile());
        Host host = Host.atEditScreen();
        host.menu(R.id.menu2);
        assertTrue(host.elsewhere.isEmpty());
        assertEquals(CameraSmooth.class, host.current().getClass());
    }

    @Test
    public void menuBackToCameraOpensTheCameraScreen() {
        Host host = Host.atEditScreen();
        Activity edit = host.current();
        host.menu(R.id.menu1);
        assertTrue(edit.isDestroyed());
        assertEquals(IcameraMain.class, host.current().getClass());
        // The reopened camera screen must be previewing again, which needs Host to create its
        // surface when it comes to the front.
        assertTrue(cameraOf(host.current()).isPreviewing());
    }

    @Test
    public void menuExitClosesTheApp() {
        Host host = Host.atEditScreen();
        Activity edit = host.current();
        host.menu(R.id.menu4);
        assertTrue(edit.isDestroyed());
        // After exit no activity is left in Host's stack, so current() gives null.
        assertNull(host.current());
    }

    @Test
    public void backKeyDoesNothingOnTheEditScreen() {
        Host host = Host.atEditScreen();
        Activity edit = host.current();
        // The back key's down event must be consumed; after the up event and settling, the same
        // edit screen is still in front and is not finishing.
        assertTrue(edit.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        edit.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertSame(edit, host.current());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void saveToAFolderThatCannotBeMadeGivesNull() throws Exception {
        // A temporary plain file cannot hold a folder, so a folder path under it can never be
        // made.
        File notAFolder = File.createTempFile("plain", ".file");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Host.start registers the media provider under the "media" authority, which the helper's
        // insert and the query below go through.
        Host.start();
        assertNull(CameraSmooth.addImageAsApplication(RuntimeEnvironment.getApplication().getContentResolver(),
                "a.jpg", 0L, new File(notAFolder, "ToyCameraC").getPath(), "a.jpg", photo, null));
        // The failed save must leave no media row for the file path it was given.
        try (Cursor row = rowFor(notAFolder + "/ToyCameraC/a.jpg")) {
            assertFalse(row.moveToFirst());
        }
    }
}

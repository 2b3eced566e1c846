/*
 * Stand-in for the device camera (android.hardware.Camera) under Robolectric: a shadow built on
 * Robolectric's ShadowCamera, named in robolectric.properties so that it is in force for the tests
 * and the start. Focusing reports done, and a picture is the JPEG file that the system property
 * toy.camera.picture names (by default camera.jpg among the test data), handed to the JPEG
 * callback as a device's camera hands over its capture. While a preview runs, that picture is
 * what the camera shows on its preview surface.
 */
package peldelin.toy.stubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraStub extends ShadowCamera {
    /** The system property naming the picture file that the camera sees. */
    public static final String PICTURE = "toy.camera.picture";

    /** The camera whose preview runs on each surface (weak: a surface of an earlier run goes). */
    private static final Map<SurfaceHolder, CameraStub> previews = new WeakHashMap<>();

    @RealObject private Camera camera;

    /** The JPEG bytes of what the camera sees. */
    public static byte[] picture() {
        String path = System.getProperty(PICTURE);
        try (InputStream in = path != null ? new FileInputStream(path) : CameraStub.class.getResourceAsStream("/camera.jpg")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What a running preview shows on this surface, or null when none runs there. */
    public static Bitmap frame(SurfaceHolder holder) {
        if (!previews.containsKey(holder)) {
            return null;
        }
        byte[] jpeg = picture();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Implementation
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        new Handler(Looper.getMainLooper()).post(() -> invokeAutoFocusCallback(true, camera));
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        byte[] picture = picture();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, camera);
            }
        });
    }

    @Implementation
    protected void startPreview() {
        super.startPreview();
        previews.put(getPreviewDisplay(), this);
    }

    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        previews.values().remove(this);
    }

    @Implementation
    protected void release() {
        super.release();
        previews.values().remove(this);
    }
}

package peldelin.toy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

import peldelin.toy.stubs.CameraStub;
import peldelin.toy.stubs.MediaStoreStub;

/**
 * Plays the device around the app under Robolectric: opens the launcher activity that the manifest
 * names, lets time pass, starts each activity that the app asks for, creates and destroys the
 * preview surfaces as windows show and hide, and answers other apps' part (a picked image).
 */
final class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PausedExecutorService background = new PausedExecutorService();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<SurfaceView> shown = new HashSet<>();
    /** What the app asked other apps to do (pick an image, share), oldest first. */
    final List<Intent> elsewhere = new ArrayList<>();

    /** Starts the app from its launcher activity, with the stand-in media store in place. */
    static Host start() {
        // a fresh process: the app's static state starts as the class declares it
        IcameraMain.takenbitmap = null;
        IcameraMain.src_w = 640;
        IcameraMain.src_h = 480;
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Host host = new Host();
        ShadowPausedAsyncTask.overrideExecutor(host.background);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
        ActivityInfo launcher = host.app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        host.open(main.setClassName(launcher.packageName, launcher.name));
        host.settle();
        return host;
    }

    /** The activity in front, or null once the app has closed. */
    Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets this much time pass on the main thread, then settles. */
    void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** Clicks a view of the activity in front, then settles. */
    void click(int id) {
        View view = current().findViewById(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing handled the click on " + view);
        }
        settle();
    }

    /** Clicks the view of the activity in front that shows this word, then settles. */
    void press(String word) {
        View view = withText(current().getWindow().getDecorView(), word);
        if (view == null || !view.performClick()) {
            throw new AssertionError("no view takes a click on " + word);
        }
        settle();
    }

    private static View withText(View view, String word) {
        if (view instanceof TextView && word.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of the options menu that the activity in front builds, then settles. */
    void menu(int id) {
        Activity activity = current();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        settle();
    }

    /** Starts the app and goes on as a user would to the edit screen: wait, shoot, accept. */
    static Host atEditScreen() {
        Host host = start();
        host.advance(Duration.ofSeconds(2));
        host.click(R.id.button5);
        host.click(R.id.button222);
        return host;
    }

    /** The bitmap that an image view of the activity in front shows. */
    Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) current().findViewById(id)).getDrawable()).getBitmap();
    }

    /** Answers the oldest pick request with this image, as a gallery would. */
    void pick(Uri image) {
        answer(Activity.RESULT_OK, new Intent().setData(image));
    }

    /** Answers the oldest pick request with a cancel. */
    void cancelPick() {
        answer(Activity.RESULT_CANCELED, null);
    }

    private void answer(int result, Intent data) {
        Intent request = elsewhere.remove(0);
        shadowOf(current()).receiveResult(request, result, data);
        settle();
    }

    /** Runs background work, the main looper, started activities and finishes until all is still. */
    void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                } else {
                    elsewhere.add(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    changed = true;
                    close(c);
                }
            }
        }
    }

    private void open(Intent intent) {
        Activity below = current();
        if (below != null) {
            stack.get(stack.size() - 1).pause();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
        stack.add(opened);
        shadowOf(Looper.getMainLooper()).idle();
        surfaces(opened.get(), true);
        if (below != null && !below.isFinishing()) {
            surfaces(below, false);
            stack.get(stack.size() - 2).stop();
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        boolean top = c == stack.get(stack.size() - 1);
        surfaces(c.get(), false);
        if (top) {
            c.pause();
        }
        c.stop().destroy();
        stack.remove(c);
        if (top && !stack.isEmpty()) {
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            back.restart().start().resume();
            surfaces(back.get(), true);
        }
    }

    /** Creates or destroys the surfaces of an activity's preview views, as its window shows or hides. */
    private void surfaces(Activity activity, boolean show) {
        for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            if (show && shown.add(view)) {
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                }
            } else if (!show && shown.remove(view)) {
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
    }

    private static List<SurfaceView> surfaceViews(View view, List<SurfaceView> found) {
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                surfaceViews(group.getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Writes the front window as a device shows it to a PNG: the window, with the content of each
     * preview surface (what the camera shows) where its SurfaceView lies.
     */
    File screenshot(File png) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        for (SurfaceView view : surfaceViews(decor, new ArrayList<>())) {
            Bitmap frame = CameraStub.frame(view.getHolder());
            if (frame != null) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                canvas.drawBitmap(frame, null, new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()), null);
            }
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}

/*
 * Shows the photo held in IcameraMain.takenbitmap, previews a focus circle over it from a seek
 * bar, and then recolours it on a second screen. onCreate must run first: it points displaybitmap
 * and tmp1 at the taken photo and prepares the paints and canvases. color() swaps in the colour
 * layout and runs the untouched tmp1 pixels through the OpenCV filter with the settings held in
 * the fields. The bright handlers look up views from that layout, so they work only after color()
 * has run. They stack up to four palette layers through mergeBitmap and track how many are applied
 * in b_count.
 */
package peldelin.toy;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

//タッチリスナをつける
public class CameraSmooth extends Activity implements OnTouchListener{
	/**
	 * Static so the static save method can record the path of the last file it wrote. The share
	 * menu reads it right after saving to find the media row whose _data column equals it.
	 */
	static String filePath;
	/**
	 * One native helper is reused for every run. Each run must call setSourceImage, then
	 * ColorBGRSatuCon, then getSourceImage in that order, because the result is read from the same
	 * object the source was loaded into.
	 *
	 * One instance is shared by every handler. A reset sets its source image, runs the effect and
	 * reads the image back, so the calls must stay in the order setSourceImage, ColorBGRSatuCon,
	 * getSourceImage.
	 * オープンCV
	 *
	 * Every render uses this one instance in the order setSourceImage, ColorBGRSatuCon,
	 * getSourceImage.
	 *
	 * OpenCVクラス
	 *
	 * One instance is reused by every handler, and each run calls setSourceImage, ColorBGRSatuCon
	 * and getSourceImage on it in that order.
	 *
	 * The handlers always call setSourceImage here before ColorBGRSatuCon and getSourceImage, so the
	 * filter works on the pixels copied just before.
	 *
	 * One filter object is reused for every call, and each use starts with setSourceImage to
	 * replace the image it works on.
	 *
	 * One instance is shared by all handlers, and each call reuses its stored image. The order
	 * setSourceImage, then ColorBGRSatuCon, then getSourceImage must hold, or getSourceImage
	 * returns whatever image was last set.
	 *
	 * One wrapper instance is shared by every method, so each setSourceImage call replaces the
	 * image the previous conversion left behind.
	 *
	 * One instance is reused by every method, and each use must keep the order setSourceImage,
	 * then ColorBGRSatuCon, then getSourceImage, because the image is held inside it between those
	 * calls.
	 */
	private OpenCV opencv = new OpenCV();
    /**
     * Starts at 1 and is set to 2 once color() has produced a filtered image.
     *
     * Set to 1 by home and to 3 by contrast when their layouts are shown.
     *
     * 効果のON/OFF
     *
     * Every handler sets reset_key back to 1 at its end. The other three keys go to ColorBGRSatuCon,
     * and every preset in this class uses 0, 1 and 0 for them.
     *
     * Screen marker: set to 1 whenever a full-size result is shown and to 4 when retro shows the
     * thumbnail grid.
     * タッチリセットキー
     *
     * Set to 1 by every effect handler at the same point where the reset button (button11) is
     * disabled.
     *
     * Set to 4 when the thumbnail screen is shown and back to 1 when a full-size effect is shown;
     * the code here only writes it.
     *
     * Selects which screen reset refreshes; every effect sets it to 1 after loading main2_maru,
     * and reset handles the values 1, 2 and 3.
     */
    byte reset_key = 1;
    /**
     * Smoothing kernel size passed to PointSmooth. strong keeps it odd and cycles it 3, 5, 7, then
     * back to 3.
     */
    byte karnel = 3;
    /**
     * Step number shown to the user for the current kernel: 1, 2 or 3, moving in step with karnel.
     */
    byte dkarnel = 1;
    /**
     * effect_key, color_key, retro_key and the three shorts below are passed straight into
     * ColorBGRSatuCon. No method in this class assigns them, so every run uses these starting
     * values unless other code changes them.
     *
     * effect_key, color_key and retro_key go unchanged into ColorBGRSatuCon on every reset. None
     * of these handlers write them, so a reset here uses whatever values they hold, starting at 0.
     * エフェクト(色)種類
     *
     * Passed unchanged to ColorBGRSatuCon on every render; they start at 0 and are not changed in
     * this class body.
     *
     * Passed as the fourth ColorBGRSatuCon argument; the effect methods set it to 9, 1, 2 or 3.
     *
     * effect_key, color_key and retro_key, together with tas, tos and tor below, mirror the
     * arguments of the last effectN run; each handler sets effect_key to its own number, 4 to 7,
     * and zeroes the others.
     *
     * Together with the two fields below and tas, tos and tor, these hold the last six arguments
     * passed to ColorBGRSatuCon; the effectNe3 methods reset all of them to 0.
     *
     * Mode selectors passed to ColorBGRSatuCon; the presets use effect_key 0, 6, 8 or 9 and
     * color_key 0 or 1, and no preset here changes retro_key from 0.
     */
    byte effect_key = 0;//視覚効果
    /**
     * Passed as the fifth ColorBGRSatuCon argument; every effectN method sets it to 0 before the
     * call.
     *
     * カラーキー
     *
     * トーンカーブのため
     */
    byte color_key = 0;
    /**
     * Passed as the ninth and last ColorBGRSatuCon argument; every effectN method sets it to 0
     * before the call.
     *
     * Holds the handler's number (2 to 7), the same value passed as the sixth argument of
     * ColorBGRSatuCon.
     */
    byte retro_key = 0;
    /**
     * Number of palette layers currently stacked on the colour screen, kept between 0 and 4. A
     * press at 4 rebuilds the image instead of adding a fifth layer.
     *
     * Counts the palette steps applied since the last reset and stays in 0..4. Each non-reset
     * press raises it by one, and the press that finds it at 4 sets it back to 0. It also chooses
     * which palette slot is labelled, so slot N always shows the Nth step.
     *
     * Number of stacked effect slots in use, 0 to 4; bright9 and bright10 raise it after each
     * merge, and a press at 4 re-renders and sets it back to 0.
     *
     * 戻るボタンを押下された回数
     */
    byte b_count=0;
    /**
     * tas, tos, tor, forceC, forceBr and satuvalue are the remaining ColorBGRSatuCon arguments,
     * which these handlers read but never change. With the starting values a reset passes
     * satuvalue 50, forceC 100, forceBr 100 and 0 for the three shorts.
     *
     * Forwarded as the last three filter arguments on every render.
     *
     * Together with satuvalue, tas, tos and tor are the only values that differ between the six
     * handlers.
     *
     * These three, with the keys and levels below, are the last arguments given to
     * ColorBGRSatuCon. Every effect method overwrites all of them before the call, so no value
     * carries over from an earlier effect.
     *
     * tas, tos and tor are zeroed by every handler before filtering, matching the last three zero
     * arguments of ColorBGRSatuCon.
     *
     * The remaining ColorBGRSatuCon parameters; reset restores forceC and forceBr to 100 and
     * satuvalue to 50.
     *
     * None of these colour parameters change in these members, so every preview passes
     * ColorBGRSatuCon the same values.
     *
     * シャドウ設定のバーの設定値 (tas); color tone
     *
     * 中間色調の設定値 (tos)
     *
     * ハイライトの設定値 (tor)
     */
    short tas = 0;
    short tos = 0;
    short tor = 0;
    /**
     * Stroke width, in pixels, for paint2.
     */
    short line = 22;
    /**
     * forceC and forceBr are copied into the colour and brightness arguments of each filter run,
     * and satuvalue is passed as the first argument.
     *
     * Contrast and brightness slide over 0 to 200 and saturation over 0 to 100, so the defaults
     * 100, 100 and 50 each show as 50%.
     *
     * forceC, forceBr and satuvalue hold the strengths of the last effectN run; the initial 100,
     * 100 and 50 are overwritten before any call uses them.
     *
     * These start at 100, but every handler overwrites them with 128 and 78 before the filter call.
     *
     * With saturation 50, contrast 100 and brightness 100 are the neutral levels the retro presets
     * pass; effect6e1 and effect7e1 change them to 128 and 78.
     *
     * These are the second, third and first arguments of ColorBGRSatuCon; the defaults 100, 100
     * and 50 equal the preset of the first thumbnail and of effect0e3.
     *
     * コントラストの設定値 (forceC); シグモイドカーブのため
     *
     * 明るさの設定値 (forceBr)
     *
     * forceC and forceBr are both reset to 100 by every handler, the same values passed as the
     * second and third arguments.
     *
     * 彩度の設定値 (satuvalue)
     */
    short forceC = 100;
    short forceBr = 100;
    short satuvalue = 50;
    float x1,y1;
    Paint paint,paint2;
    Path path;
    /**
     * canvas2 and bmp_canvas are created only in reset, where they draw on binary and bmp.
     */
    Canvas canvas2, bmp_canvas;
    /**
     * Read once when the activity object is built, so IcameraMain must have set src_w and src_h
     * before then. Every pixel buffer and getPixels call below uses this width by height region,
     * so tmp1 must be at least that large or getPixels throws.
     *
     * The source size is copied once, when the activity object is built, so later changes to
     * IcameraMain.src_h or src_w do not resize these bitmaps. createBitmap throws
     * IllegalArgumentException if either value is 0 or less at that moment.
     *
     * Read from IcameraMain's static fields once, when the activity object is built; both bitmaps
     * and every pixel buffer use this size, so later changes to those fields do not resize them.
     *
     * 加工するビットマップの縦横を決定
     *
     * Copied once, when the activity instance is constructed, from IcameraMain's static fields;
     * both buffers below and every full-size pixel array are sized from these copies, so a later
     * change to IcameraMain.src_w or src_h is not seen by this instance.
     *
     * The size is copied from IcameraMain when this instance is constructed, so later changes to
     * src_h or src_w do not reach it. Both must be positive at that moment, because the bitmap
     * fields below are created with these dimensions and Bitmap.createBitmap rejects zero or
     * negative sizes.
     *
     * Read once when the activity object is built, so IcameraMain's frame size must already be set
     * by then. Both bitmaps and every pixel buffer below use these dimensions.
     *
     * Bitmap
     *
     * height and width are copied from IcameraMain when this Activity is constructed, so those
     * static values must already be set by then. Later changes are not seen here, and the two
     * bitmaps below are sized from these copies.
     *
     * The size is copied from IcameraMain's static fields once, when this activity object is
     * created, so later changes there are not seen here; every full-size array and bitmap below
     * uses it.
     *
     * Read once when the activity object is constructed, so IcameraMain.src_h and src_w must
     * already be set; every bitmap and pixel array below uses this size.
     *
     * Copied from IcameraMain once, when the activity object is built. Every bitmap and pixel
     * array here uses these sizes, so takenbitmap must be at least width by height or getPixels
     * throws.
     */
    int height = IcameraMain.src_h;
    int width = IcameraMain.src_w;

    /**
     * Only the initial allocations. onCreate repoints displaybitmap and tmp1 at the taken photo,
     * while bmp and binary stay as the backing stores for bmp_canvas and canvas2.
     *
     * displaybitmap is what every screen shows and what the focus circle is drawn over; each
     * render replaces it with a newly decoded bitmap. tmp1 is the RGB_565 source read by every
     * full render.
     *
     * displaybitmap is replaced by every effect's decode, tmp1 is the effect source, bmp is the
     * overlay that reset shows in smooth8, and binary is cleared to black by reset.
     *
     * Holds the bitmap currently shown in brightmain. Every press replaces the reference rather
     * than drawing into it, so the bitmap created here is kept only until the first press.
     * 表示用画像作成
     *
     * カメラプレビュー取得用バッファ
     *
     * Replaced by the decoded result of every effectN run; the seek bar listeners read this field
     * when they fire, so they draw on the most recent effect's output.
     *
     * Starts as a blank ARGB_8888 buffer. Each handler replaces it with its decoded result.
     *
     * Field initializers run in the order written, so width and height already hold IcameraMain's
     * sizes when these bitmaps are created. Both bitmaps keep that size even if those sizes change
     * later.
     *
     * displaybitmap画像作成
     *
     * Starts as a blank bitmap; the effectNe3 methods replace it with the decoded result, and the
     * seek-bar callbacks read whatever bitmap it holds when they run.
     */
    Bitmap displaybitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
    /**
     * Drawing layer for strokes. ARGB_4444 keeps an alpha channel, so CLEAR strokes can erase
     * pixels back to transparent.
     */
    Bitmap bmp = Bitmap.createBitmap(width, height, Config.ARGB_4444);
    /**
     * Pixel source for the reset path. A reset reads its whole area with getPixels, which returns
     * packed ARGB ints even though this bitmap stores RGB_565.
     * 表示用コンテナ
     *
     * Source frame for every method here: each reads it with getPixels over the full width by
     * height area, so its size must match width and height.
     *
     * Source image for every effect: the effectN handlers read its pixels and colore scales it
     * into the preview tiles. It uses RGB_565, so it carries no alpha channel.
     *
     * The input every handler reads. getPixels returns ARGB ints even though this bitmap is stored
     * as RGB_565.
     *
     * Source for every effect: each method reads its pixels with getPixels and none of the methods
     * here draws on it, so running one effect never alters the input of the next.
     *
     * 一時保存用ビットマップ
     *
     * Source for every thumbnail and full-size effect; the methods here only read it, through copy
     * and getPixels.
     */
    Bitmap tmp1 =  Bitmap.createBitmap(width, height, Config.RGB_565);
    Bitmap binary =  Bitmap.createBitmap(width, height, Config.RGB_565);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2_maru);
        // The task gets this activity and the image size, and runs with the single argument
        // "Param1".
        new MyAsyncTask(this,width,height).execute("Param1");
        addImageAsApplication(getContentResolver(), IcameraMain.takenbitmap);
        // displaybitmap and tmp1 now refer to the same bitmap as IcameraMain.takenbitmap. Filter
        // results are later assigned to displaybitmap as new bitmaps from decodeByteArray, so tmp1
        // keeps the original pixels for every later run.
        displaybitmap = IcameraMain.takenbitmap;
        tmp1 = displaybitmap;
        // Keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
       
        Button home_button = (Button)findViewById(R.id.button11);
    	// The home button is disabled on this screen.
    	home_button.setEnabled(false);

        
		ImageView imageView = (ImageView)findViewById(R.id.smooth5);
		imageView.setImageBitmap(IcameraMain.takenbitmap);
		imageView.setOnTouchListener(this);

      //IMAGE アニメーション
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            disp.getWidth()/2, disp.getHeight()/2);
        scale.setDuration(300);
        imageView.startAnimation(scale);
       
        // canvas2 draws into binary, which starts fully black.
        canvas2 = new Canvas(binary);
		canvas2.drawColor(Color.BLACK);

        paint = new Paint();
        paint2 = new Paint();
        path = new Path();
        bmp_canvas = new Canvas(bmp);

        // paint2 draws white, anti-aliased strokes with round joins and caps, line (22) pixels
        // wide.
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(line);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setAntiAlias(true);

        // SRC mode makes each red 40-pixel stroke replace the destination pixels, alpha included,
        // instead of blending over them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setColor(Color.RED);
        paint.setStrokeWidth(40);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        
        // The slider runs from 0 to 100 and starts at 40.
        SeekBar seekBar1 = (SeekBar) this.findViewById(R.id.seekbar401);
    	seekBar1.setMax(100);
        seekBar1.setProgress(40);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
 			public void onStartTrackingTouch(final SeekBar seekBar) {
 			}
 			// When the finger lifts, the view goes back to the clean displaybitmap, so the circle
 			// shows only while dragging.
 			public void onStopTrackingTouch(final SeekBar seekBar) {
 				ImageView imageView = (ImageView)findViewById( R.id.smooth5);
 				imageView.setImageBitmap(displaybitmap);
 			
 			
 			}
 			// Each change draws onto a fresh mutable ARGB_8888 copy, because a Canvas needs a
 			// mutable bitmap and displaybitmap itself must stay free of the circle.
 			public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
 				ImageView smooth5 = (ImageView)findViewById(R.id.smooth5);
				Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);		
				p_line.setStyle(Style.STROKE);	
				// The radius is half the progress value, so it ranges from 0 to 50 pixels. For
				// example, progress 40 draws a 3-pixel white ring of radius 20 around (width/2,
				// height/2).
				canvas.drawCircle(width/2,height/2,seekBar.getProgress()/2.0f, p_line);
				smooth5.setImageBitmap(displaybitmap_focus);
 			
 			}});
	}


    /**
     * Button handler that replaces the whole content view with the colour layout, so any view
     * looked up from the earlier layout no longer applies. It filters the pristine tmp1 pixels
     * once, shows the result in brightmain and restarts the palette count. It then fills the four
     * palette slots and eleven swatches with their drawables.
     */
    public void color(View v){
        setContentView(R.layout.color);
        ImageView imageView = (ImageView)findViewById(R.id.brightmain);

        // Holds one ARGB int per pixel. For example, 640 by 480 needs 307200 ints, about 1.2 MB.
        int[] buf = new int[(width) * (height)];

		tmp1.getPixels(buf, 0, width, 0, 0, width, height);

		// The pixels are handed to the native side here. The local array reference is dropped
		// right after.
		opencv.setSourceImage(buf,width,height);
		buf = null;

		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);


    	// The result comes back as bytes that go through decodeByteArray, so it is an encoded
    	// image stream and not raw pixels. If those bytes cannot be decoded, decodeByteArray
    	// returns null and the image view is cleared.
    	byte[] resultData  = opencv.getSourceImage();
    	displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(resultData , 0, resultData .length);
		resultData = null;
		imageView.setImageBitmap(displaybitmap);
        // Opening the colour screen always restarts palette numbering at slot 1.
        reset_key = 2;
        b_count=0;
        final float scaleWidth = 72;
        final float scaleheight = 72;

        Matrix matrix = new Matrix();

        // The scale factors map the full image into a 72 by 72 box. For example, a width of 640
        // gives 72/640 = 0.1125 horizontally.
        matrix.postScale(scaleWidth / width, scaleheight / height);

        // The four slots that record which layers were applied all start with the reset image.
        ImageView palet1 = (ImageView)findViewById(R.id.palet1);
        palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet2 = (ImageView)findViewById(R.id.palet2 );
        palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet3 = (ImageView)findViewById(R.id.palet3);
        palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet4 = (ImageView)findViewById(R.id.palet4);
        palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        // Each swatch view gets its own drawable. bright1 through bright3 are the swatches whose
        // handlers appear below.
        Bitmap bright_source = BitmapFactory.decodeResource(getResources(),R.drawable.black_p);
        ImageView bright1 = (ImageView)findViewById(R.id.bright1);
        bright1.setImageBitmap(bright_source);

        Bitmap bright_source2 = BitmapFactory.decodeResource(getResources(),R.drawable.navy_p);
        ImageView bright2 = (ImageView)findViewById(R.id.bright2);
        bright2.setImageBitmap(bright_source2);

        Bitmap bright_source3 = BitmapFactory.decodeResource(getResources(),R.drawable.white_blue_p);
        ImageView bright3 = (ImageView)findViewById(R.id.bright3);
        bright3.setImageBitmap(bright_source3);

        Bitmap bright_source4 = BitmapFactory.decodeResource(getResources(),R.drawable.greena_p);
        ImageView bright4 = (ImageView)findViewById(R.id.bright4);
        bright4.setImageBitmap(bright_source4);

        Bitmap bright_source5 = BitmapFactory.decodeResource(getResources(),R.drawable.greenb_p);
        ImageView bright5 = (ImageView)findViewById(R.id.bright5);
        bright5.setImageBitmap(bright_source5);

        Bitmap bright_source6 = BitmapFactory.decodeResource(getResources(),R.drawable.lemon_p);
        ImageView bright6 = (ImageView)findViewById(R.id.bright6);
        bright6.setImageBitmap(bright_source6);

        Bitmap bright_source7 = BitmapFactory.decodeResource(getResources(),R.drawable.khaki_p);
        ImageView bright7 = (ImageView)findViewById(R.id.bright7);
        bright7.setImageBitmap(bright_source7);

        Bitmap bright_source8 = BitmapFactory.decodeResource(getResources(),R.drawable.brown_p);
        ImageView bright8 = (ImageView)findViewById(R.id.bright8);
        bright8.setImageBitmap(bright_source8);

        Bitmap bright_source9 = BitmapFactory.decodeResource(getResources(),R.drawable.purple_p);
        ImageView bright9 = (ImageView)findViewById(R.id.bright9);
        bright9.setImageBitmap(bright_source9);

        Bitmap bright_source10 = BitmapFactory.decodeResource(getResources(),R.drawable.wine_p);
        ImageView bright10 = (ImageView)findViewById(R.id.bright10);
        bright10.setImageBitmap(bright_source10);

        Bitmap bright_source11 = BitmapFactory.decodeResource(getResources(),R.drawable.reset);
        ImageView bright11 = (ImageView)findViewById(R.id.bright11);
        bright11.setImageBitmap(bright_source11);

        ImageView palet1b = (ImageView)findViewById(R.id.palet1);
        palet1b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet2b = (ImageView)findViewById(R.id.palet2 );
        palet2b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet3b = (ImageView)findViewById(R.id.palet3);
        palet3b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

        ImageView palet4b = (ImageView)findViewById(R.id.palet4);
        palet4b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
  
	}
	/**
	 * Swatch handler for layer index 1, labelled black. Below four layers it merges a new layer
	 * and advances b_count. At four it throws all layers away by refiltering tmp1 and resets
	 * b_count to 0 and the slots to "none". Because b_count is then 0, none of the label branches
	 * at the end match, so that press adds no black layer. Trace: counts 0, 1, 2, 3 fill slots 1
	 * to 4, and the fifth press clears them.
	 */
	public void bright1(View v){
    	if(b_count == 4){
    		int buf2[];
            buf2 = new int[(width) * (height)];
    		// The rebuild starts from tmp1 and not from displaybitmap, so every stacked layer is
    		// dropped and only the base filter with the current settings is applied.
    		tmp1.getPixels(buf2, 0, width, 0, 0, width, height);
    		opencv.setSourceImage(buf2,width,height);
    		buf2 = null;
			opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
			b_count = 0;
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText("1.none ");
			TextView VolText2 = (TextView)findViewById( R.id.textpalet2);
			VolText2.setText("2.none ");
			TextView VolText3 = (TextView)findViewById( R.id.textpalet3);
			VolText3.setText("3.none ");
			TextView VolText4 = (TextView)findViewById( R.id.textpalet4);
			VolText4.setText("4.none ");

			ImageView palet1b = (ImageView)findViewById(R.id.palet1);
	        palet1b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet2b = (ImageView)findViewById(R.id.palet2 );
	        palet2b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet3b = (ImageView)findViewById(R.id.palet3);
	        palet3b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet4b = (ImageView)findViewById(R.id.palet4);
	        palet4b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
    	}
    	else{
    		// mergeBitmap receives index 1. Its result replaces displaybitmap, so the next merge
    		// builds on this one.
    		displaybitmap = mergeBitmap(1);
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
    		b_count++;
    	}
    	// b_count has already been incremented, so it names the slot just filled. For example, a
    	// first press leaves 1 and writes "1.black " into textpalet1 with the showb marker.
    	if(b_count == 1){
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText(b_count+".black "); 
    		ImageView palet1 = (ImageView)findViewById(R.id.palet1);
    		palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showb));
    	}else if(b_count == 2){
    		TextView VolText = (TextView)findViewById( R.id.textpalet2);
			VolText.setText(b_count+".black "); 
    		ImageView palet2 = (ImageView)findViewById(R.id.palet2);
    		palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showb));
    	}else if(b_count == 3){
    		TextView VolText = (TextView)findViewById( R.id.textpalet3);
			VolText.setText(b_count+".black "); 
    		ImageView palet3 = (ImageView)findViewById(R.id.palet3);
    		palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showb));
    	}else if(b_count == 4){
    		TextView VolText = (TextView)findViewById( R.id.textpalet4);
			VolText.setText(b_count+".black "); 
    		ImageView palet4 = (ImageView)findViewById(R.id.palet4);
    		palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showb));
    	}
	}
	/**
	 * Same flow as bright1, but it passes index 2 to mergeBitmap and marks the slot "blue" with
	 * the showg drawable. The fifth press likewise only clears all four slots.
	 */
	public void bright2(View v){
    	if(b_count == 4){
    		int buf2[];
            buf2 = new int[(width) * (height)];
    		// Refilters the original pixels from tmp1, discarding all merged layers.
    		tmp1.getPixels(buf2, 0, width, 0, 0, width, height);
    		opencv.setSourceImage(buf2,width,height);
    		buf2 = null;
			opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
			b_count = 0;
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText("1.none ");
			TextView VolText2 = (TextView)findViewById( R.id.textpalet2);
			VolText2.setText("2.none ");
			TextView VolText3 = (TextView)findViewById( R.id.textpalet3);
			VolText3.setText("3.none ");
			TextView VolText4 = (TextView)findViewById( R.id.textpalet4);
			VolText4.setText("4.none ");

			ImageView palet1b = (ImageView)findViewById(R.id.palet1);
	        palet1b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet2b = (ImageView)findViewById(R.id.palet2 );
	        palet2b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet3b = (ImageView)findViewById(R.id.palet3);
	        palet3b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet4b = (ImageView)findViewById(R.id.palet4);
	        palet4b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
    	}
    	else{
    		// Index 2 is the value this swatch passes, and the labels below pair it with blue.
    		displaybitmap = mergeBitmap(2);
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
			b_count++;
    	}
    	// Writes the label into the slot that b_count now points to. After a reset b_count is 0,
    	// and no slot is marked.
    	if(b_count == 1){
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText(b_count+".blue   "); 
    		ImageView palet1 = (ImageView)findViewById(R.id.palet1);
    		palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showg));
    	}else if(b_count == 2){
    		TextView VolText = (TextView)findViewById( R.id.textpalet2);
			VolText.setText(b_count+".blue   "); 
    		ImageView palet2 = (ImageView)findViewById(R.id.palet2);
    		palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showg));
    	}else if(b_count == 3){
    		TextView VolText = (TextView)findViewById( R.id.textpalet3);
			VolText.setText(b_count+".blue   "); 
    		ImageView palet3 = (ImageView)findViewById(R.id.palet3);
    		palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showg));
    	}else if(b_count == 4){
    		TextView VolText = (TextView)findViewById( R.id.textpalet4);
			VolText.setText(b_count+".blue   "); 
    		ImageView palet4 = (ImageView)findViewById(R.id.palet4);
    		palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showg));
    	}
	}
	/**
	 * Same flow as bright1 and bright2, with index 3 labelled "mint" and the showem marker. The
	 * fifth press rebuilds from tmp1 and clears all four slots.
	 */
	public void bright3(View v){
    	if(b_count == 4){
    		int buf2[];
            buf2 = new int[(width) * (height)];
    		// Pixels come from tmp1, so the rebuild ignores every layer merged so far.
    		tmp1.getPixels(buf2, 0, width, 0, 0, width, height);
    		opencv.setSourceImage(buf2,width,height);
    		buf2 = null;
			opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
			b_count = 0;
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText("1.none ");
			TextView VolText2 = (TextView)findViewById( R.id.textpalet2);
			VolText2.setText("2.none ");
			TextView VolText3 = (TextView)findViewById( R.id.textpalet3);
			VolText3.setText("3.none ");
			TextView VolText4 = (TextView)findViewById( R.id.textpalet4);
			VolText4.setText("4.none ");

			ImageView palet1b = (ImageView)findViewById(R.id.palet1);
	        palet1b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet2b = (ImageView)findViewById(R.id.palet2 );
	        palet2b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet3b = (ImageView)findViewById(R.id.palet3);
	        palet3b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

	        ImageView palet4b = (ImageView)findViewById(R.id.palet4);
	        palet4b.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
    	}
    	else{
    		// Index 3 goes to mergeBitmap, and the result becomes the new base for the next merge.
    		displaybitmap = mergeBitmap(3);
    		ImageView imageView = (ImageView)findViewById(R.id.brightmain);
			imageView.setImageBitmap(displaybitmap);
			b_count++;
    	}
    	// For example, with two layers already applied this press makes b_count 3 and marks
    	// textpalet3 and palet3 as mint.
    	if(b_count == 1){
    		TextView VolText = (TextView)findViewById( R.id.textpalet1);
			VolText.setText(b_count+".mint "); 
    		ImageView palet1 = (ImageView)findViewById(R.id.palet1);
    		palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showem));
    	}else if(b_count == 2){
    		TextView VolText = (TextView)findViewById( R.id.textpalet2);
			VolText.setText(b_count+".mint "); 
    		ImageView palet2 = (ImageView)findViewById(R.id.palet2);
    		palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showem));
    	}else if(b_count == 3){
    		TextView VolText = (TextView)findViewById( R.id.textpalet3);
			VolText.setText(b_count+".mint "); 
    		ImageView palet3 = (ImageView)findViewById(R.id.palet3);
    		palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showem));
    	}else if(b_count == 4){
    		TextView VolText = (TextView)findViewById( R.id.textpalet4);
			VolText.setText(b_count+".mint"); 
    		ImageView palet4 = (ImageView)findViewById(R.id.palet4);
    		palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showem));
    	}
	}

	/*
	 * Builds a colour effect on the main preview in up to four steps, then starts over. All the
	 * brightN handlers share the b_count step counter. While fewer than four steps have been applied,
	 * a handler asks mergeBitmap for a new display image using its own number, shows it in brightmain,
	 * advances the counter, and marks the matching palette slot with its colour name and swatch. The
	 * press after the fourth step instead sends tmp1's pixels through OpenCV's ColorBGRSatuCon with
	 * the stored settings, shows that result, zeroes the counter and clears all four slots. The
	 * handlers differ only in the number, label and swatch they use.
	 *
	 * As a View.OnTouchListener the class must supply onTouch. The brightN handlers take a View
	 * argument, as view callbacks do, but never read it.
	 */
	public void bright4(View v){
   	 
		// Four filled slots mean this press resets instead of adding a step. Example: presses 1 to
		// 4 take b_count from 0 to 4 and label slots 1 to 4, press 5 lands here, and press 6
		// starts again at slot 1.
		if(b_count==4){
		
			// The array must hold exactly width*height ints, because getPixels with stride width
			// over the full bitmap writes that many and throws if the array is shorter.
			int[] rgbSrc= new int [width * height];
	   	
			tmp1.getPixels(rgbSrc, 0, width, 0, 0, width, height);//ビットマップをピクセル配列に変換

			// Only this method's reference is cleared on the next line; whether the pixel data
			// stays in memory depends on what setSourceImage keeps.
			opencv.setSourceImage(rgbSrc,width,height);
			rgbSrc=null;

			// Runs on the image just set from tmp1, so the reset result does not build on the
			// steps merged since the last reset.
			opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);	//色の計算

			byte[] rgbout = opencv.getSourceImage();  
			// decodeByteArray must be able to parse the returned bytes as an encoded image. If it
			// cannot, it returns null, and setImageBitmap(null) leaves brightmain blank.
			displaybitmap = BitmapFactory.decodeByteArray(rgbout, 0, rgbout.length);	//バイトからビットマップ形式に変換

			rgbout=null;

			
			ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
	    	cameramain.setImageBitmap(displaybitmap);

	    	// The counter is zeroed before the slot chain below runs, so on a reset press none of
	    	// its branches match and all slots stay cleared.
	    	b_count=0;
	    	
	    	//パレット1の表示をリセット
	    	TextView V1 = (TextView)findViewById(R.id.textpalet1);
	   	// Each label text is restored with its slot number, matching the format the step labels
	   	// use.
	   	V1.setText("1.none ");

	    	//パレット2の表示をリセット
	    	TextView V2 = (TextView)findViewById(R.id.textpalet2);
	   	V2.setText("2.none ");

	    	//パレット3の表示をリセット
	    	TextView V3 = (TextView)findViewById(R.id.textpalet3);
	   	V3.setText("3.none ");

	    	//パレット4の表示をリセット
	    	TextView V4 = (TextView)findViewById(R.id.textpalet4);
	   	V4.setText("4.none ");
	   	
	   	//リセットドローされたイメージで初期化
	   	ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
	   	// Every swatch is decoded again from the reset drawable on each reset, giving four
	   	// separate bitmaps rather than one shared image.
	   	PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
	   	ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
	   	PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
	   	ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
	   	PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
	   	ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
	   	PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
		}else{
		
	        	// The number 4 identifies this handler's step to mergeBitmap; bright5 to bright8
	        	// pass 5 to 8.
	        	displaybitmap=mergeBitmap(4);	//他の画像を合併しコントラストも加える
	        	
	    		ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
	        	cameramain.setImageBitmap(displaybitmap);
	
	        	// The counter is incremented after the image is shown, so the slot chain below
	        	// sees the new count. A press at count 2 labels slot 3.
	        	b_count ++;
	
		}

		// Only the slot equal to the new count gets this step's name and swatch. Earlier slots
		// keep their own labels, so the palette lists the steps in press order.
		if(b_count==1){		//カウントが１なら

			TextView VolText = (TextView)findViewById(R.id.textpalet1);
    		// The text starts with the count, giving, for example, 3.viridi in slot 3.
    		VolText.setText(b_count+".viridi");
    		
			ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
			PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showe));
    		
		}else if(b_count==2){

			TextView VolText2 = (TextView)findViewById(R.id.textpalet2);
    		VolText2.setText(b_count+".viridi");
    		
			ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
			PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showe));
	    		
		}else if(b_count==3){
			
			TextView VolText3 = (TextView)findViewById(R.id.textpalet3);
    		VolText3.setText(b_count+".viridi");
	    		
			ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
			PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showe));
	    		
		}else if(b_count==4){
			
			TextView VolText4 = (TextView)findViewById(R.id.textpalet4);
    		VolText4.setText(b_count+".viridi");
	    		
			ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
			PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showe));
	    		
		}

 	
   }
	
	   //green
		 public void bright5(View v){
			 
				// Follows the same flow as bright4 for the green step. A press at count 4 resets
				// through OpenCV; any other press shows mergeBitmap(5) and gives the new slot the
				// green label and the showa swatch.
				if(b_count==4){

					int[] rgbSrc= new int [width * height];

					tmp1.getPixels(rgbSrc, 0, width, 0, 0, width, height);//ビットマップをピクセル配列に変換

					// This reset path repeats bright4's exactly, so a change to how a reset is
					// computed must be made in all five handlers.
					opencv.setSourceImage(rgbSrc,width,height);
					rgbSrc=null;

					opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);	//色の計算

					byte[] rgbout = opencv.getSourceImage();
					displaybitmap = BitmapFactory.decodeByteArray(rgbout, 0, rgbout.length);	//バイトからビットマップ形式に変換

					rgbout=null;

					ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
					cameramain.setImageBitmap(displaybitmap);

					// Zeroed before the slot chain, so a reset press labels no slot.
					b_count=0;

					TextView V1 = (TextView)findViewById(R.id.textpalet1);
					V1.setText("1.none ");
					TextView V2 = (TextView)findViewById(R.id.textpalet2);
					V2.setText("2.none ");
					TextView V3 = (TextView)findViewById(R.id.textpalet3);
					V3.setText("3.none ");
					TextView V4 = (TextView)findViewById(R.id.textpalet4);
					V4.setText("4.none ");

					//リセットドローされたイメージで初期化
					ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
					PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
					PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
					PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
					PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
				}else{

		    		//他の画像を合併しコントラストも加える
			   	displaybitmap=mergeBitmap(5);

				// The merged image is shown before the counter moves, so the display and the slot
				// label always refer to the same step.
				ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
			 	cameramain.setImageBitmap(displaybitmap);

			 	b_count ++;

			}

			// The new count picks the slot. Example: after two earlier steps of any colour, this
			// press makes b_count 3 and writes 3.green into slot 3.
			if(b_count==1){	
   		
				TextView VolText = (TextView)findViewById(R.id.textpalet1);
	    		VolText.setText(b_count+".green ");
	    		
				ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
				PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showa));
	    		
			}else if(b_count==2){

				TextView VolText2 = (TextView)findViewById(R.id.textpalet2);
	    		VolText2.setText(b_count+".green ");

				ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
				PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showa));
		    		
			}else if(b_count==3){

				TextView VolText3 = (TextView)findViewById(R.id.textpalet3);
	    		VolText3.setText(b_count+".green ");

				ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
				PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showa));
		    		
			}else if(b_count==4){

				TextView VolText4 = (TextView)findViewById(R.id.textpalet4);
	    		VolText4.setText(b_count+".green");

				ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
				PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showa));
		    		
			}

		
	   }
	   
	      //lemon
		 public void bright6(View v){
			 
				// Follows the same flow for the lemon step: reset at count 4, otherwise
				// mergeBitmap(6) with the lemon label and the showf swatch.
				if(b_count==4){

					int[] rgbSrc= new int [width * height];

					tmp1.getPixels(rgbSrc, 0, width, 0, 0, width, height);//ビットマップをピクセル配列に変換

					// Same reset sequence as the other handlers: tmp1's pixels in, ColorBGRSatuCon
					// with the shared settings, decoded bytes out.
					opencv.setSourceImage(rgbSrc,width,height);
					rgbSrc=null;

					opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);	//色の計算

					byte[] rgbout = opencv.getSourceImage();
					displaybitmap = BitmapFactory.decodeByteArray(rgbout, 0, rgbout.length);	//バイトからビットマップ形式に変換

					rgbout=null;

					ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
					cameramain.setImageBitmap(displaybitmap);

					// Zeroed before the slot chain, so a reset press labels no slot.
					b_count=0;

					TextView V1 = (TextView)findViewById(R.id.textpalet1);
					V1.setText("1.none ");
					TextView V2 = (TextView)findViewById(R.id.textpalet2);
					V2.setText("2.none ");
					TextView V3 = (TextView)findViewById(R.id.textpalet3);
					V3.setText("3.none ");
					TextView V4 = (TextView)findViewById(R.id.textpalet4);
					V4.setText("4.none ");

					//リセットドローされたイメージで初期化
					ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
					PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
					PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
					PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
					PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
				}else{

		    		//他の画像を合併しコントラストも加える
			   	displaybitmap=mergeBitmap(6);

				// Shows the image that mergeBitmap(6) returned; mergeBitmap's number is all that
				// sets this step apart from the other colours.
				ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
			 	cameramain.setImageBitmap(displaybitmap);

			 	b_count ++;

			}

			// Labels the slot equal to the new count; a press at count 0 writes 1.lemon into slot
			// 1.
			if(b_count==1){	

				TextView VolText = (TextView)findViewById(R.id.textpalet1);
	    		VolText.setText(b_count+".lemon ");
	    		
				ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
				PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showf));
	    		
			}else if(b_count==2){

				TextView VolText2 = (TextView)findViewById(R.id.textpalet2);
	    		VolText2.setText(b_count+".lemon ");

				ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
				PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showf));
		    		
			}else if(b_count==3){

				TextView VolText3 = (TextView)findViewById(R.id.textpalet3);
	    		VolText3.setText(b_count+".lemon ");

				ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
				PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showf));
	    		
		    		
			}else if(b_count==4){

				TextView VolText4 = (TextView)findViewById(R.id.textpalet4);
	    		VolText4.setText(b_count+".lemon ");

				ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
				PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showf));
		    		
			}


		
	   }
		
		   //khaki
		 public void bright7(View v){
			 
				// Follows the same flow for the khaki step: reset at count 4, otherwise
				// mergeBitmap(7) with the khaki label and the showi swatch.
				if(b_count==4){

					int[] rgbSrc= new int [width * height];

					tmp1.getPixels(rgbSrc, 0, width, 0, 0, width, height);//ビットマップをピクセル配列に変換

					// Same reset sequence as the other handlers, using the same stored settings.
					opencv.setSourceImage(rgbSrc,width,height);
					rgbSrc=null;

					opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);	//色の計算

					byte[] rgbout = opencv.getSourceImage();
					displaybitmap = BitmapFactory.decodeByteArray(rgbout, 0, rgbout.length);	//バイトからビットマップ形式に変換

					rgbout=null;

					ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
					cameramain.setImageBitmap(displaybitmap);

					// Zeroed before the slot chain, so a reset press labels no slot.
					b_count=0;

					TextView V1 = (TextView)findViewById(R.id.textpalet1);
					V1.setText("1.none ");
					TextView V2 = (TextView)findViewById(R.id.textpalet2);
					V2.setText("2.none ");
					TextView V3 = (TextView)findViewById(R.id.textpalet3);
					V3.setText("3.none ");
					TextView V4 = (TextView)findViewById(R.id.textpalet4);
					V4.setText("4.none ");

					//リセットドローされたイメージで初期化
					ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
					PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
					PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
					PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
					PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
				}else{

		    		//他の画像を合併しコントラストも加える
			   	displaybitmap=mergeBitmap(7);

				// Shows the image that mergeBitmap(7) returned before the counter is advanced
				// below.
				ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
			 	cameramain.setImageBitmap(displaybitmap);

			 	b_count ++;

			}

			// Labels the slot equal to the new count; a press at count 3 writes 4.khaki into slot
			// 4, and the next press of any handler resets.
			if(b_count==1){	

				TextView VolText = (TextView)findViewById(R.id.textpalet1);
	    		VolText.setText(b_count+".khaki ");
	    		
				ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
				PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showi));
	    		
			}else if(b_count==2){

				TextView VolText2 = (TextView)findViewById(R.id.textpalet2);
	    		VolText2.setText(b_count+".khaki ");

				ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
				PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showi));
		    		
			}else if(b_count==3){

				TextView VolText3 = (TextView)findViewById(R.id.textpalet3);
	    		VolText3.setText(b_count+".khaki ");

				ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
				PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showi));
	    		
		    		
			}else if(b_count==4){

				TextView VolText4 = (TextView)findViewById(R.id.textpalet4);
	    		VolText4.setText(b_count+".khaki ");

				ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
				PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showi));
		    		
			}

		
	   }
		 
		 //brown
		 public void bright8(View v){
			 
				// Follows the same flow for the brown step: reset at count 4, otherwise
				// mergeBitmap(8) with the brown label and the showv swatch.
				if(b_count==4){

					int[] rgbSrc= new int [width * height];

					tmp1.getPixels(rgbSrc, 0, width, 0, 0, width, height);//ビットマップをピクセル配列に変換

					// Same reset sequence as the other handlers, using the same stored settings.
					opencv.setSourceImage(rgbSrc,width,height);
					rgbSrc=null;

					opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);	//色の計算

					byte[] rgbout = opencv.getSourceImage();
					displaybitmap = BitmapFactory.decodeByteArray(rgbout, 0, rgbout.length);	//バイトからビットマップ形式に変換

					rgbout=null;

					ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
					cameramain.setImageBitmap(displaybitmap);

					// Zeroed before the slot chain, so a reset press labels no slot.
					b_count=0;

					TextView V1 = (TextView)findViewById(R.id.textpalet1);
					V1.setText("1.none ");
					TextView V2 = (TextView)findViewById(R.id.textpalet2);
					V2.setText("2.none ");
					TextView V3 = (TextView)findViewById(R.id.textpalet3);
					V3.setText("3.none ");
					TextView V4 = (TextView)findViewById(R.id.textpalet4);
					V4.setText("4.none ");

					//リセットドローされたイメージで初期化
					ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
					PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
					PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
					PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
					ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
					PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.reset));
				}else{

		    		//他の画像を合併しコントラストも加える
			   	displaybitmap=mergeBitmap(8);

				// Shows the image that mergeBitmap(8) returned before the counter is advanced
				// below.
				ImageView cameramain = (ImageView)findViewById(R.id.brightmain);
			 	cameramain.setImageBitmap(displaybitmap);

			 	b_count ++;

			}

			// Labels the slot equal to the new count; since b_count never passes 4, exactly one of
			// these branches runs on every non-reset press.
			if(b_count==1){	

				TextView VolText = (TextView)findViewById(R.id.textpalet1);
	    		VolText.setText(b_count+".brown ");
	    		
				ImageView PaletToneImage1 = (ImageView)findViewById(R.id.palet1);
				PaletToneImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showv));
	    		
			}else if(b_count==2){

				TextView VolText2 = (TextView)findViewById(R.id.textpalet2);
	    		VolText2.setText(b_count+".brown ");

				ImageView PaletToneImage2 = (ImageView)findViewById(R.id.palet2);
				PaletToneImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showv));
		    		
			}else if(b_count==3){

				TextView VolText3 = (TextView)findViewById(R.id.textpalet3);
	    		VolText3.setText(b_count+".brown ");

				ImageView PaletToneImage3 = (ImageView)findViewById(R.id.palet3);
				PaletToneImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showv));
	    		
		    		
			}else if(b_count==4){

				// Reached when this press fills the last slot; whichever handler runs next will
				// find b_count at 4 and reset.
				TextView VolText4 = (TextView)findViewById(R.id.textpalet4);
	    		VolText4.setText(b_count+".brown ");

				ImageView PaletToneImage4 = (ImageView)findViewById(R.id.palet4);
				PaletToneImage4.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.showv));
		    		
			}


		
	   }
		

	/*
	 * Hosts the editing screens of a photo filter activity: a four-slot effect stack, a focus-circle
	 * preview and a contrast, brightness and vividness panel, all showing the shared displaybitmap.
	 * Every full re-render reads pixels from tmp1 and passes them to the OpenCV wrapper with the
	 * current forceC, forceBr, satuvalue, key and tas/tos/tor values. It then decodes the returned
	 * bytes into displaybitmap, so any stacked effects are dropped. bright9 and bright10 layer
	 * mergeBitmap results and count them in b_count, which home and contrast clear when they swap the
	 * layout. Each handler expects the layout that declares its view ids to be the current one.
	 *
	 * Registered by home as the touch listener of the smooth5 preview.
	 */
	/**
	 * Applies effect 9 into the next free slot, or, when all four are used, discards the stack by
	 * re-rendering from tmp1 instead. Example: from b_count 0, four presses fill slots 1 to 4; a
	 * fifth press rebuilds the image, clears every slot to none and leaves b_count at 0.
	 */
	public void bright9(View v){
		if(b_count==4){
			// Full re-render: copy tmp1 into an ARGB int array with a row stride of width, hand it
			// to the filter, then decode the returned encoded bytes; decodeByteArray yields null
			// if they are not a decodable image.
			int pixels[] = new int[width * height];
			tmp1.getPixels(pixels, 0, width, 0, 0, width, height);

			opencv.setSourceImage(pixels, width, height);
			// Drops the local reference so the large array can be collected while the filter runs.
			pixels = null;
			opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
			byte[] img = opencv.getSourceImage();

			displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

			img = null;

			ImageView imageView = (ImageView)findViewById(R.id.brightmain);
		    imageView.setImageBitmap(displaybitmap); 
			
			// With the count back at 0, the slot-labelling block below matches no case, so a reset
			// press marks no slot.
			b_count = 0;
			
			TextView textpalet1 = (TextView) findViewById(R.id.textpalet1);
			textpalet1.setText("1."+"none "); 
			TextView textpalet2 = (TextView) findViewById(R.id.textpalet2);
			textpalet2.setText("2."+"none "); 
			TextView textpalet3 = (TextView) findViewById(R.id.textpalet3);
			textpalet3.setText("3."+"none "); 
			TextView textpalet4 = (TextView) findViewById(R.id.textpalet4);
			textpalet4.setText("4."+"none "); 
			
			ImageView palet1 = (ImageView)findViewById(R.id.palet1);

			palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet2 = (ImageView)findViewById(R.id.palet2);
			palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet3 = (ImageView)findViewById(R.id.palet3);
			palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet4 = (ImageView)findViewById(R.id.palet4);
			palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
		}else{
			// The count rises only after the merged image is shown, so its new value names the
			// slot to label.
			displaybitmap = mergeBitmap(9);
			ImageView imageView = (ImageView)findViewById(R.id.brightmain);
		    imageView.setImageBitmap(displaybitmap); 
			b_count ++;	
		}
		
		// Labels the slot whose number equals the new count: b_count 1 writes slot 1's text and
		// showj thumbnail, and so on up to 4.
		if(b_count==1){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet1);
	         VolText.setText(b_count +".berry ");  
			
			ImageView palet1 = (ImageView)findViewById(R.id.palet1);

			palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==2){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet2);
	         VolText.setText(b_count +".berry ");  
			
			ImageView palet2 = (ImageView)findViewById(R.id.palet2);

			palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==3){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet3);
	         VolText.setText(b_count +".berry ");  
			
			ImageView palet3 = (ImageView)findViewById(R.id.palet3);

			palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==4){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet4);
	         VolText.setText(b_count +".berry ");  
			
			ImageView palet4 = (ImageView)findViewById(R.id.palet4);

			palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}
	}
		
	/**
	 * Same four-slot cycle as bright9, but merges effect 10 and marks slots with the .red label
	 * and showc thumbnail. Both methods share b_count, so presses of either fill the same slots in
	 * order.
	 */
	public void bright10(View v){
		
		
		if(b_count==4){
			int pixels[] = new int[width * height];
			tmp1.getPixels(pixels, 0, width, 0, 0, width, height);

			opencv.setSourceImage(pixels, width, height);
			pixels = null;
			opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
			byte[] img = opencv.getSourceImage();

			displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

			img = null;

			ImageView imageView = (ImageView)findViewById(R.id.brightmain);
		    imageView.setImageBitmap(displaybitmap); 
			
			b_count = 0;
			
			TextView textpalet1 = (TextView) findViewById(R.id.textpalet1);
			textpalet1.setText("1."+"none "); 
			TextView textpalet2 = (TextView) findViewById(R.id.textpalet2);
			textpalet2.setText("2."+"none "); 
			TextView textpalet3 = (TextView) findViewById(R.id.textpalet3);
			textpalet3.setText("3."+"none "); 
			TextView textpalet4 = (TextView) findViewById(R.id.textpalet4);
			textpalet4.setText("4."+"none "); 
			
			ImageView palet1 = (ImageView)findViewById(R.id.palet1);

			palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet2 = (ImageView)findViewById(R.id.palet2);
			palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet3 = (ImageView)findViewById(R.id.palet3);
			palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet4 = (ImageView)findViewById(R.id.palet4);
			palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

		}else{
			displaybitmap = mergeBitmap(10);
			ImageView imageView = (ImageView)findViewById(R.id.brightmain);
		    imageView.setImageBitmap(displaybitmap); 
			b_count ++;	
		}
		
		// Example: after one bright9 and one bright10 press, b_count is 2, so slot 2 gets the red
		// label while slot 1 keeps berry.
		if(b_count==1){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet1);
	         VolText.setText(b_count +".red ");  
			
			ImageView palet1 = (ImageView)findViewById(R.id.palet1);

			palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==2){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet2);
	         VolText.setText(b_count +".red ");  
			
			ImageView palet2 = (ImageView)findViewById(R.id.palet2);

			palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==3){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet3);
	         VolText.setText(b_count +".red ");  
			
			ImageView palet3 = (ImageView)findViewById(R.id.palet3);

			palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==4){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet4);
	         VolText.setText(b_count +".red ");  
			
			ImageView palet4 = (ImageView)findViewById(R.id.palet4);

			palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}
	}
	
	/**
	 * Discards all stacked effects at any count. It re-renders from tmp1 with the current
	 * parameters, shows the result on brightmain and clears the four slots to none with the reset
	 * thumbnail.
	 */
	public void reset_bright(View v){
			//  OpenCV.class に飛ばす
            int[] pixels = new int[width * height];
            tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
      
            opencv.setSourceImage(pixels, width, height);
            pixels = null;
            opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor); 
            byte[] img = opencv.getSourceImage();
            displaybitmap = null;
            displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

            img = null;

            ImageView imageView = (ImageView)findViewById(R.id.brightmain);
            imageView.setImageBitmap(displaybitmap); 
			
			b_count = 0;
			
			TextView textpalet1 = (TextView) findViewById(R.id.textpalet1);
			textpalet1.setText("1."+"none "); 
			TextView textpalet2 = (TextView) findViewById(R.id.textpalet2);
			textpalet2.setText("2."+"none "); 
			TextView textpalet3 = (TextView) findViewById(R.id.textpalet3);
			textpalet3.setText("3."+"none "); 
			TextView textpalet4 = (TextView) findViewById(R.id.textpalet4);
			textpalet4.setText("4."+"none "); 
			
			ImageView palet1 = (ImageView)findViewById(R.id.palet1);

			palet1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet2 = (ImageView)findViewById(R.id.palet2);
			palet2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet3 = (ImageView)findViewById(R.id.palet3);
			palet3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView palet4 = (ImageView)findViewById(R.id.palet4);
			palet4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
	
	}
	
	/**
	 * Switches to the main2_maru layout and shows displaybitmap on smooth5, growing from zero size
	 * over 300 ms. It then wires a 0 to 100 seek bar that previews a focus circle. Views are
	 * looked up again because setContentView replaced the previous layout.
	 */
	public void home(View v){
		

		setContentView(R.layout.main2_maru);
	
		
		
		Button home_button = (Button)findViewById(R.id.button11);
		home_button.setEnabled(false);
		
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

		ImageView imageView = (ImageView)findViewById(R.id.smooth5);
		imageView.setImageBitmap(displaybitmap);
		// The activity itself receives touches on the preview.
		imageView.setOnTouchListener(this);
		
		// The pivot is half the display's width and height in pixels, measured from the view's
		// top-left corner. The growth centres on that point, not on the view's own centre when the
		// two differ.
		ScaleAnimation scale = new ScaleAnimation(
                0.0f, 1.0f, // X方向の開始時と終了時のサイズ
                0.0f, 1.0f, // Y方向の開始時と終了時のサイズ
                disp.getWidth()/2, 
                disp.getHeight()/2 // 上記の座標からアニメーションを開始する
            );
          scale.setDuration(300); // アニメーションの実行時間
          imageView.startAnimation(scale); 
	
		// Entering this screen starts a fresh slot count.
		b_count = 0;
		
		reset_key = 1;
        
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar401);
        seekBar.setMax(100);
        // Progress is set before the listener is attached, so the initial 40 draws no circle.
        seekBar.setProgress(40);    
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
        	
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 動作なし
            }
            public void onProgressChanged(SeekBar seekBar, int progress,
            		boolean fromUser) {
            	
          	ImageView imageView = (ImageView)findViewById(R.id.smooth5);
          	// Each change draws on a new mutable copy, so displaybitmap itself never gets the
          	// circle and only one circle shows at a time. Example: progress 40 gives a 20 px
          	// radius at (width/2, height/2) in bitmap coordinates.
          	Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
          	Canvas canvas = new Canvas(displaybitmap_focus);         
          	
        	Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
        	p_line.setStrokeWidth(3);
        	p_line.setColor(Color.WHITE);
        	p_line.setStyle(Paint.Style.STROKE);
        	
        	canvas.drawCircle(width / 2, height/2, seekBar.getProgress()/2.0f, p_line);

          	
		imageView.setImageBitmap(displaybitmap_focus);
		
            }
            // Releasing the bar removes the circle by showing the unmarked displaybitmap again.
            public void onStopTrackingTouch(SeekBar seekBar) {
            
           ImageView imageView = (ImageView)findViewById(R.id.smooth5);
 		  imageView.setImageBitmap(displaybitmap);   
            }
		});



	
	}
	
	/**
	 * Switches to the contrast layout with three seek bars bound to forceC, forceBr and satuvalue.
	 * Dragging updates only the field and its percentage text. The filter pass runs once, when a
	 * bar is released, re-rendering from tmp1 with all three current values and showing the result
	 * on smooth3.
	 */
	public void contrast(View v){

		setContentView(R.layout.contrast);
		

		reset_key = 3;
		
		b_count = 0;
		
		ImageView imageView = (ImageView)findViewById(R.id.smooth3);
		imageView.setImageBitmap(displaybitmap);
		
		Button home_button3 = (Button)findViewById(R.id.button33);
		home_button3.setEnabled(false);
		
		

		final TextView notifyVolText = (TextView)findViewById(R.id.ContrastVol);
		final TextView notifyVolText1 = (TextView)findViewById(R.id.BrightnessVol);
		final TextView notifyVolText2 = (TextView)findViewById(R.id.VividnessVol);

		SeekBar seekBar2 = (SeekBar) findViewById(R.id.seekbar5);
		seekBar2.setMax(200);
		// Bars start from the stored values, so returning to this screen keeps earlier settings.
		seekBar2.setProgress(forceC);
		
		SeekBar seekBar3 = (SeekBar) findViewById(R.id.seekbar6);
		seekBar3.setMax(200);
		seekBar3.setProgress(forceBr);
		
		SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekbar7);
		seekBar4.setMax(100);
		seekBar4.setProgress(satuvalue);
		
		// forceC/2 is integer division done before 0.5 is added, so the cast drops the fraction:
		// 100 gives 50%, 101 gives 50.5 and then 50%, 200 gives 100%.
		double d = forceC/2 + 0.5;
		int a = (int)d;
		notifyVolText.setText(a+"%");
		
		double f = forceBr/2 + 0.5;
		a = (int)f;
		notifyVolText1.setText(a+"%");
		
		notifyVolText2.setText(satuvalue+"%");

		seekBar2.setOnSeekBarChangeListener(
				new OnSeekBarChangeListener(){

					// つまみのスライドを検出したときの処理
					
					//スライド変更中
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The field follows the drag so the label stays in step; no render happens
						// here.
						forceC = (short)seekBar.getProgress();

			             double d = forceC/2 + 0.5;
			             int a = (int)d;
			             notifyVolText.setText(a+"%");
					}
			
				 	//シークバーを触れたとき
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						}
					//シークバーを離したとき
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
					// On release the bar's final value is read again. The same read, filter and
					// decode sequence then replaces displaybitmap, so effects merged on other
					// screens are not carried over.
					int[] pixels = new int[width * height];
					forceC = (short)seekBar.getProgress();
					
					                  
		             double d = forceC/2 + 0.5;
		             int a = (int)d;
		             notifyVolText.setText(a+"%");

					
		             tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		       
		             opencv.setSourceImage(pixels, width, height);
		             pixels = null;
		             opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor); 
		             byte[] img = opencv.getSourceImage();
		             displaybitmap = null;
		             displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

		             img = null;

		             ImageView imageView = (ImageView)findViewById(R.id.smooth3);
		             imageView.setImageBitmap(displaybitmap); 
                		
					}
			});        
		        
		// Brightness bar works like the contrast bar, using forceBr and the same halving for its
		// percentage.
		seekBar3.setOnSeekBarChangeListener(
   				new OnSeekBarChangeListener(){

   					// つまみのスライドを検出したときの処理
   					
   					//スライド変更中
   					@Override
   					public void onProgressChanged(SeekBar seekBar,
   							int progress, boolean fromUser) {
   						forceBr = (short)seekBar.getProgress();

   			             double d = forceBr/2 + 0.5;
   			             int a = (int)d;
   			             notifyVolText1.setText(a+"%");
   					}
   			
   				 	//シークバーを触れたとき
   					@Override
   					public void onStartTrackingTouch(SeekBar seekBar) {
   						}
   					//シークバーを離したとき
   					@Override
   					public void onStopTrackingTouch(SeekBar seekBar) {
   						
   					forceBr = (short)seekBar.getProgress();
   					int[] pixels = new int[width * height];
   					
   					             double d = forceBr/2 + 0.5;
   					             int a = (int)d;
   							     notifyVolText1.setText(a+"%");

   									tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
   						       
   						             opencv.setSourceImage(pixels, width, height);
   						             pixels = null;
   						             opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor); 
   						             byte[] img = opencv.getSourceImage();
   						             displaybitmap = null;
   						             displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

   						             img = null;

   						             ImageView imageView = (ImageView)findViewById(R.id.smooth3);
   						             imageView.setImageBitmap(displaybitmap); 
                                           		
   					}
   			});
        
		// Saturation bar shows its raw 0 to 100 value as the percentage, with no halving.
		seekBar4.setOnSeekBarChangeListener(
   				new OnSeekBarChangeListener(){

   					// つまみのスライドを検出したときの処理
   					
   					//スライド変更中
   					@Override
   					public void onProgressChanged(SeekBar seekBar,
   							int progress, boolean fromUser) {
   						satuvalue = (short)seekBar.getProgress();

   			             notifyVolText2.setText(satuvalue+"%");
   					}
   			
   				 	//シークバーを触れたとき
   					@Override
   					public void onStartTrackingTouch(SeekBar seekBar) {
   						}
   					//シークバーを離したとき
   					@Override
   					public void onStopTrackingTouch(SeekBar seekBar) {
   						int[] pixels = new int[width * height];
   						satuvalue = (short)seekBar.getProgress();
   						
								notifyVolText2.setText(satuvalue+"%");
								
   									tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
   						       
   						             opencv.setSourceImage(pixels, width, height);
   						             pixels = null;
   						             // All three stored values are passed, so a render from this
   						             // bar also applies the latest contrast and brightness.
   						             opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor); 
   						             byte[] img = opencv.getSourceImage();
   						             displaybitmap = null;
   						             displaybitmap = BitmapFactory.decodeByteArray(img, 0, img.length);

   						             img = null;

   						             ImageView imageView = (ImageView)findViewById(R.id.smooth3);
   						             imageView.setImageBitmap(displaybitmap); 
                                           		
   					}
   			});
        
	}
	

	

	/*
	 * Builds and shows color-processed versions of the frame held in tmp1, using one shared OpenCV
	 * instance that holds a single source image at a time. effect() shrinks the frame to about 140 by
	 * 140 pixels eight times, runs each copy through ColorBGRSatuCon with a fixed argument set and
	 * pops the results into eight image views. effect0 to effect3 each rerun one argument set on the
	 * full-size frame, keep the decoded result in displaybitmap and attach a seek bar that previews a
	 * white circle over it. Every use of the processor goes setSourceImage, then ColorBGRSatuCon, then
	 * getSourceImage, since the last two act on whatever image was set most recently.
	 *
	 * Each effectN method registers this activity as the touch listener of its result image, so
	 * touches on that image reach this activity's onTouch.
	 */
	/*効果一覧表示のメイン処理*/
	public void effect(View v) {

        /*画像表示用のレイアウトをセット*/
		setContentView(R.layout.effect);

        /*効果のON/OFF*/
		reset_key = 4;
		// The counter is zeroed whenever the effect list is shown; reset_key is 4 while the list
		// is up and 1 after any effectN method runs.
		b_count = 0;

        int srcWidth = width;
        int srcHeight = height;
        Matrix matrix1 = new Matrix();
        final float newWidth1 = 140f;
        final float newHeight1 = 140f;
        // Mutable RGB_565 copy; the eight scaled bitmaps below are all cut from it rather than
        // from tmp1.
        Bitmap gallary_src_ = tmp1.copy(Bitmap.Config.RGB_565, true);
        // Each side is scaled to 140 pixels on its own, so aspect ratio is not kept; for a 640 by
        // 480 frame t_w is 0.21875 and t_h about 0.2917, and both sides come out near 140.
        final float t_w = newWidth1 / width;

        /*ビットマップの大きさを必要数に合わせて縮める*/
        final float t_h = newHeight1 / height;
        matrix1.postScale(t_w, t_h);
        // Eight identical thumbnails, one per effect slot; each is later replaced by its own
        // processed result.
        Bitmap dst0 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst1 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst2 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst3 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst4 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst5 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst6 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);
        Bitmap dst7 = Bitmap.createBitmap(gallary_src_, 0, 0, srcWidth, srcHeight, matrix1, true);

        /*w/hでOpenCVにかけるための画像を縮める*/
        int width_ = dst1.getWidth();
        int height_ = dst1.getHeight();

        int[] pixels_go = new int[width_ * height_];
        dst0.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        // The source image is reloaded before each pass because the processor keeps only the last
        // image set, and each pass works from that image.
        opencv.setSourceImage(pixels_go, width_, height_);

        // Arguments line up with the fields the effectN methods pass: satuvalue, forceC, forceBr,
        // effect_key, color_key, tas, tos, tor, retro_key; slots 1 to 3 use exactly the values of
        // effect1 to effect3, so those thumbnails preview the full-size results.
        opencv.ColorBGRSatuCon(58, 124, 100, 9, 0,
                0, 0, 0, 0);
        byte ImageData[] = opencv.getSourceImage();

        // BitmapFactory parses the returned bytes as an encoded image, and the new bitmap replaces
        // dst0; its size is whatever the decoded data holds.
        dst0 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);


        // Keeps the display awake while the effect list is up; the flag stays on the window after
        // this method returns.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// スリープ防止

        /*ディスプレイの状態を取得*/
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

        /*各ビットマップの画像をセットして、アニメーションで表示*/
        ImageView imageView0 = (ImageView) findViewById(R.id.effect0);
        imageView0.setImageBitmap(dst0);
        // Grows the view from zero to full size over 300 ms; the pivot is given in pixels as half
        // the display width and height, measured from the view's own top-left corner, so it sits
        // at the view's centre only when the view fills the display.
        ScaleAnimation anm0 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm0.setDuration(300);
        imageView0.startAnimation(anm0);


        /*各ビットマップの画像をOpenCVに渡して画質を編集*/
        dst1.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(72, 80, 80, 1, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst1 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView1 = (ImageView) findViewById(R.id.effect1);
        imageView1.setImageBitmap(dst1);
        ScaleAnimation anm1 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm1.setDuration(300);
        imageView1.startAnimation(anm1);

        dst2.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(80, 108, 80, 2, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst2 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView2 = (ImageView) findViewById(R.id.effect2);
        imageView2.setImageBitmap(dst2);
        ScaleAnimation anm2 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm2.setDuration(300);
        imageView2.startAnimation(anm2);

        dst3.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(66, 124, 80, 3, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst3 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView3 = (ImageView) findViewById(R.id.effect3);
        imageView3.setImageBitmap(dst3);
        ScaleAnimation anm3 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm3.setDuration(300);
        imageView3.startAnimation(anm3);

        dst4.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(81, 80, 80, 4, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst4 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView4 = (ImageView) findViewById(R.id.effect4);
        imageView4.setImageBitmap(dst4);
        ScaleAnimation anm4 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm4.setDuration(300);
        imageView4.startAnimation(anm4);

        dst5.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(71, 106, 80, 5, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst5 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView5 = (ImageView) findViewById(R.id.effect5);
        imageView5.setImageBitmap(dst5);
        ScaleAnimation anm5 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm5.setDuration(300);
        imageView5.startAnimation(anm5);

        dst6.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(52, 120, 80, 6, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst6 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView6 = (ImageView) findViewById(R.id.effect6);
        imageView6.setImageBitmap(dst6);
        ScaleAnimation anm6 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm6.setDuration(300);
        imageView6.startAnimation(anm6);

        dst7.getPixels(pixels_go, 0, width_, 0, 0, width_, height_);

        opencv.setSourceImage(pixels_go, width_, height_);

        opencv.ColorBGRSatuCon(50, 116, 80, 7, 0,
                0, 0, 0, 0);
        ImageData = opencv.getSourceImage();

        dst7 = BitmapFactory.decodeByteArray(ImageData, 0,
                ImageData.length);

        ImageView imageView7 = (ImageView) findViewById(R.id.effect7);
        imageView7.setImageBitmap(dst7);
        ScaleAnimation anm7 = new ScaleAnimation(0, 1,
                0, 1, disp.getWidth() / 2,
                disp.getHeight() / 2);
        anm7.setDuration(300);
        imageView7.startAnimation(anm7);


        /*メモリ解放*/
        pixels_go = null;
    }

	/******************************/
	/*効果0*/
	public void effect0(View v) {

		// Here the layout is set before processing, while effect1 to effect3 process first; in
		// both orders the views are looked up only after setContentView.
		setContentView(R.layout.main2_maru);
		Button reset = (Button) findViewById(R.id.button11);
		reset.setEnabled(false);

		// Full-size array of width times height ints; for a 640 by 480 frame that is 307200
		// entries.
		int[] pixels_go = new int[width * height];
		reset_key = 1;

		tmp1.getPixels(pixels_go, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels_go, width, height);
		pixels_go = null;

		/*開発中の効果調整用スライダーの設定値*/
		satuvalue = 73;
		forceC = 124;
		forceBr = 100;

		effect_key = 9;
		color_key = 0;
		retro_key = 0;

		tas = 0;
		tos = 0;
		tor = 0;

		// Same argument order as the thumbnail calls in effect(); effect_key 9 matches the key of
		// the first thumbnail slot.
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key,
				color_key, tas, tos, tor, retro_key);
		byte ImageData[] = opencv.getSourceImage();

		displaybitmap = null;
		// displaybitmap is a field, so the seek bar listeners below read whichever result was
		// decoded last, not the one current when they were attached.
		displaybitmap = BitmapFactory.decodeByteArray(ImageData, 0,
				ImageData.length);

		ImageData = null;

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView imageView = (ImageView) findViewById(R.id.smooth5);
		imageView.setImageBitmap(displaybitmap);
		imageView.setOnTouchListener(this);
		ScaleAnimation anm = new ScaleAnimation(0, 1,
				0, 1, disp.getWidth() / 2,
				disp.getHeight() / 2);
		anm.setDuration(300);
		imageView.startAnimation(anm);

		SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar4.setMax(100);
		// setProgress runs before the listener is attached, so the starting value of 40 draws no
		// circle; the first circle appears on the next change.
		seekBar4.setProgress(40);
		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imageView = (ImageView) findViewById(R.id.smooth5);
				// Releasing the bar puts back the unmarked result, so the circle shows only while
				// the bar is being moved.
				imageView.setImageBitmap(displaybitmap);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				ImageView imageView = (ImageView) findViewById(R.id.smooth5);

				// Draws on a fresh mutable ARGB_8888 copy each time, so circles from earlier
				// positions never pile up and displaybitmap stays unmarked.
				Bitmap displaybitmap_focus = displaybitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				// The centre is the frame centre in bitmap pixels; the radius is progress / 2 in
				// integer division, so 40 gives 20 px, 41 also gives 20 px, and the maximum of 100
				// gives 50 px.
				canvas.drawCircle(width / 2, height / 2,
						seekBar.getProgress() / 2, p_line);

				imageView.setImageBitmap(displaybitmap_focus);
			}

		});

	}

	/*効果1*/
	public void effect1(View v) {

		// Full-size pass with effect_key 1; apart from its argument values and setting the layout
		// after processing, it follows effect0 step by step.
		int[] pixels_go = new int[width * height];

		tmp1.getPixels(pixels_go, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels_go, width, height);
		pixels_go = null;

		/*開発中の効果調整用スライダーの設定値*/
		satuvalue = 72;
		forceC = 80;
		forceBr = 80;

		effect_key = 1;
		color_key = 0;
		retro_key = 0;

		tas = 0;
		tos = 0;
		tor = 0;

		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key,
				color_key, tas, tos, tor, retro_key);
		byte ImageData[] = opencv.getSourceImage();

		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(ImageData, 0,
				ImageData.length);

		ImageData = null;

		// The layout is set only after displaybitmap is decoded, so the view lookups below find
		// the new layout's views.
		setContentView(R.layout.main2_maru);
		Button reset = (Button) findViewById(R.id.button11);
		reset.setEnabled(false);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView imageView = (ImageView) findViewById(R.id.smooth5);
		imageView.setImageBitmap(displaybitmap);
		imageView.setOnTouchListener(this);
		ScaleAnimation anm = new ScaleAnimation(0, 1,
				0, 1, disp.getWidth() / 2,
				disp.getHeight() / 2);
		anm.setDuration(300);
		imageView.startAnimation(anm);

		// reset_key returns to 1 here, after the image is shown, leaving behind the value 4 that
		// effect() set.
		reset_key = 1;

		SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar4.setMax(100);
		seekBar4.setProgress(40);
		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imageView = (ImageView) findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				ImageView imageView = (ImageView) findViewById(R.id.smooth5);

				Bitmap displaybitmap_focus = displaybitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				// Same circle as in effect0: radius progress / 2, so 40 gives 20 px and 100 gives
				// 50 px.
				canvas.drawCircle(width / 2, height / 2,
						seekBar.getProgress() / 2, p_line);

				imageView.setImageBitmap(displaybitmap_focus);
			}

		});

	}

	/*効果2*/
	public void effect2(View v) {

		// Full-size pass with effect_key 2, built like effect1 but with satuvalue 80 and forceC
		// 108.
		int[] pixels_go = new int[width * height];

		tmp1.getPixels(pixels_go, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels_go, width, height);
		pixels_go = null;

		/*開発中の効果調整用スライダーの設定値*/
		satuvalue = 80;
		forceC = 108;
		forceBr = 80;

		effect_key = 2;
		color_key = 0;
		retro_key = 0;

		tas = 0;
		tos = 0;
		tor = 0;

		// These values match thumbnail slot 2 in effect(), so the full-size result matches that
		// preview.
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key,
				color_key, tas, tos, tor, retro_key);
		byte ImageData[] = opencv.getSourceImage();

		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(ImageData, 0,
				ImageData.length);

		ImageData = null;

		setContentView(R.layout.main2_maru);
		Button reset = (Button) findViewById(R.id.button11);
		reset.setEnabled(false);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView imageView = (ImageView) findViewById(R.id.smooth5);
		imageView.setImageBitmap(displaybitmap);
		imageView.setOnTouchListener(this);
		ScaleAnimation anm = new ScaleAnimation(0, 1,
				0, 1, disp.getWidth() / 2,
				disp.getHeight() / 2);
		anm.setDuration(300);
		imageView.startAnimation(anm);

		reset_key = 1;

		SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar4.setMax(100);
		seekBar4.setProgress(40);
		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imageView = (ImageView) findViewById(R.id.smooth5);
				// Puts back the unmarked result once the bar is released.
				imageView.setImageBitmap(displaybitmap);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				ImageView imageView = (ImageView) findViewById(R.id.smooth5);

				Bitmap displaybitmap_focus = displaybitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				canvas.drawCircle(width / 2, height / 2,
						seekBar.getProgress() / 2, p_line);

				imageView.setImageBitmap(displaybitmap_focus);
			}

		});

	}

	/*効果3*/
	public void effect3(View v) {

		// Full-size pass with effect_key 3, built like effect1 but with satuvalue 66 and forceC
		// 124.
		int[] pixels_go = new int[width * height];

		tmp1.getPixels(pixels_go, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels_go, width, height);
		pixels_go = null;

		/*開発中の効果調整用スライダーの設定値*/
		satuvalue = 66;
		forceC = 124;
		forceBr = 80;

		effect_key = 3;
		color_key = 0;
		retro_key = 0;

		tas = 0;
		tos = 0;
		tor = 0;

		// These values match thumbnail slot 3 in effect(), so the full-size result matches that
		// preview.
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key,
				color_key, tas, tos, tor, retro_key);
		byte ImageData[] = opencv.getSourceImage();

		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(ImageData, 0,
				ImageData.length);

		ImageData = null;

		setContentView(R.layout.main2_maru);
		Button reset = (Button) findViewById(R.id.button11);
		reset.setEnabled(false);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView imageView = (ImageView) findViewById(R.id.smooth5);
		imageView.setImageBitmap(displaybitmap);
		imageView.setOnTouchListener(this);
		ScaleAnimation anm = new ScaleAnimation(0, 1,
				0, 1, disp.getWidth() / 2,
				disp.getHeight() / 2);
		anm.setDuration(300);
		imageView.startAnimation(anm);

		reset_key = 1;

		SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar4.setMax(100);
		seekBar4.setProgress(40);
		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imageView = (ImageView) findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				ImageView imageView = (ImageView) findViewById(R.id.smooth5);

				// A new copy per change keeps displaybitmap unmarked, so releasing the bar can
				// restore it.
				Bitmap displaybitmap_focus = displaybitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				// Radius is progress / 2 in integer division, at most 50 px with the bar's maximum
				// of 100.
				canvas.drawCircle(width / 2, height / 2,
						seekBar.getProgress() / 2, p_line);

				imageView.setImageBitmap(displaybitmap_focus);
			}

		});

	}


	/*
	 * Applies preset colour effects from the OpenCV wrapper to the bitmap held in tmp1 and shows the
	 * result, either as one full-size image with a focus-circle preview or as eight small tiles. Every
	 * run uses the shared opencv object in the same order: load pixels with setSourceImage, process
	 * with ColorBGRSatuCon, then read the result back with getSourceImage and decode it with
	 * BitmapFactory. The effectN handlers store their result in the displaybitmap field, which the
	 * seek bar listeners read later, and they record the parameters they used in the key and strength
	 * fields. colore passes literal parameters instead and leaves those fields unchanged.
	 *
	 * The activity registers itself as the touch listener of the full-size image view in every effectN
	 * handler, so its onTouch receives touches on that view.
	 */
	/**
	 * Runs effect preset 4 on the full-size source image and switches to the single-image layout.
	 * It shows the result with a zoom-in animation and wires a seek bar that previews a centred
	 * circle over the image while it is dragged.
	 */
	public void	effect4(View v){
    	/////////		画像加工
    	int	effectsize[]	=	new	int[width*height];
    	// Reads the whole image as packed ARGB ints, row by row with a stride equal to width, so
    	// the array must hold exactly width*height entries.
    	tmp1.getPixels(effectsize,0,width,0,0,width,height);
    	opencv.setSourceImage( effectsize,width,height);
    	effectsize	=	null;

    	// Preset 4 values. effect5 to effect7 run the same steps and differ only in these three
    	// strengths and the effect key.
    	satuvalue=81;
    	forceC=80;
    	forceBr=80;
    	effect_key = 4;
    	color_key = 0;
    	retro_key = 0;
    	tas=0;
    	tos=0;
    	tor=0;

    	// Arguments are passed in the order satuvalue, forceC, forceBr, the three keys, then tas,
    	// tos and tor; colore passes literals in the same positions.
    	opencv.ColorBGRSatuCon(satuvalue, forceC,forceBr, effect_key,color_key,retro_key,tas,tos,tor);

    	byte imageDataB[] = opencv.getSourceImage();

    	displaybitmap=null;
    	// decodeByteArray treats the returned bytes as an encoded image file rather than raw
    	// pixels. It returns null if they cannot be decoded, which would leave displaybitmap null
    	// for the listeners below.
    	displaybitmap	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);
    	imageDataB = null;
		// The layout is set after processing, so the view lookups below must come after this call.
		// Every run inflates a fresh layout and a fresh seek bar, so listeners from an earlier run
		// go away with their views.
		setContentView(R.layout.main2_maru);
		Button home_button=(Button)findViewById(R.id.button11);
		// button11 in the newly inflated layout is disabled each time an effect is shown.
		home_button.setEnabled(false);

		//画面サイズを取得
		WindowManager WM = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display Disp = WM.getDefaultDisplay();

		ImageView gamenn1=(ImageView)findViewById(R.id.smooth5);
		gamenn1.setImageBitmap(displaybitmap);
	    gamenn1.setOnTouchListener( this );

	    		//アニメーション
			    	ScaleAnimation SclAnm = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    // The view grows from zero to full size over 300 ms. The pivot is half the
				    // display's width and height in pixels, measured from the view's own top-left
				    // corner, so it matches the view's centre only when the view fills the
				    // display.
				    SclAnm.setDuration(300);
				    gamenn1.startAnimation(SclAnm);


	    reset_key = 1;


		//シークバー
		SeekBar seekBartimes = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの範囲
		seekBartimes.setMax(100);
		//初期位置を指定
		seekBartimes.setProgress(40);

		// The bar is set to 40 before this listener is attached, so no circle is drawn until the
		// user moves it.
		SeekBar.OnSeekBarChangeListener	listeners	=	new	SeekBar.OnSeekBarChangeListener(){
			public	void	onProgressChanged(SeekBar seekBartimes,int	progress,boolean	fromUser)	{

				ImageView imageView=(ImageView)findViewById(R.id.smooth5);

       			// Each change draws on a fresh mutable ARGB_8888 copy, so displaybitmap itself is
       			// never marked and circles from earlier positions do not pile up.
       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                // The circle is centred on the source image size, and its radius is progress/2
                // with integer division. The range 0 to 100 gives radii 0 to 50 pixels; for
                // example, progress 40 gives 20 and progress 41 also gives 20. The 3-pixel white
                // stroke outlines the circle without filling it.
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);
                imageView.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			// Releasing the thumb puts back the unmarked effect result, so the circle is visible
			// only while dragging.
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	imageView	=	(ImageView)findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}
		};
		seekBartimes.setOnSeekBarChangeListener(listeners);
    }


	/**
	 * Preset 5, following the same steps as effect4 with its own strengths.
	 */
	public void	effect5(View v){
    	/////////		画像加工
    	int	effectsize[]	=	new	int[width*height];
    	tmp1.getPixels(effectsize,0,width,0,0,width,height);
    	opencv.setSourceImage( effectsize,width,height);
    	effectsize	=	null;

    	// Compared with effect4, satuvalue drops to 71 and forceC rises to 106; forceBr stays at
    	// 80 in all four presets.
    	satuvalue=71;
    	forceC=106;
    	forceBr=80;
    	effect_key = 5;
    	color_key = 0;
    	retro_key = 0;
    	tas=0;
    	tos=0;
    	tor=0;

    	opencv.ColorBGRSatuCon(satuvalue, forceC,forceBr, effect_key,color_key,retro_key,tas,tos,tor);

    	byte imageDataB[] = opencv.getSourceImage();

    	displaybitmap=null;
    	displaybitmap	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);
    	imageDataB = null;
		setContentView(R.layout.main2_maru);
		Button home_button=(Button)findViewById(R.id.button11);
		home_button.setEnabled(false);

		//画面サイズを取得
		WindowManager WM = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display Disp = WM.getDefaultDisplay();

		ImageView gamenn1=(ImageView)findViewById(R.id.smooth5);
		gamenn1.setImageBitmap(displaybitmap);
	    gamenn1.setOnTouchListener( this );

	    		//アニメーション
			    	ScaleAnimation SclAnm = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    SclAnm.setDuration(300);
				    gamenn1.startAnimation(SclAnm);


	    reset_key = 1;


		//シークバー
		SeekBar seekBartimes = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの範囲
		seekBartimes.setMax(100);
		//初期位置を指定
		seekBartimes.setProgress(40);

		SeekBar.OnSeekBarChangeListener	listeners	=	new	SeekBar.OnSeekBarChangeListener(){
			public	void	onProgressChanged(SeekBar seekBartimes,int	progress,boolean	fromUser)	{

				ImageView imageView=(ImageView)findViewById(R.id.smooth5);

       			// The copy is taken from displaybitmap at the time of the event, which holds this
       			// preset's result unless another effect ran since.
       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);
                imageView.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	imageView	=	(ImageView)findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}
		};
		seekBartimes.setOnSeekBarChangeListener(listeners);
    }
	/**
	 * Preset 6, following the same steps as effect4.
	 */
	public void	effect6(View v){

    	/////////		画像加工
    	int	effectsize[]	=	new	int[width*height];
    	tmp1.getPixels(effectsize,0,width,0,0,width,height);
    	opencv.setSourceImage( effectsize,width,height);
    	effectsize	=	null;

    	// Of the four full-size presets, this one pairs the lowest saturation but one with the
    	// highest forceC, 120.
    	satuvalue=52;
    	forceC=120;
    	forceBr=80;
    	effect_key = 6;
    	color_key = 0;
    	retro_key = 0;
    	tas=0;
    	tos=0;
    	tor=0;

    	opencv.ColorBGRSatuCon(satuvalue, forceC,forceBr, effect_key,color_key,retro_key,tas,tos,tor);

    	byte imageDataB[] = opencv.getSourceImage();

    	displaybitmap=null;
    	displaybitmap	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);
    	imageDataB = null;
		setContentView(R.layout.main2_maru);
		Button home_button=(Button)findViewById(R.id.button11);
		home_button.setEnabled(false);

		//画面サイズを取得
		WindowManager WM = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display Disp = WM.getDefaultDisplay();

		ImageView gamenn1=(ImageView)findViewById(R.id.smooth5);
		gamenn1.setImageBitmap(displaybitmap);
	    gamenn1.setOnTouchListener( this );

	    		//アニメーション
			    	ScaleAnimation SclAnm = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    SclAnm.setDuration(300);
				    gamenn1.startAnimation(SclAnm);


	    reset_key = 1;


		//シークバー
		SeekBar seekBartimes = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの範囲
		seekBartimes.setMax(100);
		//初期位置を指定
		seekBartimes.setProgress(40);

		SeekBar.OnSeekBarChangeListener	listeners	=	new	SeekBar.OnSeekBarChangeListener(){
			public	void	onProgressChanged(SeekBar seekBartimes,int	progress,boolean	fromUser)	{

				ImageView imageView=(ImageView)findViewById(R.id.smooth5);

       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);
                imageView.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	imageView	=	(ImageView)findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}
		};
		seekBartimes.setOnSeekBarChangeListener(listeners);
    }
	/**
	 * Preset 7, following the same steps as effect4.
	 */
	public void	effect7(View v){

    	/////////		画像加工
    	int	effectsize[]	=	new	int[width*height];
    	tmp1.getPixels(effectsize,0,width,0,0,width,height);
    	opencv.setSourceImage( effectsize,width,height);
    	effectsize	=	null;

    	// satuvalue 50 equals the field's initial value; forceC is 116.
    	satuvalue=50;
    	forceC=116;
    	forceBr=80;
    	effect_key = 7;
    	color_key = 0;
    	retro_key = 0;
    	tas=0;
    	tos=0;
    	tor=0;

    	opencv.ColorBGRSatuCon(satuvalue, forceC,forceBr, effect_key,color_key,retro_key,tas,tos,tor);

    	byte imageDataB[] = opencv.getSourceImage();

    	displaybitmap=null;
    	displaybitmap	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);
    	imageDataB = null;

		setContentView(R.layout.main2_maru);
		Button home_button=(Button)findViewById(R.id.button11);
		home_button.setEnabled(false);

		//画面サイズを取得
		WindowManager WM = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display Disp = WM.getDefaultDisplay();

		ImageView gamenn1=(ImageView)findViewById(R.id.smooth5);
		gamenn1.setImageBitmap(displaybitmap);
	    gamenn1.setOnTouchListener( this );

	    		//アニメーション
			    	ScaleAnimation SclAnm = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    SclAnm.setDuration(300);
				    gamenn1.startAnimation(SclAnm);


	    reset_key = 1;


		//シークバー
		SeekBar seekBartimes = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの範囲
		seekBartimes.setMax(100);
		//初期位置を指定
		seekBartimes.setProgress(40);

		SeekBar.OnSeekBarChangeListener	listeners	=	new	SeekBar.OnSeekBarChangeListener(){
			public	void	onProgressChanged(SeekBar seekBartimes,int	progress,boolean	fromUser)	{

				ImageView imageView=(ImageView)findViewById(R.id.smooth5);

       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);
                imageView.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	imageView	=	(ImageView)findViewById(R.id.smooth5);
				imageView.setImageBitmap(displaybitmap);
			}
		};
		seekBartimes.setOnSeekBarChangeListener(listeners);
    }

	/**
	 * Builds eight small preview tiles from the source image. Each is processed with colour key 1
	 * and its own tas, tos and tor triple, and each is shown with the same zoom-in animation as
	 * the full-size view.
	 */
	public void colore(View v){

    	// The tile layout must be inflated first, because the lookups of effect0e1 to effect7e1
    	// below search the current content view.
    	setContentView(R.layout.effect1);
    	/////////		画像加工
		int srcWidth = width;
		int srcHeight = height;

		//拡大率を決定
		Matrix matrix = new Matrix();
		// Target tile size. The scale factors are computed in float: a 640 by 480 source, for
		// example, gives 140/640 = 0.21875 horizontally and 140/480 ≈ 0.2917 vertically, so tiles
		// come out about 140 by 140 whatever the aspect ratio.
		float dstWidth = 140;
		float dstHeight = 140;
		//縮小用のサイズを定義
		matrix.postScale(dstWidth/srcWidth, dstHeight/srcHeight);

		// A mutable RGB_565 copy of tmp1 serves as the single source for all eight tiles.
		Bitmap gallary_src = tmp1.copy(Bitmap.Config.RGB_565, true);

		// Each of the eight createBitmap calls produces its own scaled, filtered bitmap of the
		// same size, one per tile, so each tile's pixels can be read and replaced independently.
		Bitmap dst0 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst1 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst2 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst3 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst4 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst5 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst6 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);
		Bitmap dst7 = Bitmap.createBitmap(gallary_src,0,0,srcWidth,srcHeight,matrix,true);


		int	dst_effect_Width=0;
	    int dst_effect_Height=0;

		// The size is read back from a scaled bitmap rather than assumed to be 140, because the
		// matrix result is rounded. All eight tiles share this size, so one pixel buffer sized
		// here fits every tile.
		dst_effect_Width = dst1.getWidth();
		dst_effect_Height = dst1.getHeight();

    	int	effectsize[]	=	new	int[dst_effect_Width*dst_effect_Height];

    	dst0.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
    	// The same int array is refilled from each tile before its setSourceImage call, so one
    	// tile's pixels never mix with the previous tile's.
    	opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);

    	// Tiles pass literals instead of the fields, so the field values of the last effectN run
    	// stay unchanged. Effect key 0 and colour key 1 are common to all tiles, the first two
    	// strengths change only for tiles 1 and 2, and the last three arguments differ per tile.
    	opencv.ColorBGRSatuCon(50, 128,78,0,1,0,61,68,0);

    	byte imageDataB[] = opencv.getSourceImage();

    	// The processed bytes are decoded and replace the scaled tile, so dst0 now holds the
    	// processed image rather than the plain thumbnail.
    	dst0	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

    	//画面サイズ取得
		WindowManager WM = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display Disp = WM.getDefaultDisplay();

		ImageView gamenn1=(ImageView)findViewById(R.id.effect0e1);
		gamenn1.setImageBitmap(dst0);

	    		//アニメーション
			    	ScaleAnimation SclAnm = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    SclAnm.setDuration(300);
				    gamenn1.startAnimation(SclAnm);

				// From here on, each tile repeats tile 0's steps: load, process, read back,
				// decode, show and animate. Only the arguments and the target view change.
				dst1.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
				opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
				opencv.ColorBGRSatuCon(81, 128,78,0,1,0,57,18,61);

				imageDataB = opencv.getSourceImage();

    	dst1	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

		gamenn1=(ImageView)findViewById(R.id.effect1e1);
		gamenn1.setImageBitmap(dst1);
		    		//アニメーション
			    	ScaleAnimation SclAnm1 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
				    // A separate ScaleAnimation is created for each tile, so each view runs its
				    // own 300 ms zoom, all starting at almost the same moment.
				    SclAnm1.setDuration(300);
				    gamenn1.startAnimation(SclAnm1);

				 dst2.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
				 opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
				 opencv.ColorBGRSatuCon(70, 120,78,0,1,0,59,0,83);

    	imageDataB = opencv.getSourceImage();

    	dst2	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

		gamenn1=(ImageView)findViewById(R.id.effect2e1);
		gamenn1.setImageBitmap(dst2);

	    		//アニメーション
		    	ScaleAnimation SclAnm2 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
			    SclAnm2.setDuration(300);
			    gamenn1.startAnimation(SclAnm2);

				dst3.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
				opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
				opencv.ColorBGRSatuCon(50, 128,78,0,1,0,85,55,0);

    	imageDataB = opencv.getSourceImage();

    	dst3	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

		gamenn1=(ImageView)findViewById(R.id.effect3e1);
		gamenn1.setImageBitmap(dst3);

	    		//アニメーション
		    	ScaleAnimation SclAnm3 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
			    SclAnm3.setDuration(300);
			    gamenn1.startAnimation(SclAnm3);

							dst4.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
							opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
							opencv.ColorBGRSatuCon(50, 128,78,0,1,0,76,27,0);

				    	imageDataB = opencv.getSourceImage();

				    	dst4	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

						gamenn1=(ImageView)findViewById(R.id.effect4e1);
						gamenn1.setImageBitmap(dst4);

					    		//アニメーション
						    	ScaleAnimation SclAnm4 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
							    SclAnm4.setDuration(300);
							    gamenn1.startAnimation(SclAnm4);

										dst5.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
										opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
										opencv.ColorBGRSatuCon(50, 128,78,0,1,0,8,53,74);


							    	imageDataB = opencv.getSourceImage();

							    	dst5	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

									gamenn1=(ImageView)findViewById(R.id.effect5e1);
									gamenn1.setImageBitmap(dst5);

								    		//アニメーション
									    	ScaleAnimation SclAnm5 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
										    SclAnm5.setDuration(300);
										    gamenn1.startAnimation(SclAnm5);

										    	dst6.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
										    	opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
										    	opencv.ColorBGRSatuCon(50, 128,78,0,1,0,0,29,100);
										    	imageDataB = opencv.getSourceImage();

									    	dst6	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

											gamenn1=(ImageView)findViewById(R.id.effect6e1);
											gamenn1.setImageBitmap(dst6);

										    		//アニメーション
											    	ScaleAnimation SclAnm6 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
												    SclAnm6.setDuration(300);
												    gamenn1.startAnimation(SclAnm6);


												    	dst7.getPixels(effectsize,0,dst_effect_Width,0,0,dst_effect_Width,dst_effect_Height);
												    	opencv.setSourceImage( effectsize,dst_effect_Width,dst_effect_Height);
												    	opencv.ColorBGRSatuCon(50, 128,78,0,1,0,45,98,59);

										    	imageDataB = opencv.getSourceImage();

										    	dst7	=	BitmapFactory.decodeByteArray(	imageDataB,	0,	imageDataB.length	);

												gamenn1=(ImageView)findViewById(R.id.effect7e1);
												gamenn1.setImageBitmap(dst7);

											    		//アニメーション
												    	ScaleAnimation SclAnm7 = new ScaleAnimation(0, 1, 0, 1,Disp.getWidth()/2,Disp.getHeight()/2);
													    SclAnm7.setDuration(300);
													    gamenn1.startAnimation(SclAnm7);


	// Drops only the local reference to the shared pixel buffer at the end of the method; the tile
	// bitmaps stay attached to their views.
	effectsize=null;
	}


	/*
	 * Applies one of six fixed colour presets to the frame held in tmp1. It then shows the result with
	 * a zoom-in animation and a slider that outlines a centred circle. Each effectNe1 handler copies
	 * tmp1's pixels into the opencv object, sets the shared parameter fields and runs ColorBGRSatuCon.
	 * It then decodes the bytes opencv returns into displaybitmap, swaps in the main2_maru layout and
	 * wires that layout's image view, button and slider again. The slider listeners read the
	 * displaybitmap field whenever they fire, so they always use the bitmap from the preset that ran
	 * last.
	 *
	 * The handlers take a single View, which fits android:onClick wiring. The activity registers
	 * itself as the touch listener of each image view it shows.
	 */
	/**
	 * Preset with satuvalue 50 and tas, tos, tor of 61, 68 and 0.
	 */
	public void effect0e1(View v)
	{
		// One int per pixel, so a 640 by 480 frame needs 307200 ints, about 1.2 MB, allocated
		// again on every call.
		int[] pixels = new int[width*height];
		// The stride equals width, so rows are packed back to back from offset 0.
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 50;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 61;
		tos = 68;
		tor = 0;
		// Argument order must match ColorBGRSatuCon's parameter list. Every value comes from the
		// fields just set.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		// decodeByteArray expects encoded image data. It returns null when it cannot decode the
		// bytes, and displaybitmap would then hold null.
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		// Replaces the whole content view, so every view found below is new and needs its state
		// and listeners set again.
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		// button11 in the new layout is disabled each time a preset is shown.
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		// The display size is used only for the animation pivot.
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		i_v.setOnTouchListener(this);
			// Grows the image from zero to full size on both axes over 300 ms. The pivot is in
			// pixels from the image view's own top-left corner, so half the screen size falls at
			// the view's centre only when the view fills the screen.
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	// This runs before the listener is attached, so setting progress 40 draws no circle. A
    	// circle appears only once the thumb moves.
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				// Each change copies displaybitmap into a new mutable ARGB_8888 bitmap and
    				// draws on the copy, so the filtered result stays unmarked.
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					// The radius is progress/2 with integer division, so 0..100 maps to 0..50
    					// pixels; progress 45 gives 22. The centre comes from the frame size
    					// fields, not from the decoded bitmap's own size.
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				// Releasing the thumb puts back the unmarked bitmap, so the circle is visible
    				// only while dragging.
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}
	
	/**
	 * Same steps as effect0e1, with satuvalue 81 and tas, tos, tor of 57, 18 and 61.
	 */
	public void effect1e1(View v)
	{
		int[] pixels = new int[width*height];
		// Reads tmp1 as it stands at the time of the call, so running another preset starts from
		// the same input rather than stacking filters.
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 81;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 57;
		tos = 18;
		tor = 61;
		// Every value except the preset's four comes out the same as in the other handlers.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		// If decoding fails here, the copy in the slider listener below would be called on null.
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		i_v.setOnTouchListener(this);
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	// Progress 40 is set before the listener exists, as in effect0e1.
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					// Progress 100 gives the largest circle, radius 50 pixels.
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}
	
	/**
	 * Same steps as effect0e1, with satuvalue 51 and tas, tos, tor of 59, 0 and 83.
	 */
	public void effect2e1(View v)
	{
		int[] pixels = new int[width*height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		// The filter sees exactly width times height pixels; a tmp1 smaller than that would make
		// getPixels above throw first.
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 51;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 59;
		tos = 0;
		tor = 83;
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		// Replaces the bitmap that any listener left over from an earlier layout would read.
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		i_v.setOnTouchListener(this);
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					// A new copy is made on every progress step, so a fast drag allocates one
    					// full-size bitmap per step.
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}
	
	/**
	 * Same steps as effect0e1, with satuvalue 50 and tas, tos, tor of 85, 55 and 0.
	 */
	public void effect3e1(View v)
	{
		int[] pixels = new int[width*height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 50;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 85;
		tos = 55;
		tor = 0;
		// Only tas, tos and tor differ from effect0e1's call.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		i_v.setOnTouchListener(this);
			// The animation restarts each time a preset is chosen, because the view it runs on is
			// new.
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					// Progress 0 gives radius 0, which draws at most a dot from the stroke
    					// width.
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}
	
	/**
	 * Same steps as effect0e1, with satuvalue 50 and tas, tos, tor of 76, 27 and 0.
	 */
	public void effect4e1(View v)
	{
		int[] pixels = new int[width*height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 50;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 76;
		tos = 27;
		tor = 0;
		// Runs on the thread that calls the handler, so the filter and the decode below finish
		// before the layout changes.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		i_v.setOnTouchListener(this);
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	// The slider always comes back at 40, whatever it showed for the previous preset.
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					// Uses the field, not a captured local, so it shows the latest filtered
    					// result.
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}
	
	/**
	 * Same steps as effect0e1, with satuvalue 50 and tas, tos, tor of 8, 53 and 74.
	 */
	public void effect5e1(View v)
	{
		int[] pixels = new int[width*height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels, width, height);
		pixels = null;
		satuvalue = 50;
		forceC =  128;
		forceBr = 78;
		effect_key = 0;
		color_key = 1;
		retro_key = 0;
		tas = 8;
		tos = 53;
		tor = 74;
		// The same four shared values (128, 78, 0 and 1) go in as in every other preset.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);

		byte[] result = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		result = null;
		setContentView(R.layout.main2_maru);
		Button btn = (Button) findViewById(R.id.button11);
		btn.setEnabled(false);
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = windowManager.getDefaultDisplay();
		ImageView i_v = (ImageView) findViewById(R.id.smooth5);
		i_v.setImageBitmap(displaybitmap);
		// The same activity handles touches on every image view it installs.
		i_v.setOnTouchListener(this);
			ScaleAnimation scale2 = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,disp.getWidth()/2,disp.getHeight()/2);
    		scale2.setDuration(300);
    		i_v.startAnimation(scale2);
		reset_key = 1;
		SeekBar sb = (SeekBar)findViewById(R.id.seekbar401);
    	sb.setMax(100);
    	sb.setProgress(40);
    	sb.setOnSeekBarChangeListener(
    			new SeekBar.OnSeekBarChangeListener(){
    				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromtouch)
    				{
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888,true);
    					Canvas canvas = new Canvas(displaybitmap_focus);
    					Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
            			p_line.setStrokeWidth(3);
            			p_line.setColor(Color.WHITE);
            			p_line.setStyle(Paint.Style.STROKE);
    					// With the starting progress of 40, a one-step move to 41 still gives
    					// radius 20, because of integer division.
    					canvas.drawCircle(width/2, height/2, seekbar.getProgress()/2, p_line);
    					image_view.setImageBitmap(displaybitmap_focus);
    				}
    				public void onStartTrackingTouch(SeekBar seekbar)
    				{
    					
    				}
    				// Without this restore, the last circle drawn would stay on screen after the
    				// drag ends.
    				public void onStopTrackingTouch(SeekBar seekbar){
    					ImageView image_view = (ImageView) findViewById(R.id.smooth5);
    					image_view.setImageBitmap(displaybitmap);
    				}
    			});
	}

	/*
	 * Runs a filter over the pixels in tmp1 and shows the result, either as a full-size image or as
	 * eight small previews. Each effect method copies tmp1's pixels into opencv with setSourceImage,
	 * sets the nine filter arguments and calls ColorBGRSatuCon, then decodes getSourceImage's bytes
	 * into displaybitmap. That order is required: the source must be set before filtering, and the
	 * bytes are read only after the filter runs. The full-size screens switch to the main2_maru
	 * layout, animate the image in, and hook a seek bar that draws a circle over a copy of
	 * displaybitmap while dragging and restores the plain image on release. retro instead lays out
	 * effect2 and fills eight thumbnails, one per retro_key value, and the fields are shared state
	 * that every method overwrites.
	 *
	 * The activity passes itself to setOnTouchListener on the smooth5 image, so touches on the
	 * full-size result come back to this class.
	 */
	/**
	 * Takes the clicked View in the shape that layout onClick handlers use; v is not read. Applies
	 * the preset with color_key 1 at full size and shows it with a resizable focus circle.
	 */
	public void effect6e1(View v) { // ちょい濃いめ:小ジワ
		int[]effectsize = new int[width*height];
		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);
		opencv.setSourceImage( effectsize, width, height);
		effectsize = null;

		// Contrast is raised and brightness lowered compared with the neutral 100/100 used by the
		// retro presets.
		satuvalue=50;forceC=128;forceBr=78;
		effect_key=0;color_key=1;retro_key=0;
		tas = 0; tos = 29; tor = 100;

		opencv.ColorBGRSatuCon( satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor );

		// getSourceImage returns encoded image bytes rather than raw pixels, so they go through
		// BitmapFactory.decodeByteArray. That decode gives an immutable bitmap, or null if the
		// bytes cannot be read.
		byte[] b=opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		b = null;


		// The layout must be set before the findViewById calls below, because those ids belong to
		// main2_maru; looking them up earlier would find nothing.
		setContentView(R.layout.main2_maru);
		Button bt = (Button) findViewById(R.id.button11);
		bt.setEnabled(false);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		// smooth5 both displays the result and sends its touches to this activity's onTouch.
		ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		touchParent.setImageBitmap(displaybitmap);
		touchParent.setOnTouchListener(this);

		// 画面中央から拡大表示
		ScaleAnimation anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		// The image grows from 0 to full size over 300 ms around a pivot given in pixels as half
		// the display's width and height.
		anim1.setDuration(300);
		touchParent.startAnimation(anim1);

		reset_key=1; // リセットキー切り替え


		//seekBar に値を設定
		SeekBar seekBar1 = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの最大値を設定
		seekBar1.setMax(100);
		// Progress is set before the listener is registered, so no circle is drawn at first; the
		// first drag draws one with radius progress/2.
		seekBar1.setProgress(40);

		//シークバーの変更を通知するリスナーを登録
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

		    //シークバーの変更時に値に応じた円を描画
		    @Override
		    public void onProgressChanged(SeekBar seekBar, int progress,
		                                  boolean fromTouch) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		    	// Draws on a mutable ARGB_8888 copy because a decoded bitmap cannot back a Canvas,
		    	// which also keeps displaybitmap unmarked for onStopTrackingTouch to show again.
		    	// The listener reads the field, so it always uses whichever result was decoded
		    	// last.
		    	Bitmap displaybitmap_focus=displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
		 		Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				// The circle sits at the bitmap's center. Integer halving gives radius 20 at
				// progress 40, 20 again at 41, and 50 at the maximum of 100.
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
				touchParent.setImageBitmap(displaybitmap_focus);

		    }

		    @Override
		    public void onStartTrackingTouch(SeekBar seekBar) {}

		    @Override
		    public void onStopTrackingTouch(SeekBar seekBar) {

		    	// Releasing the bar puts back the plain image and drops the copy with the circle.
		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
				touchParent.setImageBitmap(displaybitmap);

		    }

		});

		}

	/**
	 * Same steps as effect6e1, with the same levels and color_key 1; only the three tone values
	 * differ.
	 */
	public void effect7e1(View v) { // ちょい濃いめ:アザ
		int[]effectsize = new int[width*height];
		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);
		opencv.setSourceImage( effectsize, width, height);
		effectsize = null;

		satuvalue=50;forceC=128;forceBr=78;
		effect_key=0;color_key=1;retro_key=0;
		// The only difference from effect6e1.
		tas = 45; tos = 98; tor = 59;

		opencv.ColorBGRSatuCon( satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor );

		byte[] b=opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		b = null;


		setContentView(R.layout.main2_maru);
		Button bt = (Button) findViewById(R.id.button11);
		bt.setEnabled(false);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		touchParent.setImageBitmap(displaybitmap);
		touchParent.setOnTouchListener(this);

		// 画面中央から拡大表示
		ScaleAnimation anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		touchParent.startAnimation(anim1);

		reset_key=1; // リセットキー切り替え


		//seekBar に値を設定
		SeekBar seekBar1 = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの最大値を設定
		seekBar1.setMax(100);
		seekBar1.setProgress(40);

		//シークバーの変更を通知するリスナーを登録
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

		    //シークバーの変更時に値に応じた円を描画
		    @Override
		    public void onProgressChanged(SeekBar seekBar, int progress,
		                                  boolean fromTouch) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		    	Bitmap displaybitmap_focus=displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
		 		Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
				touchParent.setImageBitmap(displaybitmap_focus);

		    }

		    @Override
		    public void onStartTrackingTouch(SeekBar seekBar) {}

		    @Override
		    public void onStopTrackingTouch(SeekBar seekBar) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
				touchParent.setImageBitmap(displaybitmap);

		    }

		});

		}

	/**
	 * Shows the effect2 layout with eight thumbnails, each filtered with a different retro_key.
	 * Thumbnail 0 uses 8, as effect0e2 does, and thumbnails 1 to 7 use keys 1 to 7, so thumbnail 1
	 * matches effect1e2.
	 */
	public void retro(View v) { // フィルタTOP
		setContentView(R.layout.effect2);

		// Marks the thumbnail screen, unlike the 1 set by the full-size screens.
		reset_key=4;

		// サムネイル用に縮小
		int dst_maskWidth = width;
		int dst_maskHeight = height;

		Matrix matrix = new Matrix();
		float dst_maskResized = 140;
		// Scales each axis separately to 140 pixels, so thumbnails come out about 140 by 140
		// whatever the source shape. For a 640 by 480 source the factors are 0.21875 and about
		// 0.2917.
		matrix.postScale(dst_maskResized/width, dst_maskResized/height);

		Bitmap dst0;
		Bitmap dst1;
		Bitmap dst2;
		Bitmap dst3;
		Bitmap dst4;
		Bitmap dst5;
		Bitmap dst6;
		Bitmap dst7;

		// All eight thumbnails are scaled from this one mutable copy of tmp1.
		Bitmap gallary_src=tmp1.copy( Bitmap.Config.RGB_565 , true);

		// Each call makes a filtered, scaled bitmap. The eight are identical until each is
		// replaced below by its decoded filter result.
		dst0=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst1=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst2=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst3=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst4=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst5=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst6=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);
		dst7=Bitmap.createBitmap( gallary_src ,0,0,dst_maskWidth,dst_maskHeight,matrix,true);


		// All thumbnails share one size, so dst1's size sets the size of the single pixel buffer
		// reused for all eight.
		int dst_effect_Width = dst1.getWidth();
		int dst_effect_Height = dst1.getHeight();

		int[]effectsize = new int[dst_effect_Width*dst_effect_Height];

		/* ------ */

		dst0.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		// Fixed neutral levels and no color key; only the sixth argument, retro_key, changes
		// between thumbnails.
		opencv.ColorBGRSatuCon(50,100,100,0,0,8,0,0,0);

		byte[] imageDataB=opencv.getSourceImage();
		dst0 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView effectView;

		effectView=(ImageView) findViewById(R.id.effect0e2);
		// Each dstN variable is reassigned to the decoded result before it is set on its view, so
		// the view shows the filtered image rather than the plain scaled copy.
		effectView.setImageBitmap(dst0);

		ScaleAnimation anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst1.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,1,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst1 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect1e2);
		effectView.setImageBitmap(dst1);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst2.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,2,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst2 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect2e2);
		effectView.setImageBitmap(dst2);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst3.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,3,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst3 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect3e2);
		effectView.setImageBitmap(dst3);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst4.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,4,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst4 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect4e2);
		effectView.setImageBitmap(dst4);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst5.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,5,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst5 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect5e2);
		effectView.setImageBitmap(dst5);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst6.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		opencv.ColorBGRSatuCon(50,100,100,0,0,6,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst6 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect6e2);
		effectView.setImageBitmap(dst6);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);

		/* ------ */

		dst7.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage( effectsize, dst_effect_Width, dst_effect_Height);

		// Last preview: retro_key 7 for the effect7e2 view.
		opencv.ColorBGRSatuCon(50,100,100,0,0,7,0,0,0);

		imageDataB=opencv.getSourceImage();
		dst7 = BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);


		effectView=(ImageView) findViewById(R.id.effect7e2);
		effectView.setImageBitmap(dst7);

		anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		effectView.startAnimation(anim1);


		effectsize = null;

	}

	/**
	 * Full-size version of thumbnail 0: retro_key 8 with neutral levels and zero tone, followed by
	 * the same display and seek-bar steps as effect6e1.
	 */
	public void effect0e2(View v) { // レトロ1
		int[]effectsize = new int[width*height];
		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);

		opencv.setSourceImage( effectsize, width, height);
		effectsize = null;

		// オリジナル値を設定
		satuvalue=50;forceC=100;forceBr=100;
		// Same retro_key as the first thumbnail in retro, so the full-size result uses the same
		// filter as that preview.
		effect_key=0;color_key=0;retro_key=8;
		tas = 0; tos = 0; tor = 0;

		opencv.ColorBGRSatuCon( satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor );

		byte[] b=opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		b = null;

		setContentView(R.layout.main2_maru);
		Button bt = (Button) findViewById(R.id.button11);
		bt.setEnabled(false);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		touchParent.setImageBitmap(displaybitmap);
		touchParent.setOnTouchListener(this);

		// 画面中央から拡大表示
		ScaleAnimation anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		touchParent.startAnimation(anim1);

		reset_key=1; // リセットキー切り替え



		//seekBar に値を設定
		SeekBar seekBar1 = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの最大値を設定
		seekBar1.setMax(100);
		seekBar1.setProgress(40);

		//シークバーの変更を通知するリスナーを登録
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

		    //シークバーの変更時に値に応じた円を描画
		    @Override
		    public void onProgressChanged(SeekBar seekBar, int progress,
		                                  boolean fromTouch) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		    	// Same focus-circle drawing as in effect6e1, based on a copy of the current
		    	// displaybitmap.
		    	Bitmap displaybitmap_focus=displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
		 		Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
				touchParent.setImageBitmap(displaybitmap_focus);

		    }

		    @Override
		    public void onStartTrackingTouch(SeekBar seekBar) {}

		    @Override
		    public void onStopTrackingTouch(SeekBar seekBar) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
				touchParent.setImageBitmap(displaybitmap);

		    }

		});
	}

	/**
	 * Full-size version of thumbnail 1: retro_key 1 with neutral levels, otherwise identical to
	 * effect0e2.
	 */
	public void effect1e2(View v) { // レトロ2
		int[]effectsize = new int[width*height];
		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);

		opencv.setSourceImage( effectsize, width, height);
		effectsize = null;

		// オリジナル値を設定
		satuvalue=50;forceC=100;forceBr=100;
		// The only line that differs from effect0e2.
		effect_key=0;color_key=0;retro_key=1;
		tas = 0; tos = 0; tor = 0;

		opencv.ColorBGRSatuCon( satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor );

		byte[] b=opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		b = null;

		setContentView(R.layout.main2_maru);
		Button bt = (Button) findViewById(R.id.button11);
		bt.setEnabled(false);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		touchParent.setImageBitmap(displaybitmap);
		touchParent.setOnTouchListener(this);

		// 画面中央から拡大表示
		ScaleAnimation anim1 = new ScaleAnimation(0F, 1F, 0F, 1F,
				disp.getWidth() / 2, disp.getHeight() / 2);
		anim1.setDuration(300);
		touchParent.startAnimation(anim1);

		reset_key=1; // リセットキー切り替え



		//seekBar に値を設定
		SeekBar seekBar1 = (SeekBar)findViewById(R.id.seekbar401);

		//シークバーの最大値を設定
		seekBar1.setMax(100);
		seekBar1.setProgress(40);

		//シークバーの変更を通知するリスナーを登録
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

		    //シークバーの変更時に値に応じた円を描画
		    @Override
		    public void onProgressChanged(SeekBar seekBar, int progress,
		                                  boolean fromTouch) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
		    	Bitmap displaybitmap_focus=displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
		 		Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
				touchParent.setImageBitmap(displaybitmap_focus);

		    }

		    @Override
		    public void onStartTrackingTouch(SeekBar seekBar) {}

		    @Override
		    public void onStopTrackingTouch(SeekBar seekBar) {

		    	ImageView touchParent = (ImageView) findViewById(R.id.smooth5);
				// Restores the unmarked result, as the other full-size screens do.
				touchParent.setImageBitmap(displaybitmap);

		    }

		});
	}

	/*
	 * Applies one of six numbered colour filters to a stored camera image, then shows the result with
	 * a zoom-in animation and an adjustable circle overlay. Each effectNe2 handler copies tmp1's
	 * pixels into an int array and hands them to the shared OpenCV object. It then resets the tone and
	 * saturation fields to their defaults and runs ColorBGRSatuCon with retro_key set to the handler's
	 * number, 2 to 7. The returned bytes are decoded into displaybitmap. Finally it swaps in the
	 * main2_maru layout, shows the bitmap, and wires a SeekBar whose listener draws a white ring on a
	 * copy of displaybitmap while dragging and restores the plain image on release.
	 *
	 * Registered as the touch listener of the smooth5 image view in every effect handler, so touches
	 * on the shown image reach this Activity's onTouch.
	 */
	/**
	 * Filter number 2. The View parameter is never read; the public void (View) signature is the
	 * one Android requires for click handlers named in a layout.
	 */
	public void effect2e2(View v)
	{
		// Holds one int per pixel in ARGB form. For example, 640 x 480 gives 307200 ints, about
		// 1.2 MB. getPixels fills it row by row with a stride of width.
		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		// Input always comes from tmp1, never from displaybitmap, so choosing another effect
		// starts again from the same image instead of stacking filters.
		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		// Drops the local reference to the pixel array once it has been passed on.
		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		retro_key = 2;
		tas = 0;
		tos = 0;
		tor = 0;

		// Arguments follow the field order just reset: satuvalue, forceC, forceBr, effect_key,
		// color_key, retro_key, tas, tos, tor. The literals must be kept in step with those fields
		// by hand.
		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 2, 0, 0, 0);

		// These bytes go to BitmapFactory, so they must be an encoded image, not raw pixels.
		// decodeByteArray returns null if it cannot decode them.
		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		// A new Bitmap replaces the field. The SeekBar callbacks read the field when they run, so
		// they always use the latest decoded image.
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		// Used only for the animation pivot below.
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		// setContentView has just replaced the layout, so this view and the SeekBar must be looked
		// up after it. A reference found before the call would point at a view no longer on
		// screen.
		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		// Scales from 0 to full size on both axes. The pivot is in pixels from the view's top-left
		// corner and is set to half the display size; on a 480 x 800 display that is (240, 400).
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		// Range 0 to 100. The progress is set to 40 before the listener is attached, so no circle
		// is drawn until the user moves the bar.
		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Looked up on every change because the layout can be replaced by a later handler
				// call.
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				// The radius is progress/2 with integer division, so 0 to 100 gives 0 to 50
				// pixels; 41 gives 20. The centre is (width/2, height/2) in image pixels, also
				// truncated: a width of 641 gives 320.
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				// Only the copy is shown. displaybitmap itself stays free of the ring, which lets
				// the stop callback restore it.
				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// Releasing the bar brings back the unmarked result, so the ring is only visible
				// while dragging.
				imgView.setImageBitmap(displaybitmap);
			}
		});

	}



	/**
	 * Filter number 3, using the same pipeline as effect2e2. Only retro_key and the sixth
	 * ColorBGRSatuCon argument differ.
	 */
	public void effect3e2(View v)
	{
		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		// This value and the literal 3 passed below must match, since nothing ties them together.
		retro_key = 3;
		tas = 0;
		tos = 0;
		tor = 0;

		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 3, 0, 0, 0);

		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				imgView.setImageBitmap(displaybitmap);
			}
		});
	}

	/**
	 * Filter number 4, following the same steps. Each press of the button decodes a fresh bitmap
	 * and attaches a new SeekBar listener, replacing the one set earlier.
	 */
	public void effect4e2(View v)
	{

		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		retro_key = 4;
		tas = 0;
		tos = 0;
		tor = 0;

		// The sixth argument 4 matches retro_key, and the other eight arguments are the defaults
		// set just above.
		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 4, 0, 0, 0);

		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				imgView.setImageBitmap(displaybitmap);
			}
		});
	}


	/**
	 * Filter number 5. The input is read from tmp1 again, so it doesn't matter which effect ran
	 * before.
	 */
	public void effect5e2(View v)
	{

		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		retro_key = 5;
		tas = 0;
		tos = 0;
		tor = 0;

		// Same defaults as the other handlers, with 5 in the retro_key position.
		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 5, 0, 0, 0);

		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				imgView.setImageBitmap(displaybitmap);
			}
		});
	}

	/**
	 * Filter number 6, following the same steps as the other handlers.
	 */
	public void effect6e2(View v)
	{

		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		// The field is set to 6 before the call so it reflects the filter now shown.
		retro_key = 6;
		tas = 0;
		tos = 0;
		tor = 0;

		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 6, 0, 0, 0);

		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				imgView.setImageBitmap(displaybitmap);
			}
		});
	}

	/**
	 * Filter number 7, the last of the six handlers.
	 */
	public void effect7e2(View v)
	{

		int[] srcbuf = new int[width * height];     //tmp1.getPixels(), setSourceImageで使用。

		// ビットマップオブジェクトから
		tmp1.getPixels(srcbuf, 0, width, 0, 0, width, height);

		opencv.setSourceImage(srcbuf,  width, height);		//setSourceImageに入力画像を渡す

		srcbuf = null;

		//パラメータ等の初期化
		satuvalue = 50;
		forceC=100;
		forceBr=100;
		effect_key = 0;
		color_key = 0;
		// Must equal the sixth argument passed to ColorBGRSatuCon below.
		retro_key = 7;
		tas = 0;
		tos = 0;
		tor = 0;

		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 7, 0, 0, 0);

		byte[] data = opencv.getSourceImage();
		// ビットマップオブジェクト作成
		displaybitmap = null;
		displaybitmap=BitmapFactory.decodeByteArray(data, 0, data.length);			//バイト列からBMPにする
		data = null;
		//以上でビットマップが変化する。 displaybitmapが処理後の画像となる。


		setContentView(R.layout.main2_maru);

		((Button) findViewById(R.id.button11)).setEnabled(false);		//reset

		//表示準備
		WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
		Display disp = wm.getDefaultDisplay();

		ImageView imgView = (ImageView) findViewById(R.id.smooth5);
		imgView.setImageBitmap(displaybitmap);

		imgView.setOnTouchListener(this);                          //この１行でimgViewに対するタッチがthisに送られる
		ScaleAnimation myAnimation =
				new ScaleAnimation(
						0.0f, 1.0f,
						0.0f, 1.0f,
						disp.getWidth()/2,
						disp.getHeight()/2 );

		myAnimation.setDuration(300);
		imgView.startAnimation( myAnimation );

		//ボタン操作の設定
		reset_key = 1;

		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
		seekBar1.setMax(100);

		seekBar1.setProgress(40);
		seekBar1.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// 表示中の画像のコピーに円を描いて表示する
				Bitmap displaybitmap_focus = displaybitmap.copy(Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);

				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);

				// At maximum progress 100 the radius is 50 pixels, whatever the image size.
				canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);

				imgView.setImageBitmap(displaybitmap_focus);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				ImageView imgView = (ImageView) findViewById(R.id.smooth5);

				// Here too, the SeekBar position is kept; only the displayed image goes back to
				// the unmarked bitmap.
				imgView.setImageBitmap(displaybitmap);
			}
		});
	}


	/*
	 * Turns the pixels of tmp1 into colour-adjusted images through the OpenCV wrapper and shows them
	 * on screen. special renders eight 140-pixel thumbnails, each from its own preset of saturation,
	 * contrast, brightness and mode arguments. Each effectNe3 method reruns one of those presets on
	 * the full-size image, shows the result, and adds a seek bar that previews a circle on it. Every
	 * conversion follows the same order: copy pixels into an int array, pass them to setSourceImage,
	 * call ColorBGRSatuCon, then decode the bytes from getSourceImage with BitmapFactory. The opencv
	 * object holds the current image between these calls, so the steps of two conversions must not be
	 * interleaved.
	 *
	 * Registers itself as the touch listener of the full-size preview in each effectNe3 method.
	 */
	// 8種類のエフェクトのサムネイルを表示する
	public void special(View Mview){

		// The layout must be set first, because the findViewById calls below look up the eight
		// ImageViews inside it.
		setContentView(R.layout.effect3);
		// 4 marks the thumbnail screen; the effectNe3 methods set it back to 1.
		reset_key = 4;

		int src_Width = width;
		int src_Height = height;
		Matrix matrix = new Matrix();


		// Scale factors that shrink the source to 140 by 140 pixels whatever its aspect ratio; for
		// a 640 by 480 source they are 0.21875 and about 0.2917, and both give 140.
		float scaleWidth = ((float) 140 / width);
		float scaleHeight = ((float) 140 / height);


		matrix.postScale(scaleWidth, scaleHeight);

		// Mutable RGB_565 copy of the source; the eight scaled bitmaps below are cut from it with
		// the same matrix, so all have the same size.
		Bitmap gallary_src = tmp1.copy(Bitmap.Config.RGB_565, true);
		Bitmap dst0 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst1 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst2 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst3 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst4 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst5 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst6 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);
		Bitmap dst7 = Bitmap.createBitmap( gallary_src, 0, 0, src_Width, src_Height, matrix, true);

		// All thumbnails share one size, so one pixel array and these two dimensions serve all
		// eight.
		int dst_effect_Width = dst1.getWidth();
		int dst_effect_Height = dst1.getHeight();

		int[] effectsize = new int[dst_effect_Width*dst_effect_Height]; //サムネイルのピクセル配列


		// getPixels writes packed ARGB ints row by row, and setSourceImage must be given the same
		// width and height used to fill the array.
		dst0.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width, dst_effect_Height); //ビットマップをopencvに画像を渡す。
		// First preset: 50, 100, 100 with every mode argument 0, the same values effect0e3 applies
		// to the full-size image.
		opencv.ColorBGRSatuCon(50, 100, 100, 0, 0, 0,0,0,0);
		byte[] imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		// decodeByteArray reads the bytes as an encoded image file; if they cannot be decoded it
		// returns null and the view is left without an image.
		dst0 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		// Keeps the display from turning off while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//============================//

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE); 	// Windowの大きさ、位置、背景、フォーカスなどの制御を行う
		Display disp = wm.getDefaultDisplay(); 										// ディスプレイの情報を保持

		ImageView iv_name = (ImageView) findViewById(R.id.effect0e3);
		iv_name.setImageBitmap(dst0); 												// アニメーションさせるViewに画像をセットする
		// With this constructor the pivot is in pixels from the view's own top-left corner, so the
		// view grows from size 0 to full size around a point at half the display's width and
		// height.
		ScaleAnimation sca_name = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); 	// アニメーションの設定
		sca_name.setDuration(300); 													// アニメーション時間(msec)
		iv_name.startAnimation(sca_name); 											// アニメーションの開始


		//==================================================//

		dst1.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		// The same array is refilled for each thumbnail, and setSourceImage is called again before
		// each ColorBGRSatuCon, so every preset starts from the unadjusted pixels rather than from
		// the previous result.
		opencv.setSourceImage(effectsize,dst_effect_Width,dst_effect_Height);//ビットマップをopencvに画像を渡す。
		opencv.ColorBGRSatuCon(90, 100, 100, 0, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst1 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv0 = (ImageView) findViewById(R.id.effect1e3);
		iv0.setImageBitmap(dst1); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca0 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca0.setDuration(300); // アニメーション時間(msec)
		iv0.startAnimation(sca0); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst2.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width, dst_effect_Height);//ビットマップをopencvに画像を渡す。
		// Same values as effect2e3 uses on the full-size image.
		opencv.ColorBGRSatuCon(65, 118, 90, 0, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst2 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv1 = (ImageView) findViewById(R.id.effect2e3);
		iv1.setImageBitmap(dst2); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca1 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca1.setDuration(300); // アニメーション時間(msec)
		iv1.startAnimation(sca1); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst3.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width,dst_effect_Height);//ビットマップをopencvに画像を渡す。
		opencv.ColorBGRSatuCon(90, 106, 120, 0, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst3 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv2 = (ImageView) findViewById(R.id.effect3e3);
		iv2.setImageBitmap(dst3); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca2 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca2.setDuration(300); // アニメーション時間(msec)
		iv2.startAnimation(sca2); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst4.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width, dst_effect_Height);//ビットマップをopencvに画像を渡す。
		// This preset and those for dst6 and dst7 also set the fourth argument, to 8, 6 and 9; in
		// the effectNe3 methods that slot carries effect_key.
		opencv.ColorBGRSatuCon(83, 120, 138, 8, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst4 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv3 = (ImageView) findViewById(R.id.effect4e3);
		iv3.setImageBitmap(dst4); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca3 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca3.setDuration(300); // アニメーション時間(msec)
		iv3.startAnimation(sca3); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst5.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width,dst_effect_Height);//ビットマップをopencvに画像を渡す。
		// Only this preset sets the fifth argument, color_key's slot, to 1, and the last two, the
		// slots of tos and tor, to 29 and 100.
		opencv.ColorBGRSatuCon(66, 108, 78, 0, 1, 0,0,29,100);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst5 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv4 = (ImageView) findViewById(R.id.effect5e3);
		iv4.setImageBitmap(dst5); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca4 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca4.setDuration(300); // アニメーション時間(msec)
		iv4.startAnimation(sca4); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst6.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width,dst_effect_Height);//ビットマップをopencvに画像を渡す。
		opencv.ColorBGRSatuCon(80, 110, 92, 6, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst6 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv5 = (ImageView) findViewById(R.id.effect6e3);
		iv5.setImageBitmap(dst6); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca5 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca5.setDuration(300); // アニメーション時間(msec)
		iv5.startAnimation(sca5); // アニメーションの開始

		//------------------------------------------------------------------------//

		dst7.getPixels(effectsize, 0, dst_effect_Width, 0, 0, dst_effect_Width, dst_effect_Height);
		opencv.setSourceImage(effectsize,dst_effect_Width,dst_effect_Height);//ビットマップをopencvに画像を渡す。
		opencv.ColorBGRSatuCon(72, 102, 70, 9, 0, 0,0,0,0);
		imageDataB = opencv.getSourceImage(); //opencvから画像をゲット
		dst7 =BitmapFactory.decodeByteArray(imageDataB, 0, imageDataB.length);

		ImageView iv6 = (ImageView) findViewById(R.id.effect7e3);
		iv6.setImageBitmap(dst7); // アニメーションさせるViewに画像をセットする
		ScaleAnimation sca6 = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); // アニメーションの設定
		sca6.setDuration(300); // アニメーション時間(msec)
		iv6.startAnimation(sca6); // アニメーションの開始

		// Drops the reference so the thumbnail-sized array can be collected; the bitmaps stay
		// referenced by their ImageViews.
		effectsize = null;


	}

	/**
	 * Applies the first thumbnail's preset to the full-size image and shows it with the
	 * circle-preview seek bar; effect1e3 and effect2e3 differ only in the values assigned to the
	 * fields.
	 */
	public void effect0e3(View view){

		// getPixels writes width times height ints and throws if the array is shorter, so the
		// array is sized from the same fields as tmp1.
		int[] effectsize = new int[width*height]; //mainbitmapの初期サイズ

		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);
		opencv.setSourceImage(effectsize,width ,height);//opencvに表示するとき用　サイズが同じの必要がある

		effectsize = null;
		// The fields are assigned before the call, so afterwards they record the preset now on
		// screen; every mode field is cleared, so no mode from an earlier call carries over.
		satuvalue = 50;
		forceC = 100;
		forceBr = 100;
		effect_key = 0;
		color_key = 0;
		retro_key = 0;
		tas = 0;
		tos = 0;
		tor = 0;
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key,
					tas, tos, tor);
			 byte[] imageData = opencv.getSourceImage();

			 displaybitmap=null;

			 // The field is replaced rather than drawn into, so the seek-bar callbacks registered
			 // below work on this new result.
			 displaybitmap=BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

			 imageData = null;

			 //メイン画面表示 ピント丸
			 setContentView(R.layout.main2_maru);
			 // button11 is disabled each time a full-size effect is shown.
			 Button side = (Button)findViewById(R.id.button11);
			 side.setEnabled(false);
			 WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE); 			// Windowの大きさ、位置、背景、フォーカスなどの制御を行う
			 Display disp = wm.getDefaultDisplay(); 										// ディスプレイの情報を保持

			 // Lookups must follow setContentView, since smooth5 and seekbar401 belong to the
			 // main2_maru layout just inflated.
			 ImageView iv_name = (ImageView) findViewById(R.id.smooth5);
			 iv_name.setImageBitmap(displaybitmap); 							// アニメーションさせるViewに画像をセットする
			 // Touches on the preview are delivered to this activity's onTouch method.
			 iv_name.setOnTouchListener(this);
			 ScaleAnimation sca_name = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); 	// アニメーションの設定
			 sca_name.setDuration(300); 													// アニメーション時間(msec)
			 iv_name.startAnimation(sca_name); 											// アニメーションの開始
			 reset_key = 1;

			// SeekBarのオブジェクトを取得
			SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
			seekBar1.setMax(100); // 最大値を設定する

			// The progress is set before the listener is attached, so this starting value draws no
			// circle; the first circle appears when the bar next moves.
			seekBar1.setProgress(40);

			// A new layout is inflated on every effect call, so each call attaches a fresh
			// listener to a fresh seek bar.
			seekBar1.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener(){
			// Draws on a new copy each time, so circles never pile up on displaybitmap. The radius
			// is progress divided by 2 in integer arithmetic: 0 to 100 gives 0 to 50 pixels, and
			// 41 gives 20. The centre is half the bitmap width and height, in bitmap pixels.
			@Override
			public void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromTouch) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// 再描画のためBitmapのコピーを取得
				Bitmap displaybitmap_focus = displaybitmap.copy(
				Bitmap.Config.ARGB_8888, true);

				// A Canvas needs a mutable bitmap, which is why the copy above passes true.
				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				// 中心点に大きさが変化する円を書く
				canvas.drawCircle(width / 2, height / 2, seekBar.getProgress()/2, p_line);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap_focus);
			}
			// When the finger lifts, the unmarked bitmap is put back, so the circle shows only
			// while dragging.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap);
				}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			});


	}

	//===============================//

	public void effect1e3(View view){

		// Same steps as effect0e3, with saturation 90 instead of 50, matching the second
		// thumbnail.
		int[] effectsize = new int[width*height]; //mainbitmapの初期サイズ

		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);
		opencv.setSourceImage(effectsize,width ,height);//opencvに表示するとき用　サイズが同じの必要がある

		effectsize = null;
		satuvalue = 90;
		forceC = 100;
		forceBr = 100;
		effect_key = 0;
		color_key = 0;
		retro_key = 0;
		tas = 0;
		tos = 0;
		tor = 0;
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key,
					tas, tos, tor);
			 byte[] imageData = opencv.getSourceImage();

			 displaybitmap=null;

			 displaybitmap=BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

			 imageData = null;

			 //メイン画面表示 ピント丸
			 setContentView(R.layout.main2_maru);
			 Button side = (Button)findViewById(R.id.button11);
			 side.setEnabled(false);
			 WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE); 			// Windowの大きさ、位置、背景、フォーカスなどの制御を行う
			 Display disp = wm.getDefaultDisplay(); 										// ディスプレイの情報を保持

			 ImageView iv_name = (ImageView) findViewById(R.id.smooth5);
			 iv_name.setImageBitmap(displaybitmap); 							// アニメーションさせるViewに画像をセットする
			 iv_name.setOnTouchListener(this);
			 ScaleAnimation sca_name = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); 	// アニメーションの設定
			 sca_name.setDuration(300); 													// アニメーション時間(msec)
			 iv_name.startAnimation(sca_name); 											// アニメーションの開始
			 reset_key = 1;

			// SeekBarのオブジェクトを取得
			SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
			seekBar1.setMax(100); // 最大値を設定する

			seekBar1.setProgress(40);

			seekBar1.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener(){
			// Same circle preview as in effect0e3, drawn on the bitmap decoded by this method.
			@Override
			public void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromTouch) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// 再描画のためBitmapのコピーを取得
				Bitmap displaybitmap_focus = displaybitmap.copy(
				Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				// 中心点に大きさが変化する円を書く
				canvas.drawCircle(width / 2, height / 2, seekBar.getProgress()/2, p_line);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap_focus);
			}
			// Restores the unmarked result when dragging stops.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap);
				}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			});


	}

	//===============================//

	public void effect2e3(View view){

		// Same steps as effect0e3, using the third thumbnail's values 65, 118 and 90.
		int[] effectsize = new int[width*height]; //mainbitmapの初期サイズ

		tmp1.getPixels(effectsize, 0, width, 0, 0, width, height);
		opencv.setSourceImage(effectsize,width ,height);//opencvに表示するとき用　サイズが同じの必要がある

		effectsize = null;
		satuvalue = 65;
		// Only this method moves forceC and forceBr away from 100.
		forceC = 118;
		forceBr = 90;
		effect_key = 0;
		color_key = 0;
		retro_key = 0;
		tas = 0;
		tos = 0;
		tor = 0;
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key,
					tas, tos, tor);
			 byte[] imageData = opencv.getSourceImage();

			 displaybitmap=null;

			 displaybitmap=BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

			 imageData = null;

			 //メイン画面表示 ピント丸
			 setContentView(R.layout.main2_maru);
			 Button side = (Button)findViewById(R.id.button11);
			 side.setEnabled(false);
			 WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE); 			// Windowの大きさ、位置、背景、フォーカスなどの制御を行う
			 Display disp = wm.getDefaultDisplay(); 										// ディスプレイの情報を保持

			 ImageView iv_name = (ImageView) findViewById(R.id.smooth5);
			 iv_name.setImageBitmap(displaybitmap); 							// アニメーションさせるViewに画像をセットする
			 iv_name.setOnTouchListener(this);
			 ScaleAnimation sca_name = new ScaleAnimation (0, 1, 0, 1, disp.getWidth()/2, disp.getHeight()/2); 	// アニメーションの設定
			 sca_name.setDuration(300); 													// アニメーション時間(msec)
			 iv_name.startAnimation(sca_name); 											// アニメーションの開始
			 reset_key = 1;

			// SeekBarのオブジェクトを取得
			SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekbar401);
			seekBar1.setMax(100); // 最大値を設定する

			seekBar1.setProgress(40);

			seekBar1.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener(){
			// Same circle preview as in effect0e3, with radius progress/2 around the bitmap
			// centre.
			@Override
			public void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromTouch) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// 再描画のためBitmapのコピーを取得
				Bitmap displaybitmap_focus = displaybitmap.copy(
				Bitmap.Config.ARGB_8888, true);

				Canvas canvas = new Canvas(displaybitmap_focus);
				Paint p_line = new Paint(Paint.ANTI_ALIAS_FLAG);
				p_line.setStrokeWidth(3);
				p_line.setColor(Color.WHITE);
				p_line.setStyle(Paint.Style.STROKE);
				// 中心点に大きさが変化する円を書く
				canvas.drawCircle(width / 2, height / 2, seekBar.getProgress()/2, p_line);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap_focus);
			}
			// Restores the unmarked result when dragging stops.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Activityの画像Viewを取得
				ImageView imageView =
			(ImageView)findViewById(R.id.smooth5);
				// ImageViewにBitmapを再結合
				imageView.setImageBitmap(displaybitmap);
				}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			});


	}

	//===============================//



	/*
	 * Applies fixed colour presets to a captured photo, shows the result with a zoom-in animation, and
	 * restores the photo and its on-screen controls on reset. Each effect method copies tmp1 into an
	 * int array and passes it to opencv with setSourceImage. It then stores its preset in the shared
	 * parameter fields, runs ColorBGRSatuCon, and decodes the bytes from getSourceImage into
	 * displaybitmap. Because the parameter fields and displaybitmap are shared, resetp reprocesses
	 * tmp1 with whichever preset ran last, and the seek bar preview always draws on the current
	 * displaybitmap. Only reset points tmp1 at IcameraMain.takenbitmap, so the effects work on the
	 * captured photo only after reset has run.
	 *
	 * Implements View.OnTouchListener so that each effect can register the activity itself as the
	 * touch handler of the result image smooth5.
	 */
	public void effect3e3(View v){
	
		// Needs width*height ints, e.g. 640×480 gives 307,200 ints (about 1.2 MB); getPixels
		// throws IllegalArgumentException if tmp1 is smaller than width×height.
		int[] pixels = new int[width * height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels,width,height);
		pixels = null;
				
		// Preset values are written to the fields rather than to locals so that a later resetp
		// reapplies this same preset.
		satuvalue=90;
		forceC=106;
		forceBr=120;
		effect_key = 0;
		color_key = 0;
		retro_key = 0;
		tas=0;
		tos = 0;
		tor = 0;
		
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
		
		
		// The returned bytes must be encoded image data for BitmapFactory; decodeByteArray returns
		// null when they cannot be decoded, leaving displaybitmap null.
		byte[] tmp_bmp = opencv.getSourceImage();
		
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
		tmp_bmp = null;

		// Replaces the whole view tree, so every findViewById after this looks up views in
		// main2_maru.
		setContentView(R.layout.main2_maru);
		Button reimagebutton = (Button)findViewById(R.id.button11);
		reimagebutton.setEnabled(false);
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay(); 
		ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);

		imageView5.setImageBitmap(displaybitmap);
		imageView5.setOnTouchListener(this);
		// Scales from 0 to full size in both axes around a pixel pivot measured from the view's
		// top-left, e.g. a 1080×1920 display gives pivot (540, 960).
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,1.0f,0.0f, 1.0f,disp.getWidth()/2, disp.getHeight()/2);
		scaleAnim.setDuration(300);
		imageView5.startAnimation(scaleAnim);
		
		
		// Lets reset refresh smooth5 and smooth8, the views of main2_maru.
		reset_key = 1;
		
		SeekBar seekbar401 = (SeekBar) findViewById(R.id.seekbar401);
		// With range 0..100 and progress 40, the preview circle will start at radius 20, but
		// nothing is drawn until the bar moves.
		seekbar401.setMax(100);
		seekbar401.setProgress(40);
		// while dragging, preview a circle whose radius follows the seek bar
		seekbar401.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
			// Draws on a mutable copy so that displaybitmap itself never gets the circle; Canvas
			// requires a mutable bitmap.
			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(displaybitmap_focus);
        	Paint p_line = new Paint (Paint.ANTI_ALIAS_FLAG);
						
			p_line.setStrokeWidth (3);
        	p_line.setColor (Color.WHITE);
        	p_line.setStyle (Paint.Style.STROKE);
        	// The radius is progress/2 in integer division, giving 0..50 px (41 gives 20), centred
        	// at width/2, height/2 in bitmap pixels.
        	canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
            imageView5.setImageBitmap(displaybitmap_focus);
		}

		public void onStartTrackingTouch (SeekBar seekBar)  {}

		// Puts the unmarked displaybitmap back when the drag ends, removing the preview circle.
		public void onStopTrackingTouch (SeekBar seekBar) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
            imageView5.setImageBitmap(displaybitmap);
		}
		});
	}
	
	/**
	 * Same pipeline as effect3e3; only the preset differs, here with effect_key 8 and the
	 * strongest contrast and brightness values.
	 */
	public void effect4e3(View v){
	
		int[] pixels = new int[width * height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels,width,height);
		pixels = null;

		satuvalue=83;
		forceC=120;
		forceBr=138;
		effect_key = 8;
		color_key = 0;
		retro_key = 0;
		
		tas=0;
		tos = 0;
		tor = 0;
		
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
		
		byte[] tmp_bmp = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
		tmp_bmp = null;
		
		setContentView(R.layout.main2_maru);
		Button reimagebutton = (Button)findViewById(R.id.button11);
		reimagebutton.setEnabled(false);
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay(); 
		ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);

		imageView5.setImageBitmap(displaybitmap);
		imageView5.setOnTouchListener(this);
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,1.0f,0.0f, 1.0f,disp.getWidth()/2, disp.getHeight()/2);
		scaleAnim.setDuration(300);
		imageView5.startAnimation(scaleAnim);
		
		
		reset_key = 1;
		
		SeekBar seekbar401 = (SeekBar) findViewById(R.id.seekbar401);
		seekbar401.setMax(100);
		seekbar401.setProgress(40);
		seekbar401.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(displaybitmap_focus);
        	Paint p_line = new Paint (Paint.ANTI_ALIAS_FLAG);
						
			p_line.setStrokeWidth (3);
        	p_line.setColor (Color.WHITE);
        	p_line.setStyle (Paint.Style.STROKE);
        	canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
            imageView5.setImageBitmap(displaybitmap_focus);
		}

		public void onStartTrackingTouch (SeekBar seekBar)  {}

		public void onStopTrackingTouch (SeekBar seekBar) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
            imageView5.setImageBitmap(displaybitmap);
		}
		});
	}
	
	/**
	 * The only preset that sets color_key to 1 and gives tos and tor nonzero values (29 and 100).
	 */
	public void effect5e3(View v){
	
			int[] pixels = new int[width * height];
			tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
			opencv.setSourceImage(pixels,width,height);
			pixels = null;
			
			satuvalue=66;
			forceC=108;
			forceBr=78;
			effect_key = 0;
			color_key = 1;
			retro_key = 0;
			tas=0;
			tos = 29;
			tor = 100;
			
			opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
			byte[] tmp_bmp = opencv.getSourceImage();
			displaybitmap = null;
			displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
			tmp_bmp = null;
		
			setContentView(R.layout.main2_maru);	
			Button reimagebutton = (Button)findViewById(R.id.button11);
			reimagebutton.setEnabled(false);
			
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display disp = wm.getDefaultDisplay(); 
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
		
			imageView5.setImageBitmap(displaybitmap);
			imageView5.setOnTouchListener(this);
			ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,1.0f,0.0f, 1.0f,disp.getWidth()/2, disp.getHeight()/2);
			scaleAnim.setDuration(300);
			imageView5.startAnimation(scaleAnim);
			
		
			reset_key = 1;
			
			SeekBar seekbar401 = (SeekBar) findViewById(R.id.seekbar401);
			seekbar401.setMax(100);
			seekbar401.setProgress(40);
			seekbar401.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
				ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
				Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
				Canvas canvas = new Canvas(displaybitmap_focus);
	        	Paint p_line = new Paint (Paint.ANTI_ALIAS_FLAG);
							
				p_line.setStrokeWidth (3);
	        	p_line.setColor (Color.WHITE);
	        	p_line.setStyle (Paint.Style.STROKE);
	        	canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
	            imageView5.setImageBitmap(displaybitmap_focus);
			}

			public void onStartTrackingTouch (SeekBar seekBar)  {}

			public void onStopTrackingTouch (SeekBar seekBar) {
				ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
	            imageView5.setImageBitmap(displaybitmap);
			}
			});
	}
	
	
	/**
	 * Same pipeline with effect_key 6 and brightness 92.
	 */
	public void effect6e3(View v){
	
		int[] pixels = new int[width * height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels,width,height);
		pixels = null;
		
		satuvalue=80;
		forceC=110;
		forceBr=92;
		effect_key = 6;
		color_key = 0;
		retro_key = 0;
		
		tas=0;
		tos = 0;
		tor = 0;
		
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
		byte[] tmp_bmp = opencv.getSourceImage();
		
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
		tmp_bmp = null;
		
		setContentView(R.layout.main2_maru);
		Button reimagebutton = (Button)findViewById(R.id.button11);
		reimagebutton.setEnabled(false);
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay(); 
		ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);

		imageView5.setImageBitmap(displaybitmap);
		imageView5.setOnTouchListener(this);
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,1.0f,0.0f, 1.0f,disp.getWidth()/2, disp.getHeight()/2);
		scaleAnim.setDuration(300);
		imageView5.startAnimation(scaleAnim);
		
		
		reset_key = 1;
		
		SeekBar seekbar401 = (SeekBar) findViewById(R.id.seekbar401);
		seekbar401.setMax(100);
		seekbar401.setProgress(40);
		seekbar401.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(displaybitmap_focus);
        	Paint p_line = new Paint (Paint.ANTI_ALIAS_FLAG);
						
			p_line.setStrokeWidth (3);
        	p_line.setColor (Color.WHITE);
        	p_line.setStyle (Paint.Style.STROKE);
        	canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
            imageView5.setImageBitmap(displaybitmap_focus);
		}

		public void onStartTrackingTouch (SeekBar seekBar)  {}

		public void onStopTrackingTouch (SeekBar seekBar) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
            imageView5.setImageBitmap(displaybitmap);
		}
		});
	}
	
	
	/**
	 * Same pipeline with effect_key 9 and the lowest brightness of the presets, 70.
	 */
	public void effect7e3(View v){
		int[] pixels = new int[width * height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels,width,height);
		pixels = null;
		
		satuvalue=72;
		forceC=102;
		forceBr=70;
		effect_key = 9;
		color_key = 0;
		retro_key = 0;
		tas=0;
		tos = 0;
		tor = 0;
		
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
		byte[] tmp_bmp = opencv.getSourceImage();
		
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
		tmp_bmp = null;
		
		setContentView(R.layout.main2_maru);
		Button reimagebutton = (Button)findViewById(R.id.button11);
		reimagebutton.setEnabled(false);
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay(); 
		ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);

		imageView5.setImageBitmap(displaybitmap);
		imageView5.setOnTouchListener(this);
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,1.0f,0.0f, 1.0f,disp.getWidth()/2, disp.getHeight()/2);
		scaleAnim.setDuration(300);
		imageView5.startAnimation(scaleAnim);
		
		
		reset_key = 1;
		
		SeekBar seekbar401 = (SeekBar) findViewById(R.id.seekbar401);
		seekbar401.setMax(100);
		seekbar401.setProgress(40);
		seekbar401.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(displaybitmap_focus);
        	Paint p_line = new Paint (Paint.ANTI_ALIAS_FLAG);
						
			p_line.setStrokeWidth (3);
        	p_line.setColor (Color.WHITE);
        	p_line.setStyle (Paint.Style.STROKE);
        	canvas.drawCircle(width/2, height/2, seekBar.getProgress()/2, p_line);
            imageView5.setImageBitmap(displaybitmap_focus);
		}

		public void onStartTrackingTouch (SeekBar seekBar)  {}

		public void onStopTrackingTouch (SeekBar seekBar) {
			ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
            imageView5.setImageBitmap(displaybitmap);
		}
		});
	}
	
	
	//RESET
	public void reset(View v) {

		// Both fields now refer to the same takenbitmap object; the effects only read tmp1 and
		// replace displaybitmap with a newly decoded bitmap, so they leave takenbitmap unchanged.
		displaybitmap = null;
		displaybitmap = IcameraMain.takenbitmap;
		
		tmp1 = null;
		tmp1 = IcameraMain.takenbitmap;
		
		// Restores the defaults, so a following resetp processes the photo with no preset applied.
		b_count = 0;
		satuvalue=50;
		color_key = 0;
		effect_key = 0;
		retro_key = 0;
		tas = 0;
		tos = 0;
		tor = 0;
		forceC = 100;
		forceBr = 100;
        
        // A new Canvas is bound to binary on each reset, and the whole bitmap is filled black.
        canvas2 = new Canvas (binary);
    	canvas2.drawColor(Color.BLACK);
        
        // Replaces the overlay with a new ARGB_4444 bitmap of the source size and rebinds
        // bmp_canvas to it, so the old canvas no longer draws on what is shown.
        bmp = null;
        bmp = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_4444);
        bmp_canvas = new Canvas(bmp);

		// reset_key tells which screen is currently shown
		if (reset_key == 1 ) {
			
	        // On main2_maru, shows the restored photo and the new empty overlay.
	        ImageView imageView5 = (ImageView)findViewById(R.id.smooth5);
            imageView5.setImageBitmap(tmp1);
            ImageView imageView8 = (ImageView)findViewById(R.id.smooth8);
            imageView8.setImageBitmap(bmp);

		}
		
		else if (reset_key == 2 ) {
			// On the palette screen, shows the photo on brightmain and marks all four palette
			// slots with "reset" labels and the none drawable.
			ImageView imageView12 = (ImageView)findViewById(R.id.brightmain);
            imageView12.setImageBitmap(tmp1);
            
            
			TextView textpalet1= (TextView)findViewById(R.id.textpalet1);                    
            textpalet1.setText("1.reset ");
            TextView textpalet2= (TextView)findViewById(R.id.textpalet2);                    
            textpalet2.setText("2.reset ");
            TextView textpalet3= (TextView)findViewById(R.id.textpalet3);                    
            textpalet3.setText("3.reset ");
            TextView textpalet4= (TextView)findViewById(R.id.textpalet4);                    
            textpalet4.setText("4.reset ");
			
			ImageView imageView13 = (ImageView)findViewById(R.id.palet1);             
            imageView13.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.none));
            ImageView imageView14 = (ImageView)findViewById(R.id.palet2);
            imageView14.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.none));
            ImageView imageView15 = (ImageView)findViewById(R.id.palet3);
            imageView15.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.none));
            ImageView imageView16 = (ImageView)findViewById(R.id.palet4);
            imageView16.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.none));
		}
		else if (reset_key == 3 ) {
			
			// On the adjustment screen, shows the photo and sets the labels to 0%.
			ImageView imageView9 = (ImageView)findViewById(R.id.smooth3);
	        imageView9.setImageBitmap(tmp1);
	                
			TextView textCVol = (TextView)findViewById(R.id.ContrastVol);
			TextView textBVol = (TextView)findViewById(R.id.BrightnessVol);
			TextView textVVol = (TextView)findViewById(R.id.VividnessVol);
			
			textCVol.setText("0%");
			textBVol.setText("0%");
			textVVol.setText("0%");
			
			// Each bar is placed at its midpoint to match the restored defaults: 100 of 200 for
			// contrast and brightness, and 50 of 100 for vividness.
			SeekBar seekbar5 = (SeekBar) findViewById(R.id.seekbar5);
			seekbar5.setMax(200);
			seekbar5.setProgress(forceC);
			
			SeekBar seekbar6 = (SeekBar) findViewById(R.id.seekbar6);
			seekbar6.setMax(200);
			seekbar6.setProgress(forceBr);

			SeekBar seekbar7 = (SeekBar) findViewById(R.id.seekbar7);
			seekbar7.setMax(100);
			seekbar7.setProgress(satuvalue);
            
		}

		
	}
	
	/**
	 * Reprocesses tmp1 with the parameter fields as they stand, not the defaults; e.g. after
	 * effect4e3 it reapplies 83, 120, 138 and effect_key 8.
	 */
	public void resetp(View v) {
		
		b_count = 0;
		
		int[] pixels = new int[width * height];
		tmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		opencv.setSourceImage(pixels,width,height);
		pixels = null;
		
		// Runs only after setSourceImage has loaded tmp1's pixels, the same order every effect
		// keeps.
		opencv.ColorBGRSatuCon(satuvalue,forceC,forceBr,effect_key,color_key,retro_key,tas,tos,tor);
		
		byte[] tmp_bmp = opencv.getSourceImage();
		displaybitmap = null;
		
		displaybitmap = BitmapFactory.decodeByteArray(tmp_bmp, 0, tmp_bmp.length);
		tmp_bmp = null;
			
		// The result goes to brightmain, the main image of the palette screen, not to smooth5.
		ImageView imageView12 = (ImageView)findViewById(R.id.brightmain);
		imageView12.setImageBitmap(displaybitmap);
			
		b_count = 0; 
		

		// Sets the palette slots to the opposite of reset's palette branch: "none" labels with the
		// reset drawable.
		TextView textpalet1= (TextView)findViewById(R.id.textpalet1);                    
		textpalet1.setText("1.none ");
		TextView textpalet2= (TextView)findViewById(R.id.textpalet2);                    
		textpalet2.setText("2.none ");
		TextView textpalet3= (TextView)findViewById(R.id.textpalet3);                    
		textpalet3.setText("3.none ");
		TextView textpalet4= (TextView)findViewById(R.id.textpalet4);                    
		textpalet4.setText("4.none ");
		
		ImageView imageView13 = (ImageView)findViewById(R.id.palet1);             
        imageView13.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.reset));
        
        ImageView imageView14 = (ImageView)findViewById(R.id.palet2);
        imageView14.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.reset));
        
        ImageView imageView15 = (ImageView)findViewById(R.id.palet3);
        imageView15.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.reset));
        
        ImageView imageView16 = (ImageView)findViewById(R.id.palet4);
        imageView16.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.reset));
        
		
	}
	
	
	
	

	/*
	 * Blurs the photo captured by IcameraMain through the native OpenCV wrapper, applies colour
	 * settings, and shows the result. It also lets the user draw translucent strokes on a separate
	 * layer and saves or shares the image as a JPEG registered in the media store. preview runs two
	 * passes: PointSmooth on takenbitmap plus the binary mask, then ColorBGRSatuCon on the decoded
	 * smoothed image, leaving the output in displaybitmap. onTouch draws into bmp through bmp_canvas,
	 * which preview creates, so preview must run before any touch. Saving goes through the static
	 * addImageAsApplication, which records the written path in filePath; the share action then looks
	 * the media row up by that path.
	 */
	/**
	 * Runs both native passes from the original taken photo on every call. Earlier results are
	 * never fed back in, so pressing it again after strong only changes the kernel size used.
	 */
	public void preview(View v) {

		// 画像データ配列を入れる
		int[] intsrc = new int[width*height];
		// Buffer for the mask pixels sent with the photo in the first pass. It is released once
		// the native side has them.
		int[] dstbin = new int[width*height];
		reset_key = 1;  //最初はオリジナル画像にリセット
		
		
		
		// 初期の2値画像を使用
		IcameraMain.takenbitmap.getPixels(intsrc, 0, width, 0, 0,width, height);
		binary.getPixels(dstbin, 0, width, 0, 0,width, height);
		opencv.setSourceImage2(intsrc, dstbin, width, height);
		dstbin = null;
		
		// Runs with the current karnel. A change made through strong takes effect only on the next
		// preview.
		opencv.PointSmooth(karnel);//IplImageのSmooth
		
		// ここでphotodataを画像データとする
		byte[] photodata = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(photodata, 0, photodata.length);
		
		// tmp1 now refers to the decoded smoothed bitmap itself, not a copy, and the bitmap
		// allocated for tmp1 at construction is dropped.
		tmp1 = displaybitmap;
		
		// Reuses the photo buffer. The decoded image must be exactly width by height for this call
		// to succeed.
		tmp1.getPixels(intsrc, 0, width, 0, 0, width, height);
		opencv.setSourceImage(intsrc, width, height);
		intsrc = null;
				
		// Second pass, run on the smoothed pixels just loaded with setSourceImage.
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
		photodata = opencv.getSourceImage();
		displaybitmap = BitmapFactory.decodeByteArray(photodata, 0, photodata.length);
		photodata = null;

		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(displaybitmap);
		// Each call wraps the same bmp in a new Canvas, so strokes already drawn on bmp stay
		// across previews.
		bmp_canvas = new Canvas(bmp);
	}
	
	public void strong(View v){
        //kernelを大きくする
		if (karnel==7){
			karnel = 3;
			dkarnel = 1;
			TextView notifyVolText = (TextView) findViewById(R.id.textview2);
            notifyVolText.setText("blur" + "	" + "+" +dkarnel);
		}else{
			karnel = (byte) (karnel + 2);
			dkarnel++;
			TextView notifyVolText = (TextView) findViewById(R.id.textview2);
            notifyVolText.setText("blur" + "	" + "+" +dkarnel);
		}
	}
	
	/**
	 * CLEAR makes each later stroke on bmp wipe pixels to transparent whatever the paint colour.
	 * paint2 turns black for the matching strokes on canvas2.
	 */
	public void erase(View v){
		//消しゴムモード
		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint2.setColor(Color.BLACK);
		
	}
	
	/**
	 * SRC makes a red stroke replace the pixels under it instead of blending with them. Because
	 * setColor also resets alpha to opaque, onTouch sets alpha again before drawing.
	 */
	public void paint(View v){
		//ペイントモード
		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		paint2.setColor(Color.WHITE);
		paint.setColor(Color.RED);
	}
	
	/**
	 * Draws the finger trace one short segment per event onto bmp and, in parallel, onto canvas2.
	 * The control point of each quad is the previous point, so each segment is effectively a
	 * straight line from the last point to the current one.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);

		float x = event.getX();
		float y = event.getY();
		// Set on every event because paint(View) calls setColor, which would otherwise leave
		// strokes fully opaque.
		paint.setAlpha(80);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Starts a fresh path at the touch-down point and remembers it as the start of the
			// first segment.
			path.reset();
			path.moveTo(x, y);
			x1 = x;
			y1 = y;
			break;
		case MotionEvent.ACTION_UP:
			// A tap with no movement ends where it began. Nudging y1 by one gives the curve some
			// extent: a tap at (10, 10) becomes a curve from (10, 10) through control (10, 11)
			// back to (10, 10), so something is still drawn.
			if (x == x1 && y == y1) {
				y1++;
			}
			// Closes the stroke from the last recorded point to the lift-off point, then clears
			// the path so the next touch starts clean.
			path.quadTo(x1, y1, x, y);
			bmp_canvas.drawPath(path, paint);
			canvas2.drawPath(path, paint2);
			path.reset();
			break;
		case MotionEvent.ACTION_MOVE:
			// Draws only the newest segment and then restarts the path at the current point. Each
			// segment is drawn once, and earlier segments are not drawn over again at alpha 80.
			path.quadTo(x1, y1, x, y);
			x1 = x;
			y1 = y;
			bmp_canvas.drawPath(path, paint);
			canvas2.drawPath(path, paint2);
			path.reset();
			path.moveTo(x, y);
			break;
		}
		ImageView iv1 = (ImageView) findViewById(R.id.smooth8);
		iv1.setImageBitmap(bmp);
		// Returning true claims the gesture. If false were returned for ACTION_DOWN, the MOVE and
		// UP events would not be delivered to this listener.
		return true;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menu, menu);
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
    	
        case R.id.menu1:  //カメラに戻る
        	
        	// Releases the native image before finishing, then opens the camera screen again.
        	opencv.release();
        	finish();
        	Intent intent2 = new Intent(this, IcameraMain.class);
			startActivity(intent2);
        	
            break;
            
        case R.id.menu2:  //シェア 
        	
        	// Saves first so that filePath and a media row both exist. The query then selects the
        	// row whose _data equals filePath and builds a content URI from its _id to attach to
        	// the send intent. A failed save leaves no row, and then nothing is sent.
        	addImageAsApplication(getContentResolver(), displaybitmap);
        	Cursor c1 = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , null , MediaStore.Images.ImageColumns.DATA + " = ?" , new String[]{filePath} , null);
    		if (c1.moveToFirst()) {
    		long id = c1.getInt(c1.getColumnIndex("_id"));
    		String contentname = "content://media/external/images/media/" + id;
    		Intent intent3 = new Intent(Intent.ACTION_SEND);
			intent3.setType("image/jpg");
			intent3.putExtra(Intent.EXTRA_STREAM, Uri.parse(contentname));
			// 添付ファイル送信普通プログラム起動
			startActivity(intent3);
    		}
    		c1.close();
        	
            break;
            
        case R.id.menu3:  //保存する
  
        	// Writes displaybitmap to storage and the media store, then, if that worked, shows a
        	// custom layout as a toast.
        	if (addImageAsApplication(getContentResolver(), displaybitmap) != null) {
        	
        	LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast_layout, null);
			Toast toast = new Toast(this); // Toastクラスのインスタンス作成
			toast.setView(layout); 		   // Viewを設定
			toast.setDuration(Toast.LENGTH_LONG); // 表示時間設定
			toast.show();  				// Toast表示
        	}

            break;
            
        case R.id.menu4:  //アプリ終了

        	// Releases the native image and closes this screen without opening the camera again.
        	opencv.release();
        	finish();
            break;
            
        }
        return true;
    }
	
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	// Consumes the back key press so it never closes the screen, leaving the menu as the way
    	// out. Other keys, and the back key's release, go to the default handling.
    	if (event.getAction() == KeyEvent.ACTION_DOWN) {
    		switch (event.getKeyCode()) {
    		case KeyEvent.KEYCODE_BACK:
    			return true;
    		}
    	}
    	return super.dispatchKeyEvent(event);
    }
	
    /**
     * The name has one-second resolution, so two saves within the same second get the same file
     * name.
     */
    private static String createName(long dateTaken) {
    	return DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString();
    }
    
    /**
     * Both name arguments get the same timestamped name, and the folder is ToyCameraC under
     * external storage. Passing null JPEG bytes makes the general overload compress the bitmap
     * instead.
     */
    public static Uri addImageAsApplication(ContentResolver cr, Bitmap bitmap) {
    	long dateTaken = System.currentTimeMillis();

    	String filename = createName(dateTaken) + ".jpg";
    	String filename2 = createName(dateTaken) + ".jpg";
    	String PATH = Environment.getExternalStorageDirectory().toString() + "/" + "ToyCameraC" ;
    	return addImageAsApplication(cr, filename, dateTaken, PATH, filename2, bitmap, null);
    }

    /**
     * Writes the image file, then inserts a media store row that describes it and returns the
     * row's URI. If the directory or file cannot be opened or written, it returns null and inserts
     * nothing. If the file already exists, createNewFile returns false, nothing is written, and a
     * row is still inserted for the existing file.
     */
    public static Uri addImageAsApplication(ContentResolver cr, String filename, long dateTaken, String directory, String filename2, Bitmap source, byte[] jpegData) {
    	OutputStream os = null;
    	Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    	
    	// Assigned before any I/O, so filePath names the intended file even when the write later
    	// fails.
    	filePath = directory + "/" + filename2;
    	try {
    		File dirFile = new File(directory);
    		if(!dirFile.exists()){
    			dirFile.mkdirs();
    		}
    		
    		File file = new File(directory, filename2);
    		if (file.createNewFile()) {
    			os = new FileOutputStream(file);
    			if (source != null) {
    				// JPEG at quality 100. A non-null source bitmap takes precedence over
    				// jpegData.
    				source.compress(Bitmap.CompressFormat.JPEG, 100, os);
    			}else {
    				os.write(jpegData);
    			}
    		}
    	} catch(FileNotFoundException e) {
    		return null;
    	} catch(IOException e) {
    		return null;
    	} finally {
    		// Closing happens in finally so the stream is closed on both success and failure.
    		// Errors from close are ignored.
    		if (os != null) {
    			try{
    				os.close();
    			} catch (Throwable e) {}
    		}
    	}

    	ContentValues values = new ContentValues(7);
    	values.put(Images.Media.TITLE, filename);
    	values.put(Images.Media.DISPLAY_NAME, filename2);
    	values.put(Images.Media.DATE_TAKEN, dateTaken);
    	values.put(Images.Media.MIME_TYPE, "image/jpeg");
    	// Read after the stream is closed, so the size is that of the complete file on disk.
    	values.put("_size", new File(directory, filename2).length());
    	// Absolute file path, which the share action matches against to find this row.
    	values.put("_data" , filePath);

    	// insert returns the URI of the new row, which the caller can ignore.
    	return cr.insert(IMAGE_URI, values);
    }
    
	/**
	 * v_key from 1 to 10 picks an overlay drawable, stretches it to width by height and draws it
	 * over displaybitmap in a new ARGB_8888 bitmap. Any other value returns the new bitmap blank.
	 */
	private Bitmap mergeBitmap(int v_key){
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if(v_key==1){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka236).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			// Width and height are scaled independently, so the overlay's aspect ratio is not
			// kept. A 480 by 640 overlay with width 960 and height 1280 gets ratios 2.0 and 2.0
			// and becomes 960 by 1280.
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			// The photo is drawn first and the overlay second, so the overlay sits on top and the
			// photo shows only where the overlay is transparent.
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==2){

			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka231).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);

		}else if(v_key==3){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==4){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka227).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==5){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka2521).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
	}else if(v_key==6){
		
		// Same scale-and-draw steps as the branches above, using a different drawable.
		Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka23).copy(Bitmap.Config.ARGB_8888,true);
		// 変更後の 高さ、幅
		float new_height = height;
		float new_width = width;
		// 変更前の 高さ、幅を取得
		float source_height = overlay_bitmap.getHeight();
		float source_width = overlay_bitmap.getWidth();
		// 拡大、縮小率を算出
		float new_height_ratio = new_height / source_height;
		float new_width_ratio = new_width / source_width;
		// 画像変更用
		Matrix matrix = new Matrix();
		matrix.postScale(new_width_ratio, new_height_ratio);
		// オーバーレイ画像を変更して作成
		Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
		// オーバーレイ画像のリソースを開放
		overlay_bitmap.recycle();

		// 被合成画像
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(displaybitmap,0,0,null); 
		canvas.drawBitmap(overlay_image, 0, 0, null);
	}else if(v_key==7){
		// 合成する画像（オーバーレイ）
		Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bokak).copy(Bitmap.Config.ARGB_8888,true);
		// 変更後の 高さ、幅
		float new_height = height;
		float new_width = width;
		// 変更前の 高さ、幅を取得
		float source_height = overlay_bitmap.getHeight();
		float source_width = overlay_bitmap.getWidth();
		// 拡大、縮小率を算出
		float new_height_ratio = new_height / source_height;
		float new_width_ratio = new_width / source_width;
		// 画像変更用
		Matrix matrix = new Matrix();
		matrix.postScale(new_width_ratio, new_height_ratio);
		// オーバーレイ画像を変更して作成
		Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
		// オーバーレイ画像のリソースを開放
		overlay_bitmap.recycle();

		// 被合成画像
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(displaybitmap,0,0,null); 
		canvas.drawBitmap(overlay_image, 0, 0, null);
		
		}else if(v_key==8){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka24).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==9){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka223).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==10){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka225).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
	}
	// The overlaid result is a new bitmap, so displaybitmap itself is left unchanged.
	return result;
}

}

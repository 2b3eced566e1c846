/*
 * Applies one of six numbered colour filters to a stored camera image, then shows the result with
 * a zoom-in animation and an adjustable circle overlay. Each effectNe2 handler copies tmp1's
 * pixels into an int array and hands them to the shared OpenCV object. It then resets the tone and
 * saturation fields to their defaults and runs ColorBGRSatuCon with retro_key set to the handler's
 * number, 2 to 7. The returned bytes are decoded into displaybitmap. Finally it swaps in the
 * main2_maru layout, shows the bitmap, and wires a SeekBar whose listener draws a white ring on a
 * copy of displaybitmap while dragging and restores the plain image on release.
 */
package peldelin.toy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Registered as the touch listener of the smooth5 image view in every effect handler, so touches
 * on the shown image reach this Activity's onTouch.
 */
public class CameraSmooth extends Activity implements OnTouchListener {
	/**
	 * One instance is shared by all handlers, and each call reuses its stored image. The order
	 * setSourceImage, then ColorBGRSatuCon, then getSourceImage must hold, or getSourceImage
	 * returns whatever image was last set.
	 */
	private OpenCV opencv = new OpenCV();

	/**
	 * Set to 1 by every effect handler at the same point where the reset button (button11) is
	 * disabled.
	 */
	byte reset_key = 1;
	byte effect_key = 0;

	//トーンカーブのため
	byte color_key = 0;
	/**
	 * Holds the handler's number (2 to 7), the same value passed as the sixth argument of
	 * ColorBGRSatuCon.
	 */
	byte retro_key = 0;

	/**
	 * tas, tos and tor are zeroed by every handler before filtering, matching the last three zero
	 * arguments of ColorBGRSatuCon.
	 */
	short tas = 0;
	short tos = 0;
	short tor = 0;
	//シグモイドカーブのため
	short forceC = 100;
	/**
	 * forceC and forceBr are both reset to 100 by every handler, the same values passed as the
	 * second and third arguments.
	 */
	short forceBr=100;

	short satuvalue = 50;

	/**
	 * height and width are copied from IcameraMain when this Activity is constructed, so those
	 * static values must already be set by then. Later changes are not seen here, and the two
	 * bitmaps below are sized from these copies.
	 */
	int height = IcameraMain.src_h;
	int width = IcameraMain.src_w;

	//displaybitmap画像作成
	Bitmap displaybitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
	//一時保存用ビットマップ
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Config.RGB_565);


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

}

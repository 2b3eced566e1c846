/*
 * Turns the pixels of tmp1 into colour-adjusted images through the OpenCV wrapper and shows them
 * on screen. special renders eight 140-pixel thumbnails, each from its own preset of saturation,
 * contrast, brightness and mode arguments. Each effectNe3 method reruns one of those presets on
 * the full-size image, shows the result, and adds a seek bar that previews a circle on it. Every
 * conversion follows the same order: copy pixels into an int array, pass them to setSourceImage,
 * call ColorBGRSatuCon, then decode the bytes from getSourceImage with BitmapFactory. The opencv
 * object holds the current image between these calls, so the steps of two conversions must not be
 * interleaved.
 */
package peldelin.toy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Registers itself as the touch listener of the full-size preview in each effectNe3 method.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener{

	/**
	 * One wrapper instance is shared by every method, so each setSourceImage call replaces the
	 * image the previous conversion left behind.
	 */
	private OpenCV opencv = new OpenCV();
	/**
	 * Set to 4 when the thumbnail screen is shown and back to 1 when a full-size effect is shown;
	 * the code here only writes it.
	 */
	byte reset_key = 1;

	/**
	 * Together with the two fields below and tas, tos and tor, these hold the last six arguments
	 * passed to ColorBGRSatuCon; the effectNe3 methods reset all of them to 0.
	 */
	byte effect_key = 0;
	byte color_key = 0;
	byte retro_key = 0;

	short tas = 0;
	short tos = 0;
	short tor = 0;

	/**
	 * These are the second, third and first arguments of ColorBGRSatuCon; the defaults 100, 100
	 * and 50 equal the preset of the first thumbnail and of effect0e3.
	 */
	short forceC=100;
	short forceBr=100;
	short satuvalue=50;

	/**
	 * The size is copied from IcameraMain's static fields once, when this activity object is
	 * created, so later changes there are not seen here; every full-size array and bitmap below
	 * uses it.
	 */
	int height=IcameraMain.src_h;
	int width=IcameraMain.src_w;

	/**
	 * Starts as a blank bitmap; the effectNe3 methods replace it with the decoded result, and the
	 * seek-bar callbacks read whatever bitmap it holds when they run.
	 */
	Bitmap displaybitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	/**
	 * Source for every thumbnail and full-size effect; the methods here only read it, through copy
	 * and getPixels.
	 */
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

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


}

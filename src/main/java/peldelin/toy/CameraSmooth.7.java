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
 */
package peldelin.toy;

import android.app.Activity;
import android.content.Context;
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
 * The activity passes itself to setOnTouchListener on the smooth5 image, so touches on the
 * full-size result come back to this class.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener{
	
	/**
	 * One filter object is reused for every call, and each use starts with setSourceImage to
	 * replace the image it works on.
	 */
	private OpenCV opencv=new OpenCV();

	/**
	 * Screen marker: set to 1 whenever a full-size result is shown and to 4 when retro shows the
	 * thumbnail grid.
	 */
	byte reset_key=1; // タッチリセットキー
	byte effect_key=0;
	byte color_key=0; // カラーキー
	byte retro_key=0;
	
	/**
	 * These three, with the keys and levels below, are the last arguments given to
	 * ColorBGRSatuCon. Every effect method overwrites all of them before the call, so no value
	 * carries over from an earlier effect.
	 */
	short tas = 0; // color tone
	short tos = 0;
	short tor = 0;

	/**
	 * With saturation 50, contrast 100 and brightness 100 are the neutral levels the retro presets
	 * pass; effect6e1 and effect7e1 change them to 128 and 78.
	 */
	short forceC = 100;
	short forceBr = 100;
	short satuvalue = 50;
	
	/* Bitmap */
	int height = IcameraMain.src_h; int width = IcameraMain.src_w;
	/**
	 * Field initializers run in the order written, so width and height already hold IcameraMain's
	 * sizes when these bitmaps are created. Both bitmaps keep that size even if those sizes change
	 * later.
	 */
	Bitmap displaybitmap=Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
	/**
	 * Source for every effect: each method reads its pixels with getPixels and none of the methods
	 * here draws on it, so running one effect never alters the input of the next.
	 */
	Bitmap tmp1=Bitmap.createBitmap( width, height, Bitmap.Config.RGB_565 );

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
}

/*
 * Builds and shows color-processed versions of the frame held in tmp1, using one shared OpenCV
 * instance that holds a single source image at a time. effect() shrinks the frame to about 140 by
 * 140 pixels eight times, runs each copy through ColorBGRSatuCon with a fixed argument set and
 * pops the results into eight image views. effect0 to effect3 each rerun one argument set on the
 * full-size frame, keep the decoded result in displaybitmap and attach a seek bar that previews a
 * white circle over it. Every use of the processor goes setSourceImage, then ColorBGRSatuCon, then
 * getSourceImage, since the last two act on whatever image was set most recently.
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
 * Each effectN method registers this activity as the touch listener of its result image, so
 * touches on that image reach this activity's onTouch.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener {


	/*OpenCVクラス*/
	private OpenCV opencv = new OpenCV();

	/*効果のON/OFF*/
	byte reset_key = 1;
	/**
	 * Passed as the fourth ColorBGRSatuCon argument; the effect methods set it to 9, 1, 2 or 3.
	 */
	byte effect_key = 0;
	/**
	 * Passed as the fifth ColorBGRSatuCon argument; every effectN method sets it to 0 before the
	 * call.
	 */
	byte color_key = 0;
	/**
	 * Passed as the ninth and last ColorBGRSatuCon argument; every effectN method sets it to 0
	 * before the call.
	 */
	byte retro_key = 0;

	/* 戻るボタンを押下された回数*/
	byte b_count = 0;

	/* シャドウ設定のバーの設定値*/
	short tas = 0;
	/* 中間色調の設定値*/
	short tos = 0;
	/* ハイライトの設定値*/
	short tor = 0;

	/* コントラストの設定値*/
	short forceC = 100;
	/* 明るさの設定値*/
	short forceBr = 100;
	/* 彩度の設定値*/
	short satuvalue = 50;

	/*加工するビットマップの縦横を決定*/
	int height = IcameraMain.src_h;
	/**
	 * Copied once, when the activity instance is constructed, from IcameraMain's static fields;
	 * both buffers below and every full-size pixel array are sized from these copies, so a later
	 * change to IcameraMain.src_w or src_h is not seen by this instance.
	 */
	int width = IcameraMain.src_w;

	/*カメラプレビュー取得用バッファ*/
	Bitmap displaybitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

	/**
	 * Source frame for every method here: each reads it with getPixels over the full width by
	 * height area, so its size must match width and height.
	 */
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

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
        ScaleAnimation anm0 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm1 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm2 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm3 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm4 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm5 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm6 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
        ScaleAnimation anm7 = new ScaleAnimation((float) 0, (float) 1,
                (float) 0, (float) 1, disp.getWidth() / 2,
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
		ScaleAnimation anm = new ScaleAnimation((float) 0, (float) 1,
				(float) 0, (float) 1, disp.getWidth() / 2,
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
		ScaleAnimation anm = new ScaleAnimation((float) 0, (float) 1,
				(float) 0, (float) 1, disp.getWidth() / 2,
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
		ScaleAnimation anm = new ScaleAnimation((float) 0, (float) 1,
				(float) 0, (float) 1, disp.getWidth() / 2,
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
		ScaleAnimation anm = new ScaleAnimation((float) 0, (float) 1,
				(float) 0, (float) 1, disp.getWidth() / 2,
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

}

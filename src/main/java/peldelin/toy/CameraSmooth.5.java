/*
 * Applies preset colour effects from the OpenCV wrapper to the bitmap held in tmp1 and shows the
 * result, either as one full-size image with a focus-circle preview or as eight small tiles. Every
 * run uses the shared opencv object in the same order: load pixels with setSourceImage, process
 * with ColorBGRSatuCon, then read the result back with getSourceImage and decode it with
 * BitmapFactory. The effectN handlers store their result in the displaybitmap field, which the
 * seek bar listeners read later, and they record the parameters they used in the key and strength
 * fields. colore passes literal parameters instead and leaves those fields unchanged.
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
 * The activity registers itself as the touch listener of the full-size image view in every effectN
 * handler, so its onTouch receives touches on that view.
 */
public class	CameraSmooth extends Activity implements View.OnTouchListener{

	/**
	 * One instance is reused by every handler, and each run calls setSourceImage, ColorBGRSatuCon
	 * and getSourceImage on it in that order.
	 */
	private OpenCV opencv = new OpenCV();

	byte reset_key=1;
	/**
	 * effect_key, color_key and retro_key, together with tas, tos and tor below, mirror the
	 * arguments of the last effectN run; each handler sets effect_key to its own number, 4 to 7,
	 * and zeroes the others.
	 */
	byte effect_key = 0;
	byte color_key = 0;
	byte retro_key = 0;
	short tas=0;
	short tos=0;
	short tor=0;
	/**
	 * forceC, forceBr and satuvalue hold the strengths of the last effectN run; the initial 100,
	 * 100 and 50 are overwritten before any call uses them.
	 */
	short forceC = 100;
	short forceBr = 100;
	short satuvalue =50;

	/**
	 * The size is copied from IcameraMain when this instance is constructed, so later changes to
	 * src_h or src_w do not reach it. Both must be positive at that moment, because the bitmap
	 * fields below are created with these dimensions and Bitmap.createBitmap rejects zero or
	 * negative sizes.
	 */
	int height = IcameraMain.src_h;
	int width = IcameraMain.src_w;

	/**
	 * Replaced by the decoded result of every effectN run; the seek bar listeners read this field
	 * when they fire, so they draw on the most recent effect's output.
	 */
	Bitmap displaybitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	/**
	 * Source image for every effect: the effectN handlers read its pixels and colore scales it
	 * into the preview tiles. It uses RGB_565, so it carries no alpha channel.
	 */
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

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
		Button effectbtnDowns=(Button)findViewById(R.id.button11);
		// button11 in the newly inflated layout is disabled each time an effect is shown.
		effectbtnDowns.setEnabled(false);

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

				ImageView myImageGroundCamera=(ImageView)findViewById(R.id.smooth5);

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
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);;
                myImageGroundCamera.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			// Releasing the thumb puts back the unmarked effect result, so the circle is visible
			// only while dragging.
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	myImageGroundCamera	=	(ImageView)findViewById(R.id.smooth5);
				myImageGroundCamera.setImageBitmap(displaybitmap);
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
		Button effectbtnDowns=(Button)findViewById(R.id.button11);
		effectbtnDowns.setEnabled(false);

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

				ImageView myImageGroundCamera=(ImageView)findViewById(R.id.smooth5);

       			// The copy is taken from displaybitmap at the time of the event, which holds this
       			// preset's result unless another effect ran since.
       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);;
                myImageGroundCamera.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	myImageGroundCamera	=	(ImageView)findViewById(R.id.smooth5);
				myImageGroundCamera.setImageBitmap(displaybitmap);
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
		Button effectbtnDowns=(Button)findViewById(R.id.button11);
		effectbtnDowns.setEnabled(false);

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

				ImageView myImageGroundCamera=(ImageView)findViewById(R.id.smooth5);

       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);;
                myImageGroundCamera.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	myImageGroundCamera	=	(ImageView)findViewById(R.id.smooth5);
				myImageGroundCamera.setImageBitmap(displaybitmap);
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
		Button effectbtnDowns=(Button)findViewById(R.id.button11);
		effectbtnDowns.setEnabled(false);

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

				ImageView myImageGroundCamera=(ImageView)findViewById(R.id.smooth5);

       			Bitmap displaybitmap_focus = displaybitmap.copy(Bitmap.Config.ARGB_8888, true);
    			Canvas canvas= new Canvas (displaybitmap_focus);

    			Paint p_line= new Paint(Paint.ANTI_ALIAS_FLAG);
                p_line.setStrokeWidth(3f);
                p_line.setColor(Color.WHITE);
                p_line.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(width/2, height/2, seekBartimes.getProgress()/2, p_line);;
                myImageGroundCamera.setImageBitmap(displaybitmap_focus);


			}
			public	void	onStartTrackingTouch(SeekBar seekBartimes){
			}
			public	void	onStopTrackingTouch(SeekBar	seekBartimes){
				ImageView	myImageGroundCamera	=	(ImageView)findViewById(R.id.smooth5);
				myImageGroundCamera.setImageBitmap(displaybitmap);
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

	}

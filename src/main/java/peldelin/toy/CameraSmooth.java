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
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class CameraSmooth extends Activity implements OnTouchListener{
	static String filePath;
	/**
	 * One native helper is reused for every run. Each run must call setSourceImage, then
	 * ColorBGRSatuCon, then getSourceImage in that order, because the result is read from the same
	 * object the source was loaded into.
	 */
	private OpenCV opencv = new OpenCV();
    /**
     * Starts at 1 and is set to 2 once color() has produced a filtered image.
     */
    byte reset_key = 1;
    byte karnel = 3;
    byte dkarnel = 1;
    /**
     * effect_key, color_key, retro_key and the three shorts below are passed straight into
     * ColorBGRSatuCon. No method in this class assigns them, so every run uses these starting
     * values unless other code changes them.
     */
    byte effect_key = 0;//視覚効果
    byte color_key = 0;
    byte retro_key = 0;
    /**
     * Number of palette layers currently stacked on the colour screen, kept between 0 and 4. A
     * press at 4 rebuilds the image instead of adding a fifth layer.
     */
    byte b_count=0;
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
     */
    short forceC = 100;
    short forceBr = 100;
    short satuvalue = 50;
    float x1,y1;
    Paint paint,paint2;
    Path path;
    Canvas canvas2, bmp_canvas;
    /**
     * Read once when the activity object is built, so IcameraMain must have set src_w and src_h
     * before then. Every pixel buffer and getPixels call below uses this width by height region,
     * so tmp1 must be at least that large or getPixels throws.
     */
    int height = IcameraMain.src_h;
    int width = IcameraMain.src_w;

    /**
     * Only the initial allocations. onCreate repoints displaybitmap and tmp1 at the taken photo,
     * while bmp and binary stay as the backing stores for bmp_canvas and canvas2.
     */
    Bitmap displaybitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
    Bitmap bmp = Bitmap.createBitmap(width, height, Config.ARGB_4444);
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
		int[] wkBitmap = buf;

		short colorCh = forceC;
    	short brightCh = forceBr;

		opencv.ColorBGRSatuCon(satuvalue, colorCh, brightCh, effect_key, color_key, retro_key, tas, tos, tor);


    	// The result comes back as bytes that go through decodeByteArray, so it is an encoded
    	// image stream and not raw pixels. If those bytes cannot be decoded, decodeByteArray
    	// returns null and the image view is cleared.
    	byte[] resultData  = opencv.getSourceImage();
    	displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(resultData , 0, resultData .length);
		resultData = null;
		byte wkData[] = resultData ;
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
    		int[] wkBitmap2 = buf2;
    		short colorCh2 = forceC;
        	short brightCh2 = forceBr;
			opencv.ColorBGRSatuCon(satuvalue, colorCh2, brightCh2, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		byte wkData2[] = resultData2 ;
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
    		int[] wkBitmap2 = buf2;
    		short colorCh2 = forceC;
        	short brightCh2 = forceBr;
			opencv.ColorBGRSatuCon(satuvalue, colorCh2, brightCh2, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		byte wkData2[] = resultData2 ;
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
    		int[] wkBitmap2 = buf2;
    		short colorCh2 = forceC;
        	short brightCh2 = forceBr;
			opencv.ColorBGRSatuCon(satuvalue, colorCh2, brightCh2, effect_key, color_key, retro_key, tas, tos, tor);
        	byte[] resultData2  = opencv.getSourceImage();
    		displaybitmap = BitmapFactory.decodeByteArray(resultData2 , 0, resultData2 .length);
    		resultData2 = null;
    		byte wkData2[] = resultData2 ;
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
}

/*
 * Applies fixed colour presets to a captured photo, shows the result with a zoom-in animation, and
 * restores the photo and its on-screen controls on reset. Each effect method copies tmp1 into an
 * int array and passes it to opencv with setSourceImage. It then stores its preset in the shared
 * parameter fields, runs ColorBGRSatuCon, and decodes the bytes from getSourceImage into
 * displaybitmap. Because the parameter fields and displaybitmap are shared, resetp reprocesses
 * tmp1 with whichever preset ran last, and the seek bar preview always draws on the current
 * displaybitmap. Only reset points tmp1 at IcameraMain.takenbitmap, so the effects work on the
 * captured photo only after reset has run.
 */
package peldelin.toy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Implements View.OnTouchListener so that each effect can register the activity itself as the
 * touch handler of the result image smooth5.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener {
	/**
	 * One instance is reused by every method, and each use must keep the order setSourceImage,
	 * then ColorBGRSatuCon, then getSourceImage, because the image is held inside it between those
	 * calls.
	 */
	private OpenCV opencv = new OpenCV();
	
	/**
	 * canvas2 and bmp_canvas are created only in reset, where they draw on binary and bmp.
	 */
	Canvas canvas2;
	Canvas bmp_canvas;
	
	/**
	 * Selects which screen reset refreshes; every effect sets it to 1 after loading main2_maru,
	 * and reset handles the values 1, 2 and 3.
	 */
	byte reset_key = 1;
	
	/**
	 * Mode selectors passed to ColorBGRSatuCon; the presets use effect_key 0, 6, 8 or 9 and
	 * color_key 0 or 1, and no preset here changes retro_key from 0.
	 */
	byte effect_key = 0;
	byte color_key = 0;
	byte retro_key = 0;
	byte b_count = 0;

	/**
	 * The remaining ColorBGRSatuCon parameters; reset restores forceC and forceBr to 100 and
	 * satuvalue to 50.
	 */
	short tas = 0;
	short tos = 0;
	short tor = 0;
	short forceC = 100;
	short forceBr = 100;
	short satuvalue = 50;
	
	/**
	 * Read once when the activity object is constructed, so IcameraMain.src_h and src_w must
	 * already be set; every bitmap and pixel array below uses this size.
	 */
	int height = IcameraMain.src_h;
	int width = IcameraMain.src_w;
	/**
	 * displaybitmap is replaced by every effect's decode, tmp1 is the effect source, bmp is the
	 * overlay that reset shows in smooth8, and binary is cleared to black by reset.
	 */
	Bitmap displaybitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
	Bitmap bmp = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_4444);
	Bitmap tmp1 = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);
	Bitmap binary = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);
	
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
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,(float)1.0,0.0f, (float)1.0,disp.getWidth()/2, disp.getHeight()/2);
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
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,(float)1.0,0.0f, (float)1.0,disp.getWidth()/2, disp.getHeight()/2);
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
			ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,(float)1.0,0.0f, (float)1.0,disp.getWidth()/2, disp.getHeight()/2);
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
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,(float)1.0,0.0f, (float)1.0,disp.getWidth()/2, disp.getHeight()/2);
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
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f,(float)1.0,0.0f, (float)1.0,disp.getWidth()/2, disp.getHeight()/2);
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
	
	
	
	
}

/*
 * Applies one of six fixed colour presets to the frame held in tmp1. It then shows the result with
 * a zoom-in animation and a slider that outlines a centred circle. Each effectNe1 handler copies
 * tmp1's pixels into the opencv object, sets the shared parameter fields and runs ColorBGRSatuCon.
 * It then decodes the bytes opencv returns into displaybitmap, swaps in the main2_maru layout and
 * wires that layout's image view, button and slider again. The slider listeners read the
 * displaybitmap field whenever they fire, so they always use the bitmap from the preset that ran
 * last.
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

/**
 * The handlers take a single View, which fits android:onClick wiring. The activity registers
 * itself as the touch listener of each image view it shows.
 */
public class CameraSmooth extends Activity implements  View.OnTouchListener{

  /**
   * The handlers always call setSourceImage here before ColorBGRSatuCon and getSourceImage, so the
   * filter works on the pixels copied just before.
   */
  private OpenCV opencv = new OpenCV();
  /**
   * Every handler sets reset_key back to 1 at its end. The other three keys go to ColorBGRSatuCon,
   * and every preset in this class uses 0, 1 and 0 for them.
   */
  byte reset_key = 1;
  byte effect_key = 0;
  byte color_key = 0;
  byte retro_key = 0;
   
  /**
   * Together with satuvalue, tas, tos and tor are the only values that differ between the six
   * handlers.
   */
  short tas = 0;
  short tos = 0;
  short tor = 0;
  /**
   * These start at 100, but every handler overwrites them with 128 and 78 before the filter call.
   */
  short forceC = 100;
  short forceBr = 100;
  short satuvalue = 50;
  /**
   * Read once when the activity object is built, so IcameraMain's frame size must already be set
   * by then. Both bitmaps and every pixel buffer below use these dimensions.
   */
  int height = IcameraMain.src_h;
  int width = IcameraMain.src_w;
  /**
   * Starts as a blank ARGB_8888 buffer. Each handler replaces it with its decoded result.
   */
  Bitmap displaybitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  /**
   * The input every handler reads. getPixels returns ARGB ints even though this bitmap is stored
   * as RGB_565.
   */
  Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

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
		int[] pix = pixels;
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
		byte[] bs = result;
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
		int[] pix = pixels;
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
		byte[] bs = result;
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
		int[] pix = pixels;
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
		byte[] bs = result;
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
		int[] pix = pixels;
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
		byte[] bs = result;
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
		int[] pix = pixels;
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
		byte[] bs = result;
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
		int[] pix = pixels;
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
		byte[] bs = result;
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
	}

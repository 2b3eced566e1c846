/*
 * Hosts the editing screens of a photo filter activity: a four-slot effect stack, a focus-circle
 * preview and a contrast, brightness and vividness panel, all showing the shared displaybitmap.
 * Every full re-render reads pixels from tmp1 and passes them to the OpenCV wrapper with the
 * current forceC, forceBr, satuvalue, key and tas/tos/tor values. It then decodes the returned
 * bytes into displaybitmap, so any stacked effects are dropped. bright9 and bright10 layer
 * mergeBitmap results and count them in b_count, which home and contrast clear when they swap the
 * layout. Each handler expects the layout that declares its view ids to be the current one.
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

/**
 * Registered by home as the touch listener of the smooth5 preview.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener{
	
	
	/**
	 * Every render uses this one instance in the order setSourceImage, ColorBGRSatuCon,
	 * getSourceImage.
	 */
	private OpenCV opencv = new OpenCV();

	/**
	 * Set to 1 by home and to 3 by contrast when their layouts are shown.
	 */
	byte reset_key = 1;
	/**
	 * Passed unchanged to ColorBGRSatuCon on every render; they start at 0 and are not changed in
	 * this class body.
	 */
	byte effect_key = 0;
	byte color_key = 0;
	byte retro_key = 0;


	/**
	 * Number of stacked effect slots in use, 0 to 4; bright9 and bright10 raise it after each
	 * merge, and a press at 4 re-renders and sets it back to 0.
	 */
	byte b_count = 0;


	/**
	 * Forwarded as the last three filter arguments on every render.
	 */
	short tas = 0;
	short tos = 0;
	short tor = 0;

	/**
	 * Contrast and brightness slide over 0 to 200 and saturation over 0 to 100, so the defaults
	 * 100, 100 and 50 each show as 50%.
	 */
	short forceC = 100;
	short forceBr = 100;
	short satuvalue = 50;
	
	/**
	 * Read from IcameraMain's static fields once, when the activity object is built; both bitmaps
	 * and every pixel buffer use this size, so later changes to those fields do not resize them.
	 */
	int height = IcameraMain.src_h;
	int width = IcameraMain.src_w;
	
	/**
	 * displaybitmap is what every screen shows and what the focus circle is drawn over; each
	 * render replaces it with a newly decoded bitmap. tmp1 is the RGB_565 source read by every
	 * full render.
	 */
	Bitmap displaybitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	
	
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

			ImageView knob = (ImageView)findViewById(R.id.brightmain);
		    knob.setImageBitmap(displaybitmap); 
			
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
			
			ImageView thumblite1 = (ImageView)findViewById(R.id.palet1);

			thumblite1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite2 = (ImageView)findViewById(R.id.palet2);
			thumblite2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite3 = (ImageView)findViewById(R.id.palet3);
			thumblite3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite4 = (ImageView)findViewById(R.id.palet4);
			thumblite4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
		}else{
			// The count rises only after the merged image is shown, so its new value names the
			// slot to label.
			displaybitmap = mergeBitmap(9);
			ImageView knob = (ImageView)findViewById(R.id.brightmain);
		    knob.setImageBitmap(displaybitmap); 
			b_count ++;	
		}
		
		// Labels the slot whose number equals the new count: b_count 1 writes slot 1's text and
		// showj thumbnail, and so on up to 4.
		if(b_count==1){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet1);
	         VolText.setText(b_count +" .berry  ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet1);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==2){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet2);
	         VolText.setText(b_count +" .berry  ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet2);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==3){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet3);
	         VolText.setText(b_count +" .berry  ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet3);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
		}else if(b_count==4){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet4);
	         VolText.setText(b_count +" .berry  ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet4);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showj));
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

			ImageView knob = (ImageView)findViewById(R.id.brightmain);
		    knob.setImageBitmap(displaybitmap); 
			
			b_count = 0;
			
			TextView textpalet1 = (TextView) findViewById(R.id.textpalet1);
			textpalet1.setText("1."+"none "); 
			TextView textpalet2 = (TextView) findViewById(R.id.textpalet2);
			textpalet2.setText("2."+"none "); 
			TextView textpalet3 = (TextView) findViewById(R.id.textpalet3);
			textpalet3.setText("3."+"none "); 
			TextView textpalet4 = (TextView) findViewById(R.id.textpalet4);
			textpalet4.setText("4."+"none "); 
			
			ImageView thumblite1 = (ImageView)findViewById(R.id.palet1);

			thumblite1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite2 = (ImageView)findViewById(R.id.palet2);
			thumblite2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite3 = (ImageView)findViewById(R.id.palet3);
			thumblite3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite4 = (ImageView)findViewById(R.id.palet4);
			thumblite4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));

		}else{
			displaybitmap = mergeBitmap(10);
			ImageView knob = (ImageView)findViewById(R.id.brightmain);
		    knob.setImageBitmap(displaybitmap); 
			b_count ++;	
		}
		
		// Example: after one bright9 and one bright10 press, b_count is 2, so slot 2 gets the red
		// label while slot 1 keeps berry.
		if(b_count==1){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet1);
	         VolText.setText(b_count +".red ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet1);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==2){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet2);
	         VolText.setText(b_count +".red ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet2);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==3){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet3);
	         VolText.setText(b_count +".red ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet3);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
		}else if(b_count==4){
			
			 //画像加工適用要素更新
	         TextView VolText = (TextView)findViewById(R.id.textpalet4);
	         VolText.setText(b_count +".red ");  
			
			ImageView thumb_home = (ImageView)findViewById(R.id.palet4);

			thumb_home.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.showc));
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

            ImageView knob = (ImageView)findViewById(R.id.brightmain);
            knob.setImageBitmap(displaybitmap); 
			
			b_count = 0;
			
			TextView textpalet1 = (TextView) findViewById(R.id.textpalet1);
			textpalet1.setText("1."+"none "); 
			TextView textpalet2 = (TextView) findViewById(R.id.textpalet2);
			textpalet2.setText("2."+"none "); 
			TextView textpalet3 = (TextView) findViewById(R.id.textpalet3);
			textpalet3.setText("3."+"none "); 
			TextView textpalet4 = (TextView) findViewById(R.id.textpalet4);
			textpalet4.setText("4."+"none "); 
			
			ImageView thumblite1 = (ImageView)findViewById(R.id.palet1);

			thumblite1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite2 = (ImageView)findViewById(R.id.palet2);
			thumblite2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite3 = (ImageView)findViewById(R.id.palet3);
			thumblite3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
			
			ImageView thumblite4 = (ImageView)findViewById(R.id.palet4);
			thumblite4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.reset));
	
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

		ImageView knob2 = (ImageView)findViewById(R.id.smooth5);
		knob2.setImageBitmap(displaybitmap);
		// The activity itself receives touches on the preview.
		knob2.setOnTouchListener(this);
		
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
          knob2.startAnimation(scale); 
	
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
            	
          	ImageView knob2 = (ImageView)findViewById(R.id.smooth5);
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

          	
		knob2.setImageBitmap(displaybitmap_focus);
		
            }
            // Releasing the bar removes the circle by showing the unmarked displaybitmap again.
            public void onStopTrackingTouch(SeekBar seekBar) {
            
           ImageView knob2 = (ImageView)findViewById(R.id.smooth5);
 		  knob2.setImageBitmap(displaybitmap);   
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
		
		ImageView knob3 = (ImageView)findViewById(R.id.smooth3);
		knob3.setImageBitmap(displaybitmap);
		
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
					public void onProgressChanged(SeekBar SeekBar,
							int progress, boolean fromUser) {
						// The field follows the drag so the label stays in step; no render happens
						// here.
						forceC = (short)SeekBar.getProgress();

			             double d = forceC/2 + 0.5;
			             int a = (int)d;
			             notifyVolText.setText(a+"%");
					}
			
				 	//シークバーを触れたとき
					@Override
					public void onStartTrackingTouch(SeekBar SeekBar) {
						}
					//シークバーを離したとき
					@Override
					public void onStopTrackingTouch(SeekBar SeekBar) {
						
					// On release the bar's final value is read again. The same read, filter and
					// decode sequence then replaces displaybitmap, so effects merged on other
					// screens are not carried over.
					int[] pixels = new int[width * height];
					forceC = (short)SeekBar.getProgress();
					
					                  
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

		             ImageView knob = (ImageView)findViewById(R.id.smooth3);
		             knob.setImageBitmap(displaybitmap); 
                		
					}
			});        
		        
		// Brightness bar works like the contrast bar, using forceBr and the same halving for its
		// percentage.
		seekBar3.setOnSeekBarChangeListener(
   				new OnSeekBarChangeListener(){

   					// つまみのスライドを検出したときの処理
   					
   					//スライド変更中
   					@Override
   					public void onProgressChanged(SeekBar SeekBar,
   							int progress, boolean fromUser) {
   						forceBr = (short)SeekBar.getProgress();

   			             double d = forceBr/2 + 0.5;
   			             int a = (int)d;
   			             notifyVolText1.setText(a+"%");
   					}
   			
   				 	//シークバーを触れたとき
   					@Override
   					public void onStartTrackingTouch(SeekBar SeekBar) {
   						}
   					//シークバーを離したとき
   					@Override
   					public void onStopTrackingTouch(SeekBar SeekBar) {
   						
   					forceBr = (short)SeekBar.getProgress();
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

   						             ImageView knob = (ImageView)findViewById(R.id.smooth3);
   						             knob.setImageBitmap(displaybitmap); 
                                           		
   					}
   			});
        
		// Saturation bar shows its raw 0 to 100 value as the percentage, with no halving.
		seekBar4.setOnSeekBarChangeListener(
   				new OnSeekBarChangeListener(){

   					// つまみのスライドを検出したときの処理
   					
   					//スライド変更中
   					@Override
   					public void onProgressChanged(SeekBar SeekBar,
   							int progress, boolean fromUser) {
   						satuvalue = (short)SeekBar.getProgress();

   			             notifyVolText2.setText(satuvalue+"%");
   					}
   			
   				 	//シークバーを触れたとき
   					@Override
   					public void onStartTrackingTouch(SeekBar SeekBar) {
   						}
   					//シークバーを離したとき
   					@Override
   					public void onStopTrackingTouch(SeekBar SeekBar) {
   						int[] pixels = new int[width * height];
   						satuvalue = (short)SeekBar.getProgress();
   						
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

   						             ImageView knob = (ImageView)findViewById(R.id.smooth3);
   						             knob.setImageBitmap(displaybitmap); 
                                           		
   					}
   			});
        
	}
	

	
}

/*
 * Builds a colour effect on the main preview in up to four steps, then starts over. All the
 * brightN handlers share the b_count step counter. While fewer than four steps have been applied,
 * a handler asks mergeBitmap for a new display image using its own number, shows it in brightmain,
 * advances the counter, and marks the matching palette slot with its colour name and swatch. The
 * press after the fourth step instead sends tmp1's pixels through OpenCV's ColorBGRSatuCon with
 * the stored settings, shows that result, zeroes the counter and clears all four slots. The
 * handlers differ only in the number, label and swatch they use.
 */
package peldelin.toy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * As a View.OnTouchListener the class must supply onTouch. The brightN handlers take a View
 * argument, as view callbacks do, but never read it.
 */
public class CameraSmooth extends Activity implements View.OnTouchListener {	//タッチリスナをつける
	
	/**
	 * One instance is shared by every handler. A reset sets its source image, runs the effect and
	 * reads the image back, so the calls must stay in the order setSourceImage, ColorBGRSatuCon,
	 * getSourceImage.
	 */
	private OpenCV opencv = new OpenCV();			//オープンCV
	
    /**
     * effect_key, color_key and retro_key go unchanged into ColorBGRSatuCon on every reset. None
     * of these handlers write them, so a reset here uses whatever values they hold, starting at 0.
     */
    byte effect_key=0;			//エフェクト(色)種類 
    byte color_key=0;
    byte retro_key=0;

	/**
	 * Counts the palette steps applied since the last reset and stays in 0..4. Each non-reset
	 * press raises it by one, and the press that finds it at 4 sets it back to 0. It also chooses
	 * which palette slot is labelled, so slot N always shows the Nth step.
	 */
	byte b_count=0;
	/**
	 * tas, tos, tor, forceC, forceBr and satuvalue are the remaining ColorBGRSatuCon arguments,
	 * which these handlers read but never change. With the starting values a reset passes
	 * satuvalue 50, forceC 100, forceBr 100 and 0 for the three shorts.
	 */
	short tas=0;
	short tos=0;
	short tor=0;
	short forceC=100;
	short forceBr=100;
	short satuvalue=50;
	/**
	 * The source size is copied once, when the activity object is built, so later changes to
	 * IcameraMain.src_h or src_w do not resize these bitmaps. createBitmap throws
	 * IllegalArgumentException if either value is 0 or less at that moment.
	 */
	int height=IcameraMain.src_h;
	int width=IcameraMain.src_w;
	
	/**
	 * Holds the bitmap currently shown in brightmain. Every press replaces the reference rather
	 * than drawing into it, so the bitmap created here is kept only until the first press.
	 */
	Bitmap displaybitmap=Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);	//表示用画像作成
	/**
	 * Pixel source for the reset path. A reset reads its whole area with getPixels, which returns
	 * packed ARGB ints even though this bitmap stores RGB_565.
	 */
	Bitmap tmp1=Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);	//表示用コンテナ
	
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
		
}

/*
 * Blurs the photo captured by IcameraMain through the native OpenCV wrapper, applies colour
 * settings, and shows the result. It also lets the user draw translucent strokes on a separate
 * layer and saves or shares the image as a JPEG registered in the media store. preview runs two
 * passes: PointSmooth on takenbitmap plus the binary mask, then ColorBGRSatuCon on the decoded
 * smoothed image, leaving the output in displaybitmap. onTouch draws into bmp through bmp_canvas,
 * which preview creates, so preview must run before any touch. Saving goes through the static
 * addImageAsApplication, which records the written path in filePath; the share action then looks
 * the media row up by that path.
 */
package peldelin.toy;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraSmooth extends Activity implements OnTouchListener {

	/**
	 * Static so the static save method can record the path of the last file it wrote. The share
	 * menu reads it right after saving to find the media row whose _data column equals it.
	 */
	static String filePath;
	Canvas bmp_canvas, canvas2;
	Paint paint, paint2;
	Path path;
	float x1, y1;
	private OpenCV opencv = new OpenCV();
	byte reset_key = 1;
	/**
	 * Smoothing kernel size passed to PointSmooth. strong keeps it odd and cycles it 3, 5, 7, then
	 * back to 3.
	 */
	byte karnel = 3;
	/**
	 * Step number shown to the user for the current kernel: 1, 2 or 3, moving in step with karnel.
	 */
	byte dkarnel = 1;
	byte effect_key = 0;
	byte color_key = 0;
	byte retro_key = 0;
	/**
	 * None of these colour parameters change in these members, so every preview passes
	 * ColorBGRSatuCon the same values.
	 */
	short tas = 0;
	short tos = 0;
	short tor = 0;
	short forceC = 100;
	short forceBr = 100;
	short satuvalue = 50;
	/**
	 * Copied from IcameraMain once, when the activity object is built. Every bitmap and pixel
	 * array here uses these sizes, so takenbitmap must be at least width by height or getPixels
	 * throws.
	 */
	int height = IcameraMain.src_h;
	int width = IcameraMain.src_w;
	Bitmap displaybitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	/**
	 * Drawing layer for strokes. ARGB_4444 keeps an alpha channel, so CLEAR strokes can erase
	 * pixels back to transparent.
	 */
	Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
	Bitmap tmp1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	Bitmap binary = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

	/**
	 * Runs both native passes from the original taken photo on every call. Earlier results are
	 * never fed back in, so pressing it again after strong only changes the kernel size used.
	 */
	public void preview(View v) {

		// 画像データ配列を入れる
		int[] intsrc = new int[width*height];
		// Buffer for the mask pixels sent with the photo in the first pass. It is released once
		// the native side has them.
		int[] dstbin = new int[width*height];
		reset_key = 1;  //最初はオリジナル画像にリセット
		
		
		
		// 初期の2値画像を使用
		IcameraMain.takenbitmap.getPixels(intsrc, 0, width, 0, 0,width, height);
		binary.getPixels(dstbin, 0, width, 0, 0,width, height);
		opencv.setSourceImage2(intsrc, dstbin, width, height);
		dstbin = null;
		
		// Runs with the current karnel. A change made through strong takes effect only on the next
		// preview.
		opencv.PointSmooth(karnel);//IplImageのSmooth
		
		// ここでphotodataを画像データとする
		byte[] photodata = opencv.getSourceImage();
		displaybitmap = null;
		displaybitmap = BitmapFactory.decodeByteArray(photodata, 0, photodata.length);
		
		// tmp1 now refers to the decoded smoothed bitmap itself, not a copy, and the bitmap
		// allocated for tmp1 at construction is dropped.
		tmp1 = displaybitmap;
		
		// Reuses the photo buffer. The decoded image must be exactly width by height for this call
		// to succeed.
		tmp1.getPixels(intsrc, 0, width, 0, 0, width, height);
		opencv.setSourceImage(intsrc, width, height);
		intsrc = null;
				
		// Second pass, run on the smoothed pixels just loaded with setSourceImage.
		opencv.ColorBGRSatuCon(satuvalue, forceC, forceBr, effect_key, color_key, retro_key, tas, tos, tor);
		photodata = opencv.getSourceImage();
		displaybitmap = BitmapFactory.decodeByteArray(photodata, 0, photodata.length);
		photodata = null;

		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(displaybitmap);
		// Each call wraps the same bmp in a new Canvas, so strokes already drawn on bmp stay
		// across previews.
		bmp_canvas = new Canvas(bmp);
	}
	
	public void strong(View v){
        //kernelを大きくする
		if (karnel==7){
			karnel = 3;
			dkarnel = 1;
			TextView notifyVolText = (TextView) findViewById(R.id.textview2);
            notifyVolText.setText("blur" + "	" + "+" +dkarnel);
		}else{
			karnel = (byte) (karnel + 2);
			dkarnel++;
			TextView notifyVolText = (TextView) findViewById(R.id.textview2);
            notifyVolText.setText("blur" + "	" + "+" +dkarnel);
		}
	}
	
	/**
	 * CLEAR makes each later stroke on bmp wipe pixels to transparent whatever the paint colour.
	 * paint2 turns black for the matching strokes on canvas2.
	 */
	public void erase(View v){
		//消しゴムモード
		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint2.setColor(Color.BLACK);
		
	}
	
	/**
	 * SRC makes a red stroke replace the pixels under it instead of blending with them. Because
	 * setColor also resets alpha to opaque, onTouch sets alpha again before drawing.
	 */
	public void paint(View v){
		//ペイントモード
		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		paint2.setColor(Color.WHITE);
		paint.setColor(Color.RED);
	}
	
	/**
	 * Draws the finger trace one short segment per event onto bmp and, in parallel, onto canvas2.
	 * The control point of each quad is the previous point, so each segment is effectively a
	 * straight line from the last point to the current one.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		ImageView iv = (ImageView) findViewById(R.id.smooth8);
		iv.setImageBitmap(bmp);

		float x = event.getX();
		float y = event.getY();
		// Set on every event because paint(View) calls setColor, which would otherwise leave
		// strokes fully opaque.
		paint.setAlpha(80);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Starts a fresh path at the touch-down point and remembers it as the start of the
			// first segment.
			path.reset();
			path.moveTo(x, y);
			x1 = x;
			y1 = y;
			break;
		case MotionEvent.ACTION_UP:
			// A tap with no movement ends where it began. Nudging y1 by one gives the curve some
			// extent: a tap at (10, 10) becomes a curve from (10, 10) through control (10, 11)
			// back to (10, 10), so something is still drawn.
			if (x == x1 && y == y1) {
				y1++;
			}
			// Closes the stroke from the last recorded point to the lift-off point, then clears
			// the path so the next touch starts clean.
			path.quadTo(x1, y1, x, y);
			bmp_canvas.drawPath(path, paint);
			canvas2.drawPath(path, paint2);
			path.reset();
			break;
		case MotionEvent.ACTION_MOVE:
			// Draws only the newest segment and then restarts the path at the current point. Each
			// segment is drawn once, and earlier segments are not drawn over again at alpha 80.
			path.quadTo(x1, y1, x, y);
			x1 = x;
			y1 = y;
			bmp_canvas.drawPath(path, paint);
			canvas2.drawPath(path, paint2);
			path.reset();
			path.moveTo(x, y);
			break;
		}
		ImageView iv1 = (ImageView) findViewById(R.id.smooth8);
		iv1.setImageBitmap(bmp);
		// Returning true claims the gesture. If false were returned for ACTION_DOWN, the MOVE and
		// UP events would not be delivered to this listener.
		return true;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menu, menu);
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
    	
        case R.id.menu1:  //カメラに戻る
        	
        	// Releases the native image before finishing, then opens the camera screen again.
        	opencv.release();
        	finish();
        	Intent intent2 = new Intent(this, IcameraMain.class);
			startActivity(intent2);
        	
            break;
            
        case R.id.menu2:  //シェア 
        	
        	// Saves first so that filePath and a media row both exist. The query then selects the
        	// row whose _data equals filePath and builds a content URI from its _id to attach to
        	// the send intent.
        	addImageAsApplication(getContentResolver(), displaybitmap);
        	Cursor c1 = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , null , MediaStore.Images.ImageColumns.DATA + " = ?" , new String[]{filePath} , null);
    		c1.moveToFirst();
    		long id = c1.getInt(c1.getColumnIndex("_id"));
    		String contentname = "content://media/external/images/media/" + id;
    		Intent intent3 = new Intent(Intent.ACTION_SEND);
			intent3.setType("image/jpg");
			intent3.putExtra(Intent.EXTRA_STREAM, Uri.parse(contentname));
			// 添付ファイル送信普通プログラム起動
			startActivity(intent3);
        	
            break;
            
        case R.id.menu3:  //保存する
  
        	// Writes displaybitmap to storage and the media store, then shows a custom layout as a
        	// toast.
        	addImageAsApplication(getContentResolver(), displaybitmap);
        	
        	LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast_layout, null);
			Toast toast = new Toast(this); // Toastクラスのインスタンス作成
			toast.setView(layout); 		   // Viewを設定
			toast.setDuration(3); // 表示時間設定
			toast.show();  				// Toast表示

            break;
            
        case R.id.menu4:  //アプリ終了

        	// Releases the native image and closes this screen without opening the camera again.
        	opencv.release();
        	finish();
            break;
            
        }
        return true;
    }
	
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	// Consumes the back key press so it never closes the screen, leaving the menu as the way
    	// out. Other keys, and the back key's release, go to the default handling.
    	if (event.getAction() == KeyEvent.ACTION_DOWN) {
    		switch (event.getKeyCode()) {
    		case KeyEvent.KEYCODE_BACK:
    			return true;
    		}
    	}
    	return super.dispatchKeyEvent(event);
    }
	
    /**
     * The name has one-second resolution, so two saves within the same second get the same file
     * name.
     */
    private static String createName(long dateTaken) {
    	return DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString();
    }
    
    /**
     * Both name arguments get the same timestamped name, and the folder is ToyCameraC under
     * external storage. Passing null JPEG bytes makes the general overload compress the bitmap
     * instead.
     */
    public static Uri addImageAsApplication(ContentResolver cr, Bitmap bitmap) {
    	long dateTaken = System.currentTimeMillis();

    	String filename = createName(dateTaken) + ".jpg";
    	String filename2 = createName(dateTaken) + ".jpg";
    	String PATH = Environment.getExternalStorageDirectory().toString() + "/" + "ToyCameraC" ;
    	return addImageAsApplication(cr, filename, dateTaken, PATH, filename2, bitmap, null);
    }

    /**
     * Writes the image file, then inserts a media store row that describes it and returns the
     * row's URI. If the directory or file cannot be opened or written, it returns null and inserts
     * nothing. If the file already exists, createNewFile returns false, nothing is written, and a
     * row is still inserted for the existing file.
     */
    public static Uri addImageAsApplication(ContentResolver cr, String filename, long dateTaken, String directory, String filename2, Bitmap source, byte[] jpegData) {
    	OutputStream os = null;
    	Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    	
    	// Assigned before any I/O, so filePath names the intended file even when the write later
    	// fails.
    	filePath = directory + "/" + filename2;
    	try {
    		File dirFile = new File(directory);
    		if(!dirFile.exists()){
    			dirFile.mkdirs();
    		}
    		
    		File file = new File(directory, filename2);
    		if (file.createNewFile()) {
    			os = new FileOutputStream(file);
    			if (source != null) {
    				// JPEG at quality 100. A non-null source bitmap takes precedence over
    				// jpegData.
    				source.compress(Bitmap.CompressFormat.JPEG, 100, os);
    			}else {
    				os.write(jpegData);
    			}
    		}
    	} catch(FileNotFoundException e) {
    		return null;
    	} catch(IOException e) {
    		return null;
    	} finally {
    		// Closing happens in finally so the stream is closed on both success and failure.
    		// Errors from close are ignored.
    		if (os != null) {
    			try{
    				os.close();
    			} catch (Throwable e) {}
    		}
    	}

    	ContentValues values = new ContentValues(7);
    	values.put(Images.Media.TITLE, filename);
    	values.put(Images.Media.DISPLAY_NAME, filename2);
    	values.put(Images.Media.DATE_TAKEN, dateTaken);
    	values.put(Images.Media.MIME_TYPE, "image/jpeg");
    	// Read after the stream is closed, so the size is that of the complete file on disk.
    	values.put("_size", new File(directory, filename2).length());
    	// Absolute file path, which the share action matches against to find this row.
    	values.put("_data" , filePath);

    	// insert returns the URI of the new row, which the caller can ignore.
    	return cr.insert(IMAGE_URI, values);
    }
    
	/**
	 * v_key from 1 to 10 picks an overlay drawable, stretches it to width by height and draws it
	 * over displaybitmap in a new ARGB_8888 bitmap. Any other value returns the new bitmap blank.
	 */
	private Bitmap mergeBitmap(int v_key){
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if(v_key==1){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka236).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			// Width and height are scaled independently, so the overlay's aspect ratio is not
			// kept. A 480 by 640 overlay with width 960 and height 1280 gets ratios 2.0 and 2.0
			// and becomes 960 by 1280.
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			// The photo is drawn first and the overlay second, so the overlay sits on top and the
			// photo shows only where the overlay is transparent.
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==2){

			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka231).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);

		}else if(v_key==3){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==4){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka227).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==5){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka2521).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
	}else if(v_key==6){
		
		// Same scale-and-draw steps as the branches above, using a different drawable.
		Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka23).copy(Bitmap.Config.ARGB_8888,true);
		// 変更後の 高さ、幅
		float new_height = height;
		float new_width = width;
		// 変更前の 高さ、幅を取得
		float source_height = overlay_bitmap.getHeight();
		float source_width = overlay_bitmap.getWidth();
		// 拡大、縮小率を算出
		float new_height_ratio = new_height / source_height;
		float new_width_ratio = new_width / source_width;
		// 画像変更用
		Matrix matrix = new Matrix();
		matrix.postScale(new_width_ratio, new_height_ratio);
		// オーバーレイ画像を変更して作成
		Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
		// オーバーレイ画像のリソースを開放
		overlay_bitmap.recycle();

		// 被合成画像
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(displaybitmap,0,0,null); 
		canvas.drawBitmap(overlay_image, 0, 0, null);
	}else if(v_key==7){
		// 合成する画像（オーバーレイ）
		Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bokak).copy(Bitmap.Config.ARGB_8888,true);
		// 変更後の 高さ、幅
		float new_height = height;
		float new_width = width;
		// 変更前の 高さ、幅を取得
		float source_height = overlay_bitmap.getHeight();
		float source_width = overlay_bitmap.getWidth();
		// 拡大、縮小率を算出
		float new_height_ratio = new_height / source_height;
		float new_width_ratio = new_width / source_width;
		// 画像変更用
		Matrix matrix = new Matrix();
		matrix.postScale(new_width_ratio, new_height_ratio);
		// オーバーレイ画像を変更して作成
		Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
		// オーバーレイ画像のリソースを開放
		overlay_bitmap.recycle();

		// 被合成画像
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(displaybitmap,0,0,null); 
		canvas.drawBitmap(overlay_image, 0, 0, null);
		
		}else if(v_key==8){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka24).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==9){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka223).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
		}else if(v_key==10){
			// 合成する画像（オーバーレイ）
			Bitmap overlay_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boka225).copy(Bitmap.Config.ARGB_8888,true);
			// 変更後の 高さ、幅
			float new_height = height;
			float new_width = width;
			// 変更前の 高さ、幅を取得
			float source_height = overlay_bitmap.getHeight();
			float source_width = overlay_bitmap.getWidth();
			// 拡大、縮小率を算出
			float new_height_ratio = new_height / source_height;
			float new_width_ratio = new_width / source_width;
			// 画像変更用
			Matrix matrix = new Matrix();
			matrix.postScale(new_width_ratio, new_height_ratio);
			// オーバーレイ画像を変更して作成
			Bitmap overlay_image = Bitmap.createBitmap(overlay_bitmap, 0, 0,(int) source_width, (int) source_height, matrix, true);
			// オーバーレイ画像のリソースを開放
			overlay_bitmap.recycle();

			// 被合成画像
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(displaybitmap,0,0,null); 
			canvas.drawBitmap(overlay_image, 0, 0, null);
	}
	// The overlaid result is a new bitmap, so displaybitmap itself is left unchanged.
	return result;
}

}

/*
 * Shows a live camera preview and turns either a new photo or a gallery image into one bitmap of a
 * chosen size, then opens the peldelin.toy.question activity and closes itself. The surface
 * callback drives the camera. surfaceCreated opens it and picks previewSize, surfaceChanged
 * applies that size and starts the preview, and surfaceDestroyed releases it, so the first call
 * must come before the other two. Both the shutter path and the gallery path decode the image and
 * scale it to the static src_w × src_h. The result goes into the static takenbitmap, where
 * MyAsyncTask reads it.
 */
package peldelin.toy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class IcameraMain extends Activity{
	/**
	 * Shared with other classes through the class name; the gallery path recycles the old bitmap
	 * before it assigns a new one.
	 */
	public  static Bitmap takenbitmap;
	/**
	 * The default 640×480 matches items[0], the choice both size dialogs preselect.
	 */
	public static int src_w=640;
	public static int src_h=480;
	/**
	 * Set in surfaceCreated and read in surfaceChanged, so it stays null until a surface has been
	 * created.
	 */
	public static Camera.Size previewSize;
	 Bitmap tmpbitmap;
	 /**
	  * Holds the activity so the anonymous callbacks can pass it to the static startActivity
	  * helper.
	  */
	 Activity buff1=this;
	 String name="samsung";
	 String name2="docomo";
	double size_ratio;
	 String devicename = Build.BRAND;
	 private Camera camera;
	 /**
	  * Index order must match the which == 0/1/2 branches in both dialogs; a new entry with no
	  * branch leaves src_w and src_h unchanged.
	  */
	 final CharSequence[] items ={"640\u00D7480(4:3)", "480\u00D7480(1:1)","640\u00D7360(16:9)"};
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1);

        Button color_button;
        color_button=(Button)findViewById(R.id.button4);
    	color_button.setEnabled(true);
        Button color_button1;
    	color_button1=(Button)findViewById(R.id.button5);
    	color_button1.setEnabled(true);

        this.getWindow().addFlags(
                  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(
                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SurfaceView cameraPreview = (SurfaceView)findViewById(R.id.preview);
        cameraPreview.getHolder().addCallback(finderViewCallback);
        // Push buffers are needed for camera preview on old platform levels; newer levels set this
        // type automatically.
        cameraPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // This is the same button5 enabled above; only the shutter listener is attached here.
        Button button = (Button)findViewById(R.id.button5);
        button.setOnClickListener(shutterButtonListener);


    }
	/**
	 * Request code 1 is the case onActivityResult handles for the picked image.
	 */
	public void gallary(View v){
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 1);

	}
	/**
	 * Each tap writes the statics at once; OK only closes the dialog, and the list always reopens
	 * on item 0 whatever size is current.
	 */
	public void size(View View){
	 new AlertDialog.Builder(this)

   .setTitle("Picture Size")
   .setSingleChoiceItems(
     items, 0,
     new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int which) {
      if(which==0){
       src_w=640;
       src_h=480;
      }
      if(which==1){
       src_w=480;
       src_h=480;
      }
      if(which==2){
       src_w=640;
       src_h=360;
      }

     }
     })
   .setPositiveButton("OK", null).show();




	 }
	   /**
	    * Cancelled or failed picks return early, so the old takenbitmap is kept in that case.
	    */
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		        if (resultCode != Activity.RESULT_OK) return;

		        switch(requestCode){
		            case 1:{
		    	        // The previous image is released before the size dialog opens; takenbitmap
		    	        // is reassigned only once the user taps a size.
		    	        if(takenbitmap!=null){
		    	        	takenbitmap.recycle();
		    	        }



		                new AlertDialog.Builder(this)
		                .setTitle("Picture Size")
		                .setSingleChoiceItems(
		                  items, 0,
		                  new DialogInterface.OnClickListener() {
		                    // This dialog has no OK button, so a single tap both fixes the size
		                    // and decodes, scales and moves on.
		                    public void onClick(DialogInterface dialog, int which) {
		                   if(which==0){
		                    src_w=640;
		                    src_h=480;
		                   }
		                   if(which==1){
		                    src_w=480;
		                    src_h=480;
		                   }
		                   if(which==2){
		                    src_w=640;
		                    src_h=360;
		                   }

		                    InputStream in = null;
		                	Uri uri = data.getData();


	            	        try {
								in = getContentResolver().openInputStream(uri);
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							}

		                        tmpbitmap = BitmapFactory.decodeStream(in);
		                        if (in != null) {
		                        	try {
		                        		in.close();
		                        	} catch (IOException e) {
		                        		e.printStackTrace();
		                        	}
		                        }

            					// The image is stretched to exactly src_w × src_h with no aspect
            					// correction and no filtering; e.g. a 4000×3000 image scaled to
            					// 480×480 shrinks width by 0.12 and height by 0.16, so content
            					// looks squeezed horizontally.
            					takenbitmap=Bitmap.createScaledBitmap(tmpbitmap,src_w, src_h, false);

            					 tmpbitmap.recycle();
            			        try {
            						startActivity(buff1, "peldelin.toy", "peldelin.toy.question");




            			        // dismiss() and finish() run only if the launch above did not
            			        // throw, so a failed launch leaves this screen and its dialog open.
            			        dialog.dismiss();
            			        finish();
								} catch (Exception e) {
									e.printStackTrace();
								}

		                  }
		                  })
		                .show();

		                break;
		            }
		        }

		    }

	    private SurfaceHolder.Callback finderViewCallback = new SurfaceHolder.Callback() {

	        // Camera.open() with no argument takes the first back-facing camera; the preview only
	        // starts later, in surfaceChanged.
	        public void surfaceCreated(SurfaceHolder holder) {
	            try {
	                camera = Camera.open();
	                camera.setPreviewDisplay(holder);
	                android.hardware.Camera.Parameters param = camera.getParameters();
	                List<Camera.Size> previewSizes = param.getSupportedPreviewSizes();


	                 // A brand match takes the second supported preview size, so the list must
	                 // hold at least two entries.
	                 if(devicename.equals(name)){
		                    previewSize = previewSizes.get(1);

	                    }else if(devicename.equals(name2)){
	                        previewSize = previewSizes.get(1);
	                    }else{
	                        // 先頭と末尾のサイズのうち高さが大きい方を使う
  	        		int sizeLimit=previewSizes.size();

	                        Camera.Size preview1 = previewSizes.get(0);
	                        Camera.Size preview2 = previewSizes.get(sizeLimit-1);

	    	        		// For example, with a first size of height 1080 and a last of height
	    	        		// 144, index 0 wins; if the heights are equal, the last entry is used.
	    	        		if(preview1.height>preview2.height){
	    	        			previewSize = previewSizes.get(0);
	    	        		}else{
	    	        			previewSize = previewSizes.get(sizeLimit-1);
	    	        		}

	                  }







	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }



	        // The preview must be stopped before its size changes; the surface's own width and
	        // height are ignored in favour of previewSize.
	        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	            // プレビュー指定サイズ変更
	            camera.stopPreview();
	            Camera.Parameters params = camera.getParameters();

	            params.setPreviewSize(previewSize.width, previewSize.height);
	            camera.setParameters(params);
	            camera.startPreview();
	        }

	        public void surfaceDestroyed(SurfaceHolder holder) {
	            camera.stopPreview();
	            // After release the camera field still points at the released object, so no camera
	            // call may follow until surfaceCreated reopens it.
	            camera.release();
	        }
	    };
	    private View.OnClickListener shutterButtonListener = new View.OnClickListener() {
	        // Disabling both buttons blocks a second capture or gallery pick while focus and
	        // capture are still in progress; nothing here enables them again.
	        public void onClick(View v) {
	            Button color_button;
	            color_button=(Button)findViewById(R.id.button4);
	        	color_button.setEnabled(false);
	            Button color_button1;
	        	color_button1=(Button)findViewById(R.id.button5);
	        	color_button1.setEnabled(false);

	            camera.autoFocus(new Camera.AutoFocusCallback() {


	                public void onAutoFocus(boolean success, Camera camera) {
	                    // The picture is taken whether focusing succeeded or not; only the JPEG
	                    // callback is given.
	                    camera.takePicture(null, null, new Camera.PictureCallback() {

	                        public void onPictureTaken(byte[] data, Camera camera) {
	                            try {
	                            	// data holds the JPEG bytes; the decoded full-size bitmap is
	                            	// scaled to the chosen size like the gallery path.
	                            	tmpbitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
	                            	takenbitmap=Bitmap.createScaledBitmap(tmpbitmap, src_w, src_h, false);
	            					  tmpbitmap.recycle();

	            			    try{
	            			        	startActivity(buff1, "peldelin.toy", "peldelin.toy.question");



	            			        // finish runs only if the launch did not throw; otherwise this
	            			        // screen stays open with both buttons disabled.
	            			        finish();

	            			        }catch(Exception e){
	            			        	e.printStackTrace();
	            			        }

	                            } catch (Exception e) {
    e.printStackTrace();
    }



	                        } });



	    }
	});
	        }
	    };
	    /**
	     * Builds an explicit MAIN/LAUNCHER intent for the given package and class in a new task; a
	     * missing target throws, and both callers catch it.
	     */
	    private static void startActivity(Activity activity,
	                String app,String act) throws Exception {

	                Intent intent = new Intent(Intent.ACTION_MAIN);
	                intent.setComponent(new ComponentName(app, act));
	                intent.removeCategory(Intent.CATEGORY_DEFAULT);
	                intent.addCategory(Intent.CATEGORY_LAUNCHER);
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                activity.startActivity(intent);

	    }
}

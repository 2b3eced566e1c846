/*
 * Shows the photo held in IcameraMain.takenbitmap, growing it from nothing to full size, and asks
 * the user to accept or reject it. Accepting launches the CameraSmooth activity by explicit
 * component name in a new task, while rejecting returns to IcameraMain. Both choices disable the
 * two buttons and close this screen.
 */
package peldelin.toy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class question extends Activity {
    /**
     * Holds this activity so ok can pass it to the static launcher helper.
     */
    Activity buff1 = this;
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.question);
		super.onCreate(savedInstanceState);
		
		//画面消さない
		Window wm = getWindow();
		wm.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		
		//画面サイズ取得
		WindowManager wm1 = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = wm1.getDefaultDisplay();
		
        //画像表示
 		ImageView img = (ImageView)findViewById(R.id.smooth343);
 		img.setImageBitmap(IcameraMain.takenbitmap);
        
 		// Scales both axes from 0 to 1 around a pivot of half the display size in pixels, measured
 		// from the image view's top-left, e.g. (540, 960) on a 1080x1920 display.
 		ScaleAnimation anime = new ScaleAnimation(0, 1, 0, 1,
 				disp.getWidth() / 2, disp.getHeight() / 2);
 		anime.setDuration(300); //アニメーションの実行時間
 		//アニメーションを実行
 		img.startAnimation(anime);

    }
    
    //OKボタン
    public void ok(View v) {
    	try{
       		// Disabling both buttons first stops a second tap from starting another activity while
       		// this one closes.
       		Button Button1 = (Button)findViewById(R.id.button222);
       		Button1.setEnabled(false);
       		Button Button2 = (Button)findViewById(R.id.button211);
       		Button2.setEnabled(false);
        	
    		startActivity(buff1,"peldelin.toy","peldelin.toy.CameraSmooth");
    		finish();
 
    	} catch(Exception e){
      		e.printStackTrace();
       	}
    }
    
    //NOボタン
    public void no(View v) {
		Button color_button = (Button)findViewById(R.id.button222);
		color_button.setEnabled(false);
		Button color_button1 = (Button)findViewById(R.id.button211);
		color_button1.setEnabled(false);
		
		// Like ok, this closes the screen, so Back from the camera does not return to it.
		Intent intent = new Intent(this, IcameraMain.class);
		startActivity(intent);
		finish();
    }
    
    /**
     * Builds a launcher-style MAIN intent for the named component; if no activity matches,
     * startActivity throws, which ok catches and prints.
     */
    private static void startActivity(Activity calledActivity, String pkg,String cls) throws Exception {
    	
    	//指定コンポーネントをランチャー形式で起動
    	Intent it = new Intent(Intent.ACTION_MAIN); 
    	
    	it.setComponent(new ComponentName(pkg, cls));
    	it.removeCategory(Intent.CATEGORY_DEFAULT); 
    	it.addCategory(Intent.CATEGORY_LAUNCHER);
    	// setFlags replaces any existing flags, leaving only NEW_TASK.
    	it.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
       calledActivity.startActivity(it);    // アプリケーションの起動
    }

}

/*
 * Splash screen. It hides the title bar, grows the splash image from nothing to full size over 300
 * ms, then after two seconds opens IcameraMain and finishes.
 */
package peldelin.toy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    //タイトルバー非表示
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		WindowManager wm=(WindowManager)getSystemService(WINDOW_SERVICE);
		//ディスプレイオブジェクト生成
		Display disp=wm.getDefaultDisplay();

		ImageView img=(ImageView)findViewById(R.id.splash);

		//アニメーション生成
		ScaleAnimation scale=new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,disp.getWidth()/2,disp.getHeight()/2);
		scale.setDuration(300);
		img.startAnimation(scale);


		Handler hdl=new Handler();
		//２秒後に実行するようハンドラに登録
		hdl.postDelayed(new splashHandler(), 2000);
	}

	class splashHandler implements Runnable
	{
		public void run()
		{
			Intent intent=new Intent(getApplication(),IcameraMain.class);
			startActivity(intent);
			// Finishing here keeps the Back key from returning to the splash screen.
			SplashActivity.this.finish();
		}
	}
}

/*
 * Runs the native image preparation off the UI thread behind a cancelable spinner. onPreExecute
 * shows the dialog on the UI thread. doInBackground then copies IcameraMain.takenbitmap into an
 * int array, hands it to OpenCV, and calls prepare1, prepare2 and prepare0 in that order,
 * publishing steps 1 to 3. The dialog is dismissed in onPostExecute, or in onCancelled when the
 * user backs out.
 */
package peldelin.toy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

//非同期処理を行うクラス
public class MyAsyncTask
        extends AsyncTask<String, Integer, Long>
        implements DialogInterface.OnCancelListener {

    final String TAG = "MyAsyncTask";

    //変数
    Context context; //処理を実行しているアクティビティ
    ProgressDialog dialog; //プログレスバー表示用のダイアログ
    /**
     * w and h must fit inside takenbitmap, since getPixels throws when the requested area exceeds
     * the bitmap.
     */
    int w;
    int h;
    private OpenCV          opencv                = new OpenCV();


    //コンストラクター
    //ここでアクテビティと画像サイズを受取る
    public MyAsyncTask(Context con,int image_w,int image_h) {
        //アクテビティと画像サイズを格納
        context = con;
        w = image_w;
        h = image_h;

    }
    //バックグランドの処理を実行する前に実行される
    @Override
    protected void onPreExecute() {
        Log.d(TAG, "onPreExecute");

        //ダイアログを生成
        dialog = new ProgressDialog(context);
        dialog.setTitle("Please wait");
        dialog.setMessage("Loading data...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Backing out of the dialog calls onCancel, which cancels the task, so onCancelled runs
        // instead of onPostExecute.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(this);
        dialog.show();
    }

    //非同期で行う処理(重い処理はこの中に記述する)
    @Override
    protected Long doInBackground(String... params) {
        //途中経過をダイアログに通知
       publishProgress(1);


        //getPixelsで画像からピクセルを取得。それをint型と一緒にcで読み込みcから操作。（引数：(out_pixel, 0, w, 0, 0, w, h,)
        int[] pixels = new int[w * h];
        // Stride w packs the rows one after another as ARGB ints, w × h in all.
        IcameraMain.takenbitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        opencv.setSourceImage(pixels,w,h);
        opencv.prepare1();
        publishProgress(2);
        opencv.prepare2();
        // The label reads 3/3 while prepare0 is still running, not after it ends.
        publishProgress(3);
        opencv.prepare0();
        //処理終了
        //終了のステータスを返す
        return 123L;
    }

    //バックグランドの処理中に定期的に実行このメソッドで定期的にUIスレッドを操作できる
    @Override
    protected void onProgressUpdate(Integer... values) {
        //途中経過をダイアログに表示
        dialog.setMessage("loading...\t\t" + values[0] + "/3");
    }

    //キャンセルされたときに実行される
    @Override
    protected void onCancelled() {
        //ダイアログを消す
        dialog.dismiss();
    }

    //doInBackgroundメソッドの後に実行される処理
    //バックグランドの処理結果をここで受け取る
    @Override
    protected void onPostExecute(Long result) {
        //ダイアログを消す
        dialog.dismiss();
    }

    //ダイアログがキャンセルされたときに
    @Override
    public void onCancel(DialogInterface dialog) {
        //処理をキャンセルする
        cancel(true);
    }

}

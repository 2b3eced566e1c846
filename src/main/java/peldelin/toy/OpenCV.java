/*
 * A Java bridge to the native "opencv" library, which is loaded once when the class is
 * initialized. Every method is native; MyAsyncTask calls setSourceImage and then prepare1,
 * prepare2 and prepare0.
 */
package peldelin.toy;

//C言語でやる処理
//あらかじめ受け取ったピクセルデータをC言語で読み込むもの
public class OpenCV {

	//cで操作する関数

    static {
        System.loadLibrary("opencv");
    }



	//C言語で処理して帰ってきたデータをjavaで読み込むバイト配列のやつ
	public native byte[] getSourceImage();

	//JAVAからCへピクセルデータを渡す
public native boolean setSourceImage(int[] pixels, int width,int height);

public native boolean setSourceImage2(int[] pixels,int[] pixels2, int width,int height);

public native void  PointSmooth(int smooth_Level_org);

	public native void prepare0();
	public native void prepare1();
    public native void prepare2();

	public native void ColorBGRSatuCon(int setContrast_num,int setBright_num,int setLight_num,int setRed,int setBlue,int setGreen,int a,int b,int c);

	public native void release();

}

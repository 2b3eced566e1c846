// The native library "opencv" behind peldelin.toy.OpenCV: the app's image work, over OpenCV 4.
//
// One state serves every OpenCV object (MyAsyncTask and CameraSmooth each hold their own): the
// source image, the painted mask, the result and the three smoothed copies that prepare0..2 make.
// Pixels arrive as Android ARGB ints; the result leaves as a PNG that BitmapFactory decodes.
#include <jni.h>

#include <algorithm>
#include <cmath>
#include <mutex>
#include <vector>

#include <opencv2/core.hpp>
#include <opencv2/imgcodecs.hpp>
#include <opencv2/imgproc.hpp>

namespace {

std::mutex guard;    // MyAsyncTask prepares on its own thread while the screen may call in
cv::Mat source;      // BGR
cv::Mat mask;        // 255 where the user painted, 0 elsewhere
cv::Mat result;      // BGR
cv::Mat smoothed[3]; // the source smoothed with kernel 3, 5 and 7

const int kernels[3] = {3, 5, 7};

cv::Mat fromArgb(JNIEnv* env, jintArray pixels, int w, int h) {
    std::vector<jint> argb(static_cast<size_t>(w) * h);
    env->GetIntArrayRegion(pixels, 0, static_cast<jsize>(argb.size()), argb.data());
    cv::Mat bgr(h, w, CV_8UC3);
    for (int y = 0; y < h; y++) {
        cv::Vec3b* row = bgr.ptr<cv::Vec3b>(y);
        for (int x = 0; x < w; x++) {
            uint32_t p = static_cast<uint32_t>(argb[static_cast<size_t>(y) * w + x]);
            row[x] = cv::Vec3b(p & 0xff, (p >> 8) & 0xff, (p >> 16) & 0xff);
        }
    }
    return bgr;
}

void load(JNIEnv* env, jintArray pixels, int w, int h) {
    source = fromArgb(env, pixels, w, h);
    result = source.clone();
    mask.release();
    for (cv::Mat& m : smoothed) m.release();
}

cv::Mat smooth(int k) {
    cv::Mat out;
    cv::GaussianBlur(source, out, cv::Size(k, k), 0);
    return out;
}

// Applies a 256-entry curve per channel (B, G, R).
void curves(cv::Mat& img, const cv::Mat& lut) { cv::LUT(img, lut, img); }

cv::Mat lut3(double (*f)(int channel, double x)) {
    cv::Mat lut(1, 256, CV_8UC3);
    for (int v = 0; v < 256; v++)
        for (int c = 0; c < 3; c++)
            lut.at<cv::Vec3b>(0, v)[c] = cv::saturate_cast<uchar>(255.0 * f(c, v / 255.0));
    return lut;
}

// Scales B, G and R by their own factors.
void tint(cv::Mat& img, double b, double g, double r) {
    cv::Mat lut(1, 256, CV_8UC3);
    for (int v = 0; v < 256; v++)
        lut.at<cv::Vec3b>(0, v) = cv::Vec3b(cv::saturate_cast<uchar>(v * b),
                                            cv::saturate_cast<uchar>(v * g),
                                            cv::saturate_cast<uchar>(v * r));
    curves(img, lut);
}

// Blends towards the grey of each pixel: f 0 is grey, 1 unchanged, above 1 more vivid.
void saturation(cv::Mat& img, double f) {
    cv::Mat grey, grey3;
    cv::cvtColor(img, grey, cv::COLOR_BGR2GRAY);
    cv::cvtColor(grey, grey3, cv::COLOR_GRAY2BGR);
    cv::addWeighted(img, f, grey3, 1.0 - f, 0.0, img);
}

double sigmoid(double t) { return 1.0 / (1.0 + std::exp(-t)); }

// Contrast 0..200 through a sigmoid curve (above 100 steeper, below 100 its inverse, flatter),
// then brightness 0..200 as an offset of up to half the range.
void contrastBrightness(cv::Mat& img, int contrast, int bright) {
    double a = (contrast - 100) / 10.0;
    double offset = (bright - 100) / 200.0;
    cv::Mat lut(1, 256, CV_8U);
    for (int v = 0; v < 256; v++) {
        double x = v / 255.0, y = x;
        if (a > 0) {
            double lo = sigmoid(-a / 2), hi = sigmoid(a / 2);
            y = (sigmoid(a * (x - 0.5)) - lo) / (hi - lo);
        } else if (a < 0) {
            double b = -a, lo = sigmoid(-b / 2), hi = sigmoid(b / 2);
            double u = lo + x * (hi - lo);
            y = 0.5 + std::log(u / (1.0 - u)) / b;
        }
        lut.at<uchar>(0, v) = cv::saturate_cast<uchar>(255.0 * (y + offset));
    }
    curves(img, lut);
}

// Darkens towards the corners.
void vignette(cv::Mat& img, double strength) {
    double cx = img.cols / 2.0, cy = img.rows / 2.0, r = std::sqrt(cx * cx + cy * cy);
    for (int y = 0; y < img.rows; y++) {
        cv::Vec3b* row = img.ptr<cv::Vec3b>(y);
        for (int x = 0; x < img.cols; x++) {
            double d = std::sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / r;
            double k = 1.0 - strength * d * d;
            for (int c = 0; c < 3; c++) row[x][c] = cv::saturate_cast<uchar>(row[x][c] * k);
        }
    }
}

void toGrey(cv::Mat& img) {
    cv::Mat grey;
    cv::cvtColor(img, grey, cv::COLOR_BGR2GRAY);
    cv::cvtColor(grey, img, cv::COLOR_GRAY2BGR);
}

void sepia(cv::Mat& img) {
    cv::Matx33f m(0.131f, 0.534f, 0.272f,   // B from B, G, R
                  0.168f, 0.686f, 0.349f,   // G
                  0.189f, 0.769f, 0.393f);  // R
    cv::transform(img, img, m);
}

// Raises blacks to lo and lowers whites to hi.
void fade(cv::Mat& img, int lo, int hi) {
    cv::Mat lut(1, 256, CV_8U);
    for (int v = 0; v < 256; v++) lut.at<uchar>(0, v) = cv::saturate_cast<uchar>(lo + v * (hi - lo) / 255.0);
    curves(img, lut);
}

// The visual (colour) effects 1..9.
void effect(cv::Mat& img, int key) {
    switch (key) {
    case 1: tint(img, 0.85, 1.0, 1.15); break;   // warm
    case 2: tint(img, 1.15, 1.0, 0.85); break;   // cool
    case 3: tint(img, 1.10, 0.85, 1.10); break;  // magenta
    case 4: tint(img, 0.90, 1.15, 0.90); break;  // green
    case 5: tint(img, 0.75, 1.10, 1.10); break;  // golden
    case 6:                                      // cross process
        curves(img, lut3([](int c, double x) {
            if (c == 0) return 0.12 + 0.76 * x;                       // blue: lifted, capped
            if (c == 1) return x + 0.15 * std::sin(CV_PI * x);         // green: fuller mids
            return sigmoid(8 * (x - 0.5)) * 1.04 - 0.02;              // red: steep S
        }));
        break;
    case 7: fade(img, 40, 215); break;           // faded
    case 8:                                      // bleach bypass
        saturation(img, 0.5);
        contrastBrightness(img, 140, 100);
        break;
    case 9: vignette(img, 0.7); break;           // toy-camera corners
    }
}

// Tone curve through shadow (64), midtone (128) and highlight (192), each moved by its value
// 0..100 (50 leaves the point in place), with black and white fixed.
void toneCurve(cv::Mat& img, int tas, int tos, int tor) {
    const double xs[5] = {0, 64, 128, 192, 255};
    const double ys[5] = {0, 64 + (tas - 50) * 0.8, 128 + (tos - 50) * 0.8, 192 + (tor - 50) * 0.8, 255};
    cv::Mat lut(1, 256, CV_8U);
    for (int v = 0; v < 256; v++) {
        int i = std::min(3, v / 64);
        double t = (v - xs[i]) / (xs[i + 1] - xs[i]);
        lut.at<uchar>(0, v) = cv::saturate_cast<uchar>(ys[i] + t * (ys[i + 1] - ys[i]));
    }
    curves(img, lut);
}

// The retro looks 1..8.
void retro(cv::Mat& img, int key) {
    switch (key) {
    case 1: sepia(img); break;
    case 2: saturation(img, 0.6); fade(img, 30, 235); tint(img, 0.9, 1.0, 1.08); break;  // old film
    case 3: fade(img, 25, 255); tint(img, 1.10, 1.05, 0.80); break;                      // teal
    case 4: toGrey(img); break;                                                          // black and white
    case 5: fade(img, 20, 240); tint(img, 0.70, 0.95, 1.05); break;                      // yellowed
    case 6:                                                                              // cyanotype
        toGrey(img);
        curves(img, lut3([](int c, double x) { return c == 0 ? 0.25 + 0.75 * x : c == 1 ? 0.08 + 0.7 * x : 0.45 * x; }));
        break;
    case 7: {                                                                            // grainy black and white
        toGrey(img);
        contrastBrightness(img, 150, 100);
        cv::Mat noise(img.size(), CV_16SC3);
        cv::RNG rng(7);
        rng.fill(noise, cv::RNG::NORMAL, 0, 12);
        cv::Mat wide;
        img.convertTo(wide, CV_16SC3);
        wide += noise;
        wide.convertTo(img, CV_8UC3);
        break;
    }
    case 8: sepia(img); vignette(img, 0.8); break;                                       // old photo
    }
}

// Runs one call on the shared state; an OpenCV error becomes a Java IllegalStateException.
template <typename Body> void run(JNIEnv* env, Body body) {
    std::lock_guard<std::mutex> hold(guard);
    try {
        body();
    } catch (const cv::Exception& e) {
        env->ThrowNew(env->FindClass("java/lang/IllegalStateException"), e.what());
    }
}

void prepare(JNIEnv* env, int slot) {
    run(env, [&] { smoothed[slot] = smooth(kernels[slot]); });
}

} // namespace

extern "C" {

JNIEXPORT jboolean JNICALL Java_peldelin_toy_OpenCV_setSourceImage(JNIEnv* env, jobject, jintArray pixels, jint w, jint h) {
    run(env, [&] { load(env, pixels, w, h); });
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_peldelin_toy_OpenCV_setSourceImage2(JNIEnv* env, jobject, jintArray pixels, jintArray painted, jint w, jint h) {
    run(env, [&] {
        load(env, pixels, w, h);
        cv::Mat grey;
        cv::cvtColor(fromArgb(env, painted, w, h), grey, cv::COLOR_BGR2GRAY);
        cv::threshold(grey, mask, 127, 255, cv::THRESH_BINARY);
    });
    return JNI_TRUE;
}

JNIEXPORT jbyteArray JNICALL Java_peldelin_toy_OpenCV_getSourceImage(JNIEnv* env, jobject) {
    std::vector<uchar> png;
    run(env, [&] { if (!result.empty()) cv::imencode(".png", result, png); });
    jbyteArray out = env->NewByteArray(static_cast<jsize>(png.size()));
    env->SetByteArrayRegion(out, 0, static_cast<jsize>(png.size()), reinterpret_cast<const jbyte*>(png.data()));
    return out;
}

JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_ColorBGRSatuCon(JNIEnv* env, jobject, jint satu, jint contrast, jint bright,
        jint effectKey, jint colorKey, jint retroKey, jint tas, jint tos, jint tor) {
    run(env, [&] {
        cv::Mat img = source.clone();
        if (satu != 50) saturation(img, satu / 50.0);
        if (contrast != 100 || bright != 100) contrastBrightness(img, contrast, bright);
        if (effectKey != 0) effect(img, effectKey);
        if (colorKey == 1) toneCurve(img, tas, tos, tor);
        if (retroKey != 0) retro(img, retroKey);
        result = img;
    });
}

JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_PointSmooth(JNIEnv* env, jobject, jint k) {
    run(env, [&] {
        const int* slot = std::find(kernels, kernels + 3, k);
        cv::Mat blurred = slot != kernels + 3 && !smoothed[slot - kernels].empty() ? smoothed[slot - kernels] : smooth(k);
        result = source.clone();
        if (!mask.empty()) blurred.copyTo(result, mask);
    });
}

// MyAsyncTask calls these in the order 1, 2, 0: kernels 3, 5 and 7.
JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_prepare1(JNIEnv* env, jobject) { prepare(env, 0); }
JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_prepare2(JNIEnv* env, jobject) { prepare(env, 1); }
JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_prepare0(JNIEnv* env, jobject) { prepare(env, 2); }

JNIEXPORT void JNICALL Java_peldelin_toy_OpenCV_release(JNIEnv* env, jobject) {
    run(env, [] {
        source.release();
        mask.release();
        result.release();
        for (cv::Mat& m : smoothed) m.release();
    });
}

}

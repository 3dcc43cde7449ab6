/*
 * Runs face landmark detection on an image file, turns the result into OrangeFilter frame data and
 * keeps the two most recent results in a static, public queue. loadFaceInfo is the core path. It
 * looks up the cache by the file's MD5 string. On a miss it copies the file to a temp file,
 * decodes it to a Bitmap and asks the Venus service for landmarks. It then converts them with
 * fromVenusFaces, stores a copyFaceInfo copy in the cache and returns that copy. detectFaceInfo
 * and getFaceInfoJson both call that path; getFaceInfoJson also flattens the first face into
 * BIUFaceModel for JSON.
 */
package com.yy.bi.videoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;

import androidx.annotation.Keep;

import app.media.common.util.FileSuffixUtil;
import app.support.util.JsonUtils;
import app.venus.wrapper.frame.FrameState;
import app.transcode.FileUtils2;

import app.axis.AxisServices;
import com.dralavo.venus.VenusService;
import com.orangefilter.OrangeFilter;
import com.venus.Venus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.MD5Utils;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import tv.athena.klog.api.KLog;

/**
 * 人脸检测统一工具类
 * <p>
 * 检测结果缓存一份，便于使用
 */
public class FaceDetectUtils {

    /**
     * 缓存的人脸数据
     */
    public static ConcurrentLinkedQueue<Pair<String, FrameState>> faceCache =
            new ConcurrentLinkedQueue<>();

    /**
     * 缓存人脸数据，这里只保存最近2个
     */
    public static void cacheFaceInfo(String path, FrameState re) {

        // Evicts the oldest entry before adding a new one. With A and B cached, caching C removes
        // A and leaves B then C. Keys aren't checked for duplicates here.
        if (faceCache.size() >= 2) {
            faceCache.poll();//剔除一个
        }

        // Entries are keyed by MD5Utils.getFileMD5String of the file rather than by the path
        // string, and getCachedFaceInfo computes the same value to compare.
        String pathMd5 = MD5Utils.getFileMD5String(new File(path));
        faceCache.offer(new Pair<>(pathMd5, re));

    }

    /**
     * Always detects at full resolution and returns null when loadFaceInfo does. With zero faces
     * the JSON still appears, with mFaceCount 0.
     */
    public static String getFaceInfoJson(String path) {

        FrameState re = loadFaceInfo(path, true);
        if (re != null) {
            return JsonUtils.toJson(toFaceModel(re));
        }

        return null;
    }

    /**
     * Scans the queue in order, and the first entry whose key matches wins. It returns the cached
     * instance itself rather than a copy, and returns null when nothing matches.
     */
    public static FrameState getCachedFaceInfo(String path) {

        String pathMd5 = MD5Utils.getFileMD5String(new File(path));

        for (Pair<String, FrameState> pair : faceCache) {

            if (pair.first.equals(pathMd5)) {
                return pair.second;
            }
        }

        return null;
    }

    /**
     * 对外输出的人脸数据模型
     */
    @Keep
    public static class BIUFaceModel {
        /**
         * loadFaceInfo overwrites these with the decoded Bitmap's size, so a sampled decode yields
         * the reduced dimensions here.
         */
        public int width;
        public int height;

        /**
         * toFaceModel sets this to 1 when it copies the first face and leaves it 0 otherwise; it
         * never counts further faces.
         */
        public int mFaceCount = 0;
        public int widthStep = 0;           // 宽步长
        /**
         * Stays 3 only when the FrameState has no frameData; otherwise toFaceModel overwrites it.
         */
        public int format = 3;          // 图像格式
        public int rotateType = 0;          // 图像方向
        /**
         * toFaceModel always allocates exactly one element, even when there is no face, so readers
         * should check mFaceCount rather than the array length.
         */
        public BIUFaceInfo[] faceFrameDataArr;//人脸识别关键结果数据

        @Keep
        public static class BIUFaceInfo {

            /**
             * Holds the same array object as the source face, not a copy, laid out as x,y pairs
             * one after another.
             */
            public float[] facePoints; //人脸关键点坐标

            public boolean isBrowJump;    //眉毛挑动

            public boolean isEyeBlink;        //眨眼

            public boolean isHeadPitch;    //点头

            public boolean isHeadYaw;           //摇头

            public boolean isMouthOpen;        //张嘴

            /**
             * toFaceModel copies this from the source face data; fromVenusFaces never assigns it.
             */
            public float openMouthIntensity;//嘴巴打开幅度

        }
    }

    /**
     * Flattens only the first face. When frameData is null the model keeps its initial values plus
     * one empty face entry whose facePoints is null.
     */
    public static BIUFaceModel toFaceModel(FrameState re) {

        BIUFaceModel model = new BIUFaceModel();

        model.faceFrameDataArr = new BIUFaceModel.BIUFaceInfo[1];
        BIUFaceModel.BIUFaceInfo info = new BIUFaceModel.BIUFaceInfo();
        model.faceFrameDataArr[0] = info;

        if (re.frameData != null) {
            model.width = re.frameData.width;
            model.height = re.frameData.height;
            model.widthStep = re.frameData.widthStep;
            model.format = re.frameData.format;
            model.rotateType   = re.frameData.rotateType;

            // With no faces the single entry stays empty and mFaceCount stays 0. This happens, for
            // example, after fromVenusFaces has set faceFrameDataArr to null for zero detections.
            if (re.frameData.faceFrameDataArr != null &&
                    re.frameData.faceFrameDataArr.length > 0) {

                model.faceFrameDataArr[0].facePoints = re.frameData.faceFrameDataArr[0].facePoints;
                model.faceFrameDataArr[0].isBrowJump = re.frameData.faceFrameDataArr[0].isBrowJump;
                model.faceFrameDataArr[0].isEyeBlink = re.frameData.faceFrameDataArr[0].isEyeBlink;
                model.faceFrameDataArr[0].isHeadPitch = re.frameData.faceFrameDataArr[0].isHeadPitch;
                model.faceFrameDataArr[0].isHeadYaw = re.frameData.faceFrameDataArr[0].isHeadYaw;
                model.faceFrameDataArr[0].isMouthOpen = re.frameData.faceFrameDataArr[0].isMouthOpen;
                model.faceFrameDataArr[0].openMouthIntensity = re.frameData.faceFrameDataArr[0].openMouthIntensity;

                model.mFaceCount = 1;

            }
        }
        return model;
    }

    /**
     * Full-resolution entry point: passes original as true, so no down-sampling happens.
     */
    public static FrameState detectFaceInfo(String faceDetectFile) {
        return loadFaceInfo(faceDetectFile, true);
    }

    /**
     * When original is false, each side decodes at one eighth. For example, a 4000x3000 photo
     * becomes a 500x375 Bitmap, and landmarks are found on that smaller image. A cache hit returns
     * the stored instance without decoding. The method returns null on a failed decode, on a
     * landmark result of another type, or on any caught exception.
     */
    public static FrameState loadFaceInfo(String faceDetectFile, boolean original) {

        FrameState re = getCachedFaceInfo(faceDetectFile);

        if (re != null) {
            return re;
        }
        File inputFile = new File(faceDetectFile);
        String suffix = FileSuffixUtil.getSuffix(faceDetectFile);

        Bitmap bitmap = null;
        File temp = null;
        try {

            // Detection reads a temp copy named from the current time plus the source suffix. The
            // finally block deletes it whether detection succeeds or throws.
            temp = File.createTempFile("" + System.currentTimeMillis(), suffix);
            FileUtils2.copyFile(inputFile, temp);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            if (!original) {
                options.inSampleSize = 8;
            }
            bitmap = BitmapFactory.decodeFile(temp.getAbsolutePath(), options);

            if (bitmap != null) {
                // getLandmarks returns Object, and only a VN_FaceFrameDataArr is converted. Any
                // other result leaves state null, and the method falls through to return null.
                Object o = AxisServices.Companion.getService(VenusService.class).getLandmarks(bitmap);

                FrameState state = null;

                if (o instanceof Venus.VN_FaceFrameDataArr) {
                    Venus.VN_FaceFrameDataArr venusFrame = (Venus.VN_FaceFrameDataArr) o;
                    state = FaceDetectUtils.fromVenusFaces(venusFrame);
                }

                if (state != null) {

                    // Records the decoded Bitmap's size, not the file's, so with inSampleSize 8
                    // the reduced size is stored.
                    state.frameData.width = bitmap.getWidth();
                    state.frameData.height = bitmap.getHeight();

                    //copy
                    FrameState copy = copyFaceInfo(state);

                    KLog.i("FaceDetectUtils", " load faceDetectFile:" + faceDetectFile);
                    // The same copy is cached and returned, so a caller's edits to it show up in
                    // later cache hits for this file. A result with zero faces is cached too.
                    FaceDetectUtils.cacheFaceInfo(faceDetectFile, copy);
                    // Debug-only check that needs at least one face, because it reads element 0.
                    // It decodes the source file, draws it onto a new ARGB_4444 Bitmap and marks
                    // every landmark with a green dot of radius 4. Points are scaled as fractions
                    // of the image size, so (0.5, 0.25) on a 640x480 image is drawn at (320, 120).
                    if (BasicConfig.getInstance().isDebuggable() && copy.coordCount > 0) {
                        Bitmap fileBitmap = BitmapFactory.decodeFile(faceDetectFile);
                        Paint paint = new Paint();
                        paint.setColor(Color.GREEN);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setAntiAlias(true);
                        Bitmap darkBitmap =
                                Bitmap.createBitmap(fileBitmap.getWidth(),
                                        fileBitmap.getHeight(),
                                        Bitmap.Config.ARGB_4444);
                        Canvas canvas = new Canvas(darkBitmap);
                        canvas.drawBitmap(fileBitmap, 0, 0, paint);

                        float width = fileBitmap.getWidth();
                        float height = fileBitmap.getHeight();
                        // Steps by two because facePoints stores x and y back to back.
                        for (int i = 0; i < copy.frameData.faceFrameDataArr[0].facePoints.length; i += 2) {
                            canvas.drawCircle(copy.frameData.faceFrameDataArr[0].facePoints[i] * width,
                                    copy.frameData.faceFrameDataArr[0].facePoints[i + 1] * height, 4,
                                    paint);
                        }

                        canvas.save();
                        canvas.restore();

                        KLog.d("pengjun_venus", "end");
                    }
                    return copy;
                }
            }
        } catch (Exception e) {
            KLog.e("FaceDetectUtils", "detectFaceInfoWithFilePath fail", e);
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }

        return null;
    }

    /**
     * Builds a new FrameState on every call. Each coordsFirst row is sized from the first face's
     * faceLandmarksNum times two, so 100 landmarks give 200 floats per row. Each coordsSecond row
     * holds the four face rectangle values.
     */
    public static FrameState fromVenusFaces(Venus.VN_FaceFrameDataArr venusFaces) {
        FrameState mFrameState = new FrameState();//人脸识别结果
        if (mFrameState.frameData == null) {
            mFrameState.frameData = new OrangeFilter.OF_FrameData();
        }
        // 人脸
        if (venusFaces != null && venusFaces.faceCount > 0) {
            if (venusFaces.faceCount != mFrameState.coordCount || mFrameState.coordsFirst == null) {
                mFrameState.coordsFirst = new float[venusFaces.faceCount][venusFaces.faceItemArr[0].faceLandmarksNum * 2];
            }
            if (venusFaces.faceCount != mFrameState.coordCount || mFrameState.coordsSecond == null) {
                mFrameState.coordsSecond = new float[venusFaces.faceCount][4];//人脸矩形
            }
            if (venusFaces.faceCount != mFrameState.coordCount || mFrameState.frameData.faceFrameDataArr == null) {
                mFrameState.frameData.faceFrameDataArr = new OrangeFilter.OF_FaceFrameData[venusFaces.faceCount];
                for (int i = 0; i < venusFaces.faceCount; i++) {
                    mFrameState.frameData.faceFrameDataArr[i] = new OrangeFilter.OF_FaceFrameData();
                }
            }
            mFrameState.coordCount = venusFaces.faceCount;
            for (int i = 0; i < venusFaces.faceCount; i++) {
                // Copies each face's facePoints at its own length into a row sized from face 0, so
                // every face must have no more points than the first face's row holds.
                System.arraycopy(venusFaces.faceItemArr[i].facePoints, 0, mFrameState.coordsFirst[i], 0, venusFaces.faceItemArr[i].facePoints.length);
                System.arraycopy(venusFaces.faceItemArr[i].faceRect, 0, mFrameState.coordsSecond[i], 0, mFrameState.coordsSecond[i].length);
            }

            for (int i = 0; i < venusFaces.faceCount; i++) {
                // Cloned so the frame data shares its array with neither the Venus result nor
                // coordsFirst.
                mFrameState.frameData.faceFrameDataArr[i].facePoints = venusFaces.faceItemArr[i].facePoints.clone();//人脸关键点
                mFrameState.frameData.faceFrameDataArr[i].score = venusFaces.faceItemArr[i].scores;//人脸置信度
                // Either eye blinking counts as a blink.
                mFrameState.frameData.faceFrameDataArr[i].isEyeBlink = venusFaces.faceItemArr[i].blinkLeftEye || venusFaces.faceItemArr[i].blinkRightEye;//眨眼(已兼容左右眼)
                mFrameState.frameData.faceFrameDataArr[i].isHeadPitch = venusFaces.faceItemArr[i].nodHead;//点头
                mFrameState.frameData.faceFrameDataArr[i].isHeadYaw = venusFaces.faceItemArr[i].shakeHead;//摇头
                mFrameState.frameData.faceFrameDataArr[i].isMouthOpen = venusFaces.faceItemArr[i].openMouth;//张嘴
            }
        } else {
            // Null input or zero faces gives coordCount 0 and no face array, but frameData stays
            // non-null.
            mFrameState.coordCount = 0;
            mFrameState.frameData.faceFrameDataArr = null;
        }
        return mFrameState;
    }

    /**
     * Makes a structural copy. It creates new FrameState, frameData and per-element holder
     * objects, while arrays such as coordsFirst, facePoints, imageData and frequencyData stay
     * shared with src. Fields not assigned below keep the new objects' initial values.
     */
    public static FrameState copyFaceInfo(FrameState src) {

        FrameState dest = new FrameState();
        dest.coordCount = src.coordCount;
        dest.coordsFirst = src.coordsFirst;
        dest.coordsSecond = src.coordsSecond;
        dest.extraFirst = src.extraFirst;
        dest.extraSecond = src.extraSecond;

        if (src.frameData != null) {
            dest.frameData = new OrangeFilter.OF_FrameData();

            dest.frameData.imageData = src.frameData.imageData;
            dest.frameData.width = src.frameData.width;
            dest.frameData.height = src.frameData.height;
            dest.frameData.widthStep = src.frameData.widthStep;
            dest.frameData.format = src.frameData.format;
            dest.frameData.rotateType = src.frameData.rotateType;

            if (src.frameData.faceFrameDataArr != null) {
                dest.frameData.faceFrameDataArr =
                        new OrangeFilter.OF_FaceFrameData[src.frameData.faceFrameDataArr.length];
                for (int i = 0; i < src.frameData.faceFrameDataArr.length; i++) {
                    dest.frameData.faceFrameDataArr[i] = new OrangeFilter.OF_FaceFrameData();

                    // Shares the source's points array, so writing into it affects both src and
                    // dest.
                    dest.frameData.faceFrameDataArr[i].facePoints =
                            src.frameData.faceFrameDataArr[i].facePoints;
                    dest.frameData.faceFrameDataArr[i].isBrowJump =
                            src.frameData.faceFrameDataArr[i].isBrowJump;
                    dest.frameData.faceFrameDataArr[i].isEyeBlink =
                            src.frameData.faceFrameDataArr[i].isEyeBlink;
                    dest.frameData.faceFrameDataArr[i].isHeadPitch =
                            src.frameData.faceFrameDataArr[i].isHeadPitch;
                    dest.frameData.faceFrameDataArr[i].isHeadYaw =
                            src.frameData.faceFrameDataArr[i].isHeadYaw;
                    dest.frameData.faceFrameDataArr[i].isMouthOpen =
                            src.frameData.faceFrameDataArr[i].isMouthOpen;
                    dest.frameData.faceFrameDataArr[i].openMouthIntensity =
                            src.frameData.faceFrameDataArr[i].openMouthIntensity;
                    dest.frameData.faceFrameDataArr[i].score =
                            src.frameData.faceFrameDataArr[i].score;
                }
            }

            if (src.frameData.gestureFrameDataArr != null) {
                dest.frameData.gestureFrameDataArr =
                        new OrangeFilter.OF_GestureFrameData[src.frameData.gestureFrameDataArr.length];
                for (int i = 0; i < src.frameData.gestureFrameDataArr.length; i++) {
                    dest.frameData.gestureFrameDataArr[i] = new OrangeFilter.OF_GestureFrameData();

                    dest.frameData.gestureFrameDataArr[i].height =
                            src.frameData.gestureFrameDataArr[i].height;
                    dest.frameData.gestureFrameDataArr[i].width =
                            src.frameData.gestureFrameDataArr[i].width;
                    dest.frameData.gestureFrameDataArr[i].type =
                            src.frameData.gestureFrameDataArr[i].type;
                    dest.frameData.gestureFrameDataArr[i].x =
                            src.frameData.gestureFrameDataArr[i].x;
                    dest.frameData.gestureFrameDataArr[i].y =
                            src.frameData.gestureFrameDataArr[i].y;
                }
            }

            if (src.frameData.bodyFrameDataArr != null) {
                dest.frameData.bodyFrameDataArr =
                        new OrangeFilter.OF_BodyFrameData[src.frameData.bodyFrameDataArr.length];
                for (int i = 0; i < src.frameData.bodyFrameDataArr.length; i++) {
                    dest.frameData.bodyFrameDataArr[i] = new OrangeFilter.OF_BodyFrameData();

                    dest.frameData.bodyFrameDataArr[i].bodyPoints =
                            src.frameData.bodyFrameDataArr[i].bodyPoints;
                    dest.frameData.bodyFrameDataArr[i].bodyPointsScore =
                            src.frameData.bodyFrameDataArr[i].bodyPointsScore;
                }
            }

            // Creates only a new, empty segment object; none of its fields come from src.
            if (src.frameData.segmentFrameData != null) {
                dest.frameData.segmentFrameData = new OrangeFilter.OF_SegmentFrameData();
            }

            if (src.frameData.audioFrameData != null) {
                dest.frameData.audioFrameData = new OrangeFilter.OF_AudioFrameData();
                dest.frameData.audioFrameData.beat = src.frameData.audioFrameData.beat;
                dest.frameData.audioFrameData.frequencyData =
                        src.frameData.audioFrameData.frequencyData;
                dest.frameData.audioFrameData.loudness = src.frameData.audioFrameData.loudness;
                dest.frameData.audioFrameData.loudnessSmooth =
                        src.frameData.audioFrameData.loudnessSmooth;
            }

            if (src.frameData.arCameraData != null) {
                dest.frameData.arCameraData = new OrangeFilter.OF_ArCameraData();
                dest.frameData.arCameraData.state = src.frameData.arCameraData.state;
                dest.frameData.arCameraData.transform = src.frameData.arCameraData.transform;
                dest.frameData.arCameraData.eulerAngles = src.frameData.arCameraData.eulerAngles;
            }

            // These remaining fields are assigned directly, so any object references among them
            // are shared with src.
            dest.frameData.cameraMat = src.frameData.cameraMat;
            dest.frameData.trackOn = src.frameData.trackOn;
            dest.frameData.curNode = src.frameData.curNode;
            dest.frameData.pickPoint = src.frameData.pickPoint;
            dest.frameData.pickOn = src.frameData.pickOn;
            dest.frameData.pickResult = src.frameData.pickResult;
            dest.frameData.isUseOFFace = src.frameData.isUseOFFace;

        }

        return dest;

    }
}

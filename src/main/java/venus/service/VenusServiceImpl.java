/*
 * Implements VenusService by routing each request to FaceDetect, VenusUtils and VenusEngine and
 * keeping most of their exceptions from the caller. The image methods share one pattern: get the
 * runtime Context, resolve and load a named model, flatten the source Bitmap to bytes, ask
 * VenusEngine for a mask, then composite source and mask into a new Bitmap. Most failures end in a
 * printed stack trace and a null return rather than a thrown exception. The face-detect call and
 * the three final pass-through methods have no catch, so their exceptions reach the caller.
 */
package venus.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.dralavo.commonutil.system.RuntimeContext;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.venus.VenusService;
import com.dralavo.venus.VenusUtils;

public class VenusServiceImpl implements VenusService {

    /**
     * Returns false, instead of propagating, when face-detect initialisation throws.
     */
    @Override
    public boolean initVenusFaceDetectVideo() {
        try {
            return VenusUtils.initFaceDetectVideo();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A model is prepared only when at least one param is given; only params[0] is used and any
     * further entries are ignored. Neither call is inside a try, so their exceptions propagate.
     */
    @Override
    public boolean detectFaceData(String content, String... params) {
        if(params != null && params.length > 0) {
            FaceDetect.prepareModel(params[0]);
        }
        return FaceDetect.detectFaces(content, true);
    }

    /**
     * Returns whatever FaceDetect produces as a plain Object, or null when it throws.
     */
    @Override
    public Object getLandmarks(Bitmap bitmap) {
        try {
            return FaceDetect.landmarks(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Consumes sourceBitmap: on success both the source and the intermediate mask are recycled, so
     * the caller must use only the returned Bitmap afterwards. The model is resolved and loaded on
     * every call.
     */
    @Override
    public Bitmap fetchSky(Bitmap sourceBitmap) {
        try {
            Context c = RuntimeContext.getContext();
            // The same name is used to look up the model path and to load it; fetchHead, fetchHair
            // and fetchClothes repeat this with their own names.
            String modelPath = VenusUtils.getModelPath(c, "venus_sky");
            VenusUtils.loadModel(c, "venus_sky", modelPath);
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            Bitmap mask = VenusEngine.skyMask(sourceBitmap.getWidth(), sourceBitmap.getHeight(), data);

            // A null mask is reported by printing a VideoEditException's trace, not by throwing
            // it, and the source is left unrecycled on this path.
            if (mask == null) {
                new VideoEditException("fetchSky failed!", "fetchSky failed!").printStackTrace();
                return null;
            }

            VenusEngine.releaseMask(mask);

            // composite builds the returned Bitmap from the source and the mask, which is why both
            // are recycled only after this call.
            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);
            sourceBitmap.recycle();
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as fetchSky, using the head model and reading width and height into locals before
     * flattening the source.
     */
    @Override
    public Bitmap fetchHead(Bitmap sourceBitmap) {
        try {
            Context c = RuntimeContext.getContext();
            String modelPath = VenusUtils.getModelPath(c, "venus_head");
            VenusUtils.loadModel(c, "venus_head", modelPath);

            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            Bitmap mask = VenusEngine.headMask(width, height, data);

            if (mask == null) {
                new VideoEditException("fetchHead failed!", "fetchHead failed!").printStackTrace();
                return null;
            }

            VenusEngine.releaseMask(mask);

            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);
            sourceBitmap.recycle();
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as fetchSky using the hair model; on success sourceBitmap is recycled.
     */
    @Override
    public Bitmap fetchHair(Bitmap sourceBitmap) {
        try {
            Context c = RuntimeContext.getContext();
            String modelPath = VenusUtils.getModelPath(c, "venus_hair");
            VenusUtils.loadModel(c, "venus_hair", modelPath);

            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            Bitmap mask = VenusEngine.hairMask(width, height, data);

            if (mask == null) {
                new VideoEditException("fetchHair failed!", "fetchHair failed!").printStackTrace();
                return null;
            }

            VenusEngine.releaseMask(mask);

            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);
            sourceBitmap.recycle();
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as fetchSky using the clothes model; on a null mask or an exception the source
     * stays unrecycled and null is returned.
     */
    @Override
    public Bitmap fetchClothes(Bitmap sourceBitmap) {
        try {
            Context c = RuntimeContext.getContext();
            String modelPath = VenusUtils.getModelPath(c, "venus_clothes");
            VenusUtils.loadModel(c, "venus_clothes", modelPath);

            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            Bitmap mask = VenusEngine.clothesMask(width, height, data);

            if (mask == null) {
                new VideoEditException("fetchClothes failed!", "fetchClothes failed!").printStackTrace();
                return null;
            }

            VenusEngine.releaseMask(mask);

            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);
            sourceBitmap.recycle();
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Segments through an id: initSegment takes the resolved model path and returns an id that
     * segmentWithId needs, whereas the fetch methods call a mask function directly.
     */
    @Override
    public Bitmap removeBackground(Bitmap sourceBitmap) {
        try {
            Context c = RuntimeContext.getContext();
            String modelPath = VenusUtils.getModelPath(c, "venus_segment");
            VenusUtils.loadModel(c, "venus_segment", modelPath);
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            int venusId = VenusEngine.initSegment(modelPath);

            // An id of zero or below counts as failed initialisation, so both 0 and -1 end here
            // with null.
            if (venusId <= 0) {
                new VideoEditException("create venusId failed!", "create venusId failed!").printStackTrace();
                return null;
            }

            Bitmap mask = VenusEngine.segmentWithId(venusId, width, height, data);
            if (mask == null) {
                new VideoEditException("create maskBitmap failed!", "create maskBitmap failed!").printStackTrace();
                return null;
            }


            VenusEngine.releaseMask(mask);
            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);

            // As in the fetch methods, the source is recycled only after composite has used it.
            sourceBitmap.recycle();
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Differs from removeBackground in two ways: failures are thrown and then caught by the
     * surrounding catch, so they still yield null, and sourceBitmap is not recycled on any path.
     */
    @Override
    public Bitmap removeBackgroundWithMask(Bitmap sourceBitmap, boolean withoutBackground) {
        try {
            Context c = RuntimeContext.getContext();
            String modelPath = VenusUtils.getModelPath(c, "venus_segment");
            VenusUtils.loadModel(c, "venus_segment", modelPath);
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            byte[] data = BitmapUtils.toByteArray(sourceBitmap);
            int venusId = VenusEngine.initSegment(modelPath);

            if (venusId <= 0) {
                throw new VideoEditException("create venusId failed!", "create venusId failed!");
            }

            Bitmap mask = VenusEngine.segmentWithId(venusId, width, height, data);
            if (mask == null) {
                throw new VideoEditException("create maskBitmap failed!", "create maskBitmap failed!");
            }

            // With withoutBackground false, the raw mask is returned unrecycled and no composite
            // is made, so the caller then owns the mask.
            if (!withoutBackground) {
                return mask;
            }

            VenusEngine.releaseMask(mask);
            Bitmap maskBitmap = VenusEngine.composite(sourceBitmap, mask);
            mask.recycle();
            return maskBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw id without checking it; removeBackground treats ids of zero or below as
     * failure, and this id is what processImgForVenus expects.
     */
    @Override
    public int initVenusSegmentImage(String modelPath) {
        return VenusEngine.initSegment(modelPath);
    }

    /**
     * No catch here: exceptions from VenusEngine reach the caller, and the mask is returned as
     * produced.
     */
    @Override
    public Bitmap processImgForVenus(int id, int width, int height, byte[] nv21Data) {
        return VenusEngine.segmentWithId(id, width, height, nv21Data);
    }

    /**
     * Returns the hair mask alone, without loading a model or compositing, unlike fetchHair.
     */
    @Override
    public Bitmap getHairBmp(int width, int height, byte[] data) {
        return VenusEngine.hairMask(width, height, data);
    }
}

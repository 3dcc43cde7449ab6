/*
 * Drives one Android Camera2 device so that it feeds a preview SurfaceTexture and delivers each
 * frame as a byte array to a data callback. openCamera picks a camera by facing, picks the preview
 * and picture sizes, builds a YUV ImageReader and an FPS range, and then asks the CameraManager to
 * open the device. Once the device opens, deviceCallback builds a capture session over the preview
 * surface and the reader surface, and sessionCallback starts the repeating preview request. Focus,
 * flash, zoom and white-balance setters change the shared requestBuilder and then restart the
 * repeating request. The device, session, builder and reader are guarded by the inherited lock,
 * and release tears them down in reverse order.
 */
package app.camera.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;
import com.zalsaza.api.videorecord.CameraDataUtils;
import com.zalsaza.api.videorecord.CameraDataUtils.CameraDataFormat;
import com.zalsaza.api.videorecord.CameraDataUtils.CameraFacing;
import com.zalsaza.api.videorecord.CameraDataUtils.CameraState;
import com.zalsaza.api.videorecord.CameraDataUtils.FlashMode;
import com.zalsaza.toolbox.camera.core.ICameraAutoFocusCallback;
import com.zalsaza.toolbox.camera.core.ICameraDataCallback;
import com.zalsaza.toolbox.camera.core.ICameraEventCallback;

import app.venus.wrapper.CameraConfigHolder;
import app.camera.checker.Camera2Checker;
import app.log.Logger;
import app.camera.stats.CameraStats;
import app.camera.stats.Stopwatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2ObjectImpl extends CameraDevice2
{

  private static final String TAG = "Camera2ObjectImpl";

  /**
   * Set by chooseCamera to the first supported camera whose lens faces the requested way, or else
   * to the first listed id.
   */
  public String cameraId;
  public CameraManager cameraManager = null;
  public CameraDevice cameraDevice = null;
  public CameraCaptureSession captureSession = null;
  public CaptureRequest.Builder requestBuilder = null;
  public CameraCharacteristics characteristics = null;
  public Surface previewSurface = null;
  /**
   * Held weakly so a texture dropped by its owner is not kept alive here; createCaptureSession
   * gives up while this reference is empty.
   */
  public WeakReference<SurfaceTexture> surfaceTextureRef = new WeakReference<SurfaceTexture>(null);
  public ImageReader imageReader = null;
  /**
   * Reused across frames: each conversion is handed the previous array along with the new image.
   */
  public byte[] frameData = null;
  /**
   * Passed to Camera2Checker.isCameraSupported for each candidate camera in chooseCamera.
   */
  public int requiredLevel;
  public final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener()
  {
    @Override
    public void onImageAvailable(ImageReader reader)
    {
      // Returns early on null, which happens when no new image is queued.
      Image image = reader.acquireNextImage();
      if (image == null)
      {
        return;
      }
      // NV21 is used only when the shared camera config asks for it; otherwise the frame is
      // converted to the other YUV layout.
      CameraDataFormat frameFormat = CameraDataFormat.CameraDataYUV_888_Skip1;
      if (CameraConfigHolder.getInstance(mContext).useNv21())
      {
        frameFormat = CameraDataFormat.CameraDataNV21;
      }
      frameData = Camera2Checker.imageToBytes(image, frameData, frameFormat);
      ICameraDataCallback callback = dataCallbackRef.get();
      if (callback != null)
      {
        callback.onCameraData(frameData, frameFormat);
      }
      // Closing hands the buffer back to the reader, which holds at most 3 images (see
      // createImageReader), so frames that are never closed would stop new ones from arriving.
      image.close();
    }
  };
  public ArrayList<CameraDataUtils.Resolution> previewSizes = new ArrayList<>();
  public ArrayList<CameraDataUtils.Resolution> pictureSizes = new ArrayList<>();
  public CameraDataUtils.Resolution previewSize = null;
  public Range<Integer> fpsRange = null;
  public final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback()
  {

    @Override
    public void onConfigured(CameraCaptureSession session)
    {
      synchronized (lock)
      {
        // The device may have been released or disconnected while the session was being
        // configured; in that case the session is not stored or started.
        if (cameraDevice == null)
        {
          Logger.info(TAG, "Camera2 configured, but camera is closed");
          return;
        }
        Logger.info(TAG, "Camera2.CameraCaptureSession configured");
        // Stored before applyFocusMode runs, because updateRepeatingRequest returns early while
        // captureSession is null.
        captureSession = session;
        if (fpsRange != null)
        {
          requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
        applyFocusMode();
        // Re-applies the stored autofocus callback, which calls applyFocusMode again through the
        // override below.
        setAutoFocusCallback(autoFocusCallback);

        try
        {
          captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
        }
        catch (CameraAccessException e)
        {
          Logger.error(TAG, "Failed to start camera preview because it couldn't access camera", e);
        }
        catch (IllegalStateException e)
        {
          Logger.error(TAG, "Failed to start camera preview.", e);
        }
      }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session)
    {
      Logger.error(TAG, "Failed to configure capture session.");
    }

    @Override
    public void onClosed(CameraCaptureSession session)
    {
      Logger.info(TAG, "Camera2.CameraCaptureSession closed");
      synchronized (lock)
      {
        // Only clears the field when the closed session is the current one, so a late close of an
        // older session cannot wipe out a newer one.
        if (captureSession != null && captureSession.equals(session))
        {
          captureSession = null;
        }
      }
    }
  };

  public final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback()
  {

    @Override
    public void onOpened(CameraDevice cameraDevice)
    {
      // Marks the end of the open timing in CameraStats; onError records the same end point.
      CameraStats.getInstance().recordEnd(0, System.currentTimeMillis());
      Logger.info(TAG, "Camera2 open:" + cameraDevice.getId());
      synchronized (lock)
      {
        Camera2ObjectImpl.this.cameraDevice = cameraDevice;
        cameraParams.state = CameraState.CameraStateOpen;
        // Only proceeds if updatePreviewTexture has already supplied a surface; otherwise the
        // session is built later, when the texture arrives.
        createCaptureSession();
      }
      // The listener is told after the lock is released, so its code never runs while the lock is
      // held.
      ICameraEventCallback callback = eventCallbackRef.get();
      if (callback != null)
      {
        callback.onCameraOpenSuccess(cameraParams.getFacing());
      }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice)
    {
      Logger.info(TAG, "Camera2 disconnect");
      synchronized (lock)
      {
        cameraDevice.close();
        Camera2ObjectImpl.this.cameraDevice = null;
      }
    }

    @Override
    public void onError(CameraDevice cameraDevice, int errorCode)
    {
      CameraStats.getInstance().recordEnd(0, System.currentTimeMillis());
      Logger.error(TAG, "Camera2 error:" + (cameraDevice != null ? cameraDevice.getId() : 0) + ", errorCode:" + errorCode);
      synchronized (lock)
      {
        if (cameraDevice != null)
        {
          cameraDevice.close();
        }
        // Cleared even when the platform passes a null device, so isOpened reports false after any
        // error.
        Camera2ObjectImpl.this.cameraDevice = null;
      }
      ICameraEventCallback callback = eventCallbackRef.get();
      if (callback != null)
      {
        callback.onCameraOpenFail(cameraParams.getFacing(), "errorCode:" + errorCode);
      }
    }

    @Override
    public void onClosed(CameraDevice cameraDevice)
    {
      Logger.info(TAG, "Camera2 close:" + (cameraDevice != null ? cameraDevice.getId() : 0));
      ICameraEventCallback callback = eventCallbackRef.get();
      if (callback != null)
      {
        callback.onCameraRelease(cameraParams.getFacing());
      }
    }
  };

  /**
   * Only stores the service and level; the device is opened later, by openCamera.
   */
  public Camera2ObjectImpl(Context context, CameraFacing facing, ICameraEventCallback callback, int requiredLevel)
  {
    super(context, facing, callback);
    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    this.requiredLevel = requiredLevel;
  }

  // Construct a `CameraFacing` => `lensFacing` (back/front) map.
  public static final HashMap<CameraFacing, Integer> LENS_FACING_MAP = new HashMap<>();
  static {
	// Only back and front are mapped, so chooseCamera's reverse lookup falls back to back for any
	// other lens type.
	LENS_FACING_MAP.put(CameraFacing.FacingBack, CameraCharacteristics.LENS_FACING_BACK);
	LENS_FACING_MAP.put(CameraFacing.FacingFront, CameraCharacteristics.LENS_FACING_FRONT);
  }

  /**
   * Returns true once cameraId and characteristics are set. The first pass takes the first
   * supported camera facing the requested way. If none matches, it takes the first id whatever its
   * facing, and rewrites the requested facing to match that camera. A camera with no LENS_FACING
   * value aborts the whole search with false.
   */
  public final boolean chooseCamera()
  {
    // Try to find a camera that matches the `CameraFacing` spec.
    try
    {
      final int lensFacing = LENS_FACING_MAP.get(cameraParams.getFacing());
      // Get a list of camera device identifiers.
      String[] cameraIdList = cameraManager.getCameraIdList();
      if(cameraIdList.length == 0)
      {
        Logger.error(TAG, "No camera available");
        return false;
      }
      // Iterate over the list of camera devices.
      for (String id : cameraIdList)
      {
        CameraCharacteristics conf = cameraManager.getCameraCharacteristics(id);

        // Unsupported cameras are skipped and never picked by the first pass.
        if (!Camera2Checker.isCameraSupported(conf, requiredLevel))
        {
          // Skip cameras that fail the check.
          continue;
        }

        // Determine, if it faces the right way.
        Integer configLensFacing = conf.get(CameraCharacteristics.LENS_FACING);
        if (configLensFacing == null) {
          Logger.error(TAG, "Unexpected state: LENS_FACING null");
          return false;
        }
        if (configLensFacing == lensFacing) {
          cameraId = id;
          characteristics = conf;
          return true;
        }
      }
      // Did not find a matching camera. Just use the first one.
      cameraId = cameraIdList[0];
      characteristics = cameraManager.getCameraCharacteristics(cameraId);
      // The fallback camera must still pass the same support check; if it fails, no other camera
      // is tried.
      if (!Camera2Checker.isCameraSupported(characteristics, requiredLevel))
      {
        return false;
      }
      Integer configLensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
      if (configLensFacing == null) {
        Logger.error(TAG, "Unexpected state: LENS_FACING null");
        return false;
      }
      // And find its facing.
      for (Map.Entry<CameraFacing, Integer> pair : LENS_FACING_MAP.entrySet())
      {
        if (pair.getValue()  == configLensFacing)
        {
          // For example, a request for front on a device whose first camera faces back ends with
          // the facing set to FacingBack.
          cameraParams.setFacing(pair.getKey());
          return true;
        }
      }
      // We weren't able to find its facing, just use back
      cameraParams.setFacing(CameraFacing.FacingBack);
      return true;
    }
    catch (CameraAccessException ex)
    {
      Logger.error(TAG, "Failed to get a list of camera devices ex:" + ex.getMessage());
      return false;
    }
  }

  /**
   * Takes the last entry of the device's AE target FPS list and copies it into both cameraParams
   * and fpsRange; onConfigured later puts fpsRange into the request. An empty list leaves fpsRange
   * null, so no FPS target is set.
   */
  public final void chooseFpsRange()
  {
    Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    if (ranges.length > 0)
    {
      cameraParams.previewFpsRange[0] = ranges[ranges.length - 1].getLower();
      cameraParams.previewFpsRange[1] = ranges[ranges.length - 1].getUpper();
      fpsRange = new Range<Integer>(cameraParams.previewFpsRange[0], cameraParams.previewFpsRange[1]);
    }
  }

  public final void createImageReader()
  {
    // Closes any previous reader so that only one reader surface is ever handed to a session.
    if (imageReader != null)
    {
      imageReader.close();
      imageReader = null;
    }
    // The last argument is the maximum number of images that can be acquired at the same time.
    imageReader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.YUV_420_888, 3);
    imageReader.setOnImageAvailableListener(imageListener, null);
  }

  /**
   * Rebuilds the request from the builder so that builder changes made by the setters take effect.
   * It does nothing until a session exists, and those changes are then picked up when onConfigured
   * starts the first repeating request.
   */
  public final void updateRepeatingRequest()
  {
    try
    {
      if (captureSession == null)
      {
        return;
      }
      captureSession.stopRepeating();
      captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
    }
    catch (CameraAccessException e)
    {
      e.printStackTrace();
    }
  }

  public final boolean isAeRegionSupported()
  {
    Integer count = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
    // A null count, meaning the key is absent, is treated as no support, the same as zero regions.
    return (count != null && count >= 1);
  }

  public final boolean isAfRegionSupported()
  {
    Integer count = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
    return (count != null && count >= 1);
  }

  /**
   * Opening is asynchronous: true only means the request was accepted, and success or failure
   * arrives later in deviceCallback. A null handler makes the platform use the calling thread's
   * Looper.
   */
  public final boolean openDevice()
  {
    try
    {
      cameraManager.openCamera(cameraId, deviceCallback, null);
      return true;
    }
    catch (CameraAccessException ex)
    {
      Logger.error(TAG, "Failed to open camera:" + cameraId + ", ex:" + ex.getMessage());
      return false;
    }
  }

  /**
   * Called from both onOpened and updatePreviewTexture, and it returns early until the device is
   * open and both surfaces exist. So whichever of the two events comes last builds the session,
   * whatever order they arrive in.
   */
  public final void createCaptureSession()
  {
    if (!isOpened() || previewSurface == null || imageReader == null)
    {
      return;
    }
    SurfaceTexture surfaceTexture = surfaceTextureRef.get();
    if (surfaceTexture == null)
    {
      return;
    }
    // Sizes the texture buffers to the chosen preview size, so the preview surface produces frames
    // of the same size as the reader.
    surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
    try
    {
      // A fresh preview-template builder replaces any earlier one, so settings made on an older
      // builder are not carried into the new session.
      requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
      requestBuilder.addTarget(previewSurface);
      requestBuilder.addTarget(imageReader.getSurface());
      // The session must list every surface that the request targets; sessionCallback.onConfigured
      // then starts the repeating request.
      cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), sessionCallback, null);
    }
    catch (CameraAccessException ex)
    {
      Logger.error(TAG, "Failed to start camera session:" + ex.getMessage());
      notifySessionFailure("Failed to start camera session:" + ex.getMessage());
    }
    catch (IllegalArgumentException ex2)
    {
      Logger.error(TAG, "Failed to start camera session:" + ex2.getMessage());
      notifySessionFailure("Failed to start camera session:" + ex2.getMessage());
    }
    catch (Exception ex3)
    {
      Logger.error(TAG, "Failed to start camera session:" + ex3.getMessage());
      notifySessionFailure("Failed to start camera session:" + ex3.getMessage());
    }
  }

  /**
   * Reports a session failure through the same open-failure callback that device errors use.
   */
  private void notifySessionFailure(String message)
  {
    ICameraEventCallback callback = eventCallbackRef.get();
    if (callback != null)
    {
      callback.onCameraOpenFail(cameraParams.getFacing(), message);
    }
  }

  public final void closeCaptureSession()
  {
    if (captureSession != null)
    {
      captureSession.close();
      captureSession = null;
    }
  }

  /**
   * Must run after choosePreviewSize, because it reads previewSize. A result of -1 from
   * computeDisplayOrientation keeps the previous displayOrientation.
   */
  public final void applyOrientation()
  {
    cameraParams.cameraOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    int orientation = Camera2Checker.computeDisplayOrientation(displayRotation, cameraParams);
    if (orientation != -1)
    {
      cameraParams.displayOrientation = orientation;
      Logger.info(TAG, "[Camera] mDisplayOrientation=" + cameraParams.displayOrientation);
    }
    cameraParams.previewWidth = previewSize.width;
    cameraParams.previewHeight = previewSize.height;
    Logger.info(TAG, "openCamera width:" + cameraParams.previewWidth + ", height:" + cameraParams.previewHeight + ", displayRotation:" + displayRotation);
    // At rotation 0 or 180 the reported size is made portrait: for example, 1280x720 becomes
    // previewWidth 720 and previewHeight 1280. The sensor-sized previewSize itself is left
    // unchanged.
    if (displayRotation == 0 || displayRotation == 180)
    {
      if (cameraParams.previewWidth > cameraParams.previewHeight)
      {
        final int t = cameraParams.previewWidth;
        cameraParams.previewWidth = cameraParams.previewHeight;
        cameraParams.previewHeight = t;
        Logger.info(TAG, "landscape view, so switch width with width:" + cameraParams.previewWidth + ", height:" + cameraParams.previewHeight + ", displayRotation:" + displayRotation);
      }
    }
    cameraParams.displayRotation = displayRotation;
    cameraParams.resolutionMode = resolutionMode;
    // Each successful open gets the next value of the shared counter, and openCamera returns that
    // value as its result.
    cameraParams.setSessionId(sessionCounter.addAndGet(1));
  }

  public final boolean choosePreviewSize(StreamConfigurationMap configMap)
  {
    loadPreviewSizes(configMap);
    // Chooses among the SurfaceTexture output sizes with a 0.05 tolerance. This method always
    // returns true, so openCamera checks separately for a zero width or height.
    CameraDataUtils.Resolution resolution = Camera2Checker.choosePreviewSize(displayRotation, expectWidth, expectHeight, 0.05, previewSizes, resolutionMode);
    previewSize = new CameraDataUtils.Resolution(resolution);
    return true;
  }

  public final boolean choosePictureSize(StreamConfigurationMap configMap)
  {
    loadPictureSizes(configMap);
    // Runs only in picture mode with a config set. The size is chosen either by an exact
    // resolution or by aspect ratio, and in the code shown it is only logged.
    if (pictureMode && takePictureConfig != null)
    {
      CameraDataUtils.Resolution resolution = null;
      if (takePictureConfig.resolutionSetType == TakePictureConfig.ResolutionSetType.SET_RESOLUTION)
      {
        resolution = Camera2Checker.chooseSizeByResolution(displayRotation, takePictureConfig.width, takePictureConfig.height, pictureSizes, 0.05, false);
      }
      else
      {
        resolution = Camera2Checker.chooseSizeByConfig(pictureSizes, takePictureConfig.aspectRatio, 0.05);
      }
      CameraDataUtils.Resolution pictureSize = new CameraDataUtils.Resolution(resolution);
      Logger.info(TAG, "setPictureSize " + pictureSize.width + "x" + pictureSize.height);
      // A new single-thread executor is made on each picture-mode open; release shuts it down.
      executor = Executors.newSingleThreadExecutor();
    }
    return true;
  }

  public AtomicBoolean opening = new AtomicBoolean(false);

  @Override
  public int getZoom()
  {
    synchronized (this.lock)
    {
      return zoomLevel;
    }
  }

  @Override
  public boolean isOpened()
  {
    // Becomes true only in onOpened, not when openCamera returns, because opening the device is
    // asynchronous.
    return cameraDevice != null;
  }

  public final void applyFocusMode()
  {
    synchronized (this.lock)
    {
      if (this.requestBuilder == null)
      {
        return;
      }
      int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
      // Continuous autofocus is used only when the device offers some mode other than OFF.
      // Otherwise autofocus is forced off, which also covers fixed-focus cameras.
      if (modes == null || modes.length == 0 || (modes.length == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF))
      {
        this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
      }
      else
      {
        // Picture mode uses the continuous-picture autofocus mode; otherwise the continuous-video
        // mode is used.
        if (pictureMode)
        {
          this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
        else
        {
          this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        }
      }
      updateRepeatingRequest();
    }
  }

  @Override
  public long openCamera(CameraDataUtils.OpenCameraParams captureParams)
  {
    Stopwatch stopwatch = new Stopwatch();
    Logger.info(TAG, "[Camera] open camera, expectWidth=" + captureParams.expectWidth + " expectHeight=" + captureParams.expectHeight
      + ", displayRotation=" + captureParams.displayRotation + ", resolutionMode=" + captureParams.resolutionMode);
    synchronized (this.lock)
    {
      // Leftover state from an earlier open is released first. If anything is still set
      // afterwards, the open is refused with -1.
      if (this.captureSession != null || this.cameraDevice != null || this.imageReader != null)
      {
        this.release();
        if (this.captureSession !=null || this.cameraDevice != null || this.imageReader != null)
        {
          Logger.error(TAG, "camera already initialized, should release first!");
          return -1;
        }
      }
      this.zoomLevel = 0;
      this.opening.set(false);
      try
      {
        // Sets characteristics, which every later step reads, so this call has to come first.
        if (!chooseCamera())
        {
          Logger.error(TAG, "can not choose camera by facing!");
          return -1;
        }
        expectWidth = captureParams.expectWidth;
        expectHeight = captureParams.expectHeight;
        displayRotation = captureParams.displayRotation;
        resolutionMode = captureParams.resolutionMode;
        StreamConfigurationMap configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (configMap == null)
        {
          Logger.error(TAG, "Failed to get configuration map: " + cameraId);
          return -1;
        }

        // The preview size drives the image reader, the texture buffer size and the orientation
        // step, so a zero dimension stops the open.
        if (!choosePreviewSize(configMap) || previewSize.width == 0 || previewSize.height == 0)
        {
          Logger.error(TAG, "No preview size for facing:" + cameraParams.getFacing());
          return -1;
        }
        choosePictureSize(configMap);
        // The reader has to exist before the device opens, because onOpened builds the session
        // right away and needs the reader surface.
        createImageReader();
        chooseFpsRange();
        if (!openDevice())
        {
          Logger.error(TAG, "open camera failed for facing:" + cameraParams.getFacing());
          return -1;
        }
        // Runs after the open request is queued, before the device has actually opened, and
        // produces the session id returned below.
        applyOrientation();
        Logger.info(TAG, "openCamera success!!!, " + cameraParams.toString());
      }
      catch (Throwable t)
      {
        // Any throwable from the steps above is reported to the listener as an open failure and
        // gives -1; the method never throws.
        Logger.error(TAG, "[exception] openCamera error! " + t);
        cameraDevice = null;
        cameraParams.state = CameraState.CameraStateClosed;
        ICameraEventCallback callback = eventCallbackRef.get();
        if (callback != null)
        {
          callback.onCameraOpenFail(cameraParams.getFacing(), "Unable to open camera");
        }
        return -1;
      }
    }

    Logger.info(this, "[camera] open camera2 cost:  " + stopwatch.elapsedMillis());
    ICameraEventCallback eventCallback = eventCallbackRef.get();
    if (eventCallback != null)
    {
      eventCallback.onCameraPreviewParameter(cameraParams.getFacing(), cameraParams);
    }
    // A positive session id here means only that the open was requested; the device is not yet
    // open.
    return cameraParams.getSessionId();
  }

  @Override
  public void release()
  {
    Logger.info(TAG, "CameraObject.release. cameraFacing=" + cameraParams.getFacing());
    // 这里需要保持 captureSession 和 cameraDevice的关闭同步
    synchronized (lock)
    {
      try
      {
        // Order matters: the session is closed before its device, and the reader after both, so no
        // open session is left over a closed device or a closed surface.
        closeCaptureSession();
        if (cameraDevice != null)
        {
          cameraDevice.close();
          cameraDevice = null;
        }
        if (imageReader != null)
        {
          imageReader.close();
          imageReader = null;
        }
        // Parameters are reset even if the camera was never opened, so release can be called at
        // any time.
        cameraParams.reset();
        if (pictureMode && executor != null) {
          executor.shutdown();
        }
        Logger.info(TAG, "releaseCamera -- done");
      }
      catch (Throwable e)
      {
        Logger.error(TAG, "releaseCamera error! " + e);
      }
    }
    ICameraEventCallback eventCallback = eventCallbackRef.get();
    if (eventCallback != null)
    {
      eventCallback.onCameraRelease(cameraParams.getFacing());
    }
  }

  @Override
  public int getCameraCount()
  {
    synchronized (lock)
    {
      try
      {
        // Get a list of camera device identifiers.
        String[] cameraIdList = cameraManager.getCameraIdList();
        if (cameraIdList == null)
        {
          return 0;
        }
        return cameraIdList.length;
      }
      catch (CameraAccessException ex)
      {
        Logger.error(TAG, "getCameraCount error:" + ex.getMessage());
        return 0;
      }
    }
  }

  @Override
  public int getMaxZoom()
  {
    synchronized (lock)
    {
      if (characteristics != null)
      {
        // Reported in tenths: for example, a maximum digital zoom of 4.0 becomes 40. setZoom uses
        // the same scale.
        return (int) (10.0f * characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM));
      }
      return 0;
    }
  }

  public void loadPreviewSizes(StreamConfigurationMap configMap)
  {
    previewSizes.clear();
    Size[] sizes = configMap.getOutputSizes(SurfaceTexture.class);
    for (Size s : sizes)
    {
      previewSizes.add(new CameraDataUtils.Resolution(s.getWidth(), s.getHeight()));
    }
  }

  public void loadPictureSizes(StreamConfigurationMap configMap)
  {
    pictureSizes.clear();
    Size[] sizes = configMap.getOutputSizes(ImageFormat.JPEG);
    for (Size s : sizes)
    {
      pictureSizes.add(new CameraDataUtils.Resolution(s.getWidth(), s.getHeight()));
    }
  }

  /**
   * Only the AE mode decides whether the flash fires in auto, on and red-eye modes. For those
   * modes FLASH_MODE stays OFF, because Camera2 applies FLASH_MODE only while AE is ON or OFF.
   * Torch therefore pairs AE ON with FLASH_MODE_TORCH. Returns false only when there is no
   * builder.
   */
  public final boolean applyFlashMode(FlashMode flashMode, CaptureRequest.Builder builder)
  {
    synchronized (this.lock)
    {
      if (builder == null)
      {
        return false;
      }
      switch (flashMode)
      {
        case FlashAuto:
        {
          builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
          builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
          break;
        }
        case FlashOff:
        {
          builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
          builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
          break;
        }
        case FlashOn:
        {
          builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
          builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
          break;
        }
        case FlashRedEye:
        {
          builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
          builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
          break;
        }
        case FlashTorch:
        {
          builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
          builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
          break;
        }
      }
    }
    return true;
  }

  @Override
  public boolean setFlashMode(FlashMode flashMode)
  {
    synchronized (this.lock)
    {
      // Fails while no session has yet created a builder, so a flash mode set before the device
      // opens is not kept.
      if (!applyFlashMode(flashMode, requestBuilder))
      {
        return false;
      }
      updateRepeatingRequest();
      return true;
    }
  }

  @Override
  public void updatePreviewTexture(SurfaceTexture texture)
  {
    synchronized (this.lock)
    {
      // Passing the same texture again does nothing, so the session is not rebuilt for a repeated
      // call.
      if (surfaceTextureRef.get() == texture)
      {
        return;
      }
      if (previewSurface != null)
      {
        // The old surface is released before it is replaced, so each texture is wrapped by exactly
        // one Surface at a time.
        previewSurface.release();
        previewSurface = null;
      }
      surfaceTextureRef = new WeakReference<SurfaceTexture>(texture);
      previewSurface = new Surface(texture);
      createCaptureSession();
    }
  }

  @Override
  public void setAutoFocusCallback(ICameraAutoFocusCallback callback)
  {
    // The base class stores the callback first; applyFocusMode then resets autofocus to the
    // continuous mode.
    super.setAutoFocusCallback(callback);
    applyFocusMode();
  }

  @Override
  public void focusOnTouch(float x, float y, int width, int height, boolean isFromClickFocus)
  {
    // Touch coordinates are swapped onto the sensor axes.
    Rect sensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    // Example: a touch at x 540 on a 1080-wide view, with a sensor 3000 pixels tall, gives y_rect
    // 1500.
    final int y_rect = (int) (x / width * sensorArraySize.height());
    final int x_rect = (int) (y / height * sensorArraySize.width());
    final int half_touch_width = touchRadius;
    final int half_touch_height = touchRadius;
    // A square of side 2 * touchRadius centred on the touch, with its top-left corner kept at zero
    // or above.
    MeteringRectangle focusAreaTouch = new MeteringRectangle(Math.max(x_rect - half_touch_width, 0), Math.max(y_rect - half_touch_height, 0),
                                                             half_touch_width * 2, half_touch_height * 2, MeteringRectangle.METERING_WEIGHT_MAX - 1);
    if (isAfRegionSupported())
    {
      requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusAreaTouch});
      requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
      requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
      // Switches to one-shot AUTO autofocus and starts it. Continuous autofocus stays off until
      // resetFocus or applyFocusMode runs.
      requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
    }
    if (isAeRegionSupported())
    {
      requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{focusAreaTouch});
      requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
    }
    try
    {
      if (captureSession != null)
      {
        // Sent as a single capture, so the START triggers fire only once.
        captureSession.capture(requestBuilder.build(), null, null);
      }
    }
    catch (CameraAccessException e)
    {
      e.printStackTrace();
    }
    // The triggers are set back to IDLE before the repeating request restarts; otherwise every
    // repeated frame would start focus and metering again.
    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
    requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
    updateRepeatingRequest();
  }

  @Override
  public void resetFocus()
  {
    // Restores the continuous autofocus mode that focusOnTouch replaced with AUTO.
    applyFocusMode();
  }

  public int zoomLevel = 0;

  @Override
  public void setZoom(int zoom)
  {
    synchronized (this.lock)
    {
      if (characteristics != null && requestBuilder != null)
      {
        Rect sensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        final int maxZoom = (int) (10.0f * characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM));
        // Clamped to the range 0 to maxZoom: zoom 0 crops nothing, and maxZoom gives the tightest
        // crop.
        int currentZoom = zoom > maxZoom ? maxZoom : zoom;
        currentZoom = currentZoom < 0 ? 0 : currentZoom;
        // The tightest crop: for example, width 4000 with maxZoom 40 gives 1000. At zoom 40 the
        // offset is 1500, so the crop spans 1500 to 2500, a 4x zoom.
        final int zoomWidth = sensorArraySize.width() * 10 / maxZoom;
        final int zoomHeight = sensorArraySize.height() * 10 / maxZoom;
        final int half_width_minus_zoom = (sensorArraySize.width() - zoomWidth) / 2;
        final int half_height_minus_zoom = (sensorArraySize.height() - zoomHeight) / 2;
        // The offset grows linearly with the zoom level. Example: width 4000 with maxZoom 40 gives
        // 1500 * 20 / 40 = 750 at zoom 20, so the crop spans 750..3250.
        final int x_rect = half_width_minus_zoom * currentZoom / maxZoom;
        final int y_rect = half_height_minus_zoom * currentZoom / maxZoom;
        Rect zoomRect = new Rect(x_rect, y_rect, sensorArraySize.width() - x_rect, sensorArraySize.height() - y_rect);
        requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
        // The stored level is the clamped value, so getZoom may report less than the value
        // requested.
        zoomLevel = currentZoom;
        updateRepeatingRequest();
      }
    }
  }

  @Override
  public void setAutoWhiteBalance(boolean wb)
  {
    synchronized (this.lock)
    {
      if (requestBuilder == null)
      {
        return;
      }
      // Auto white balance can be turned on or off; no manual white balance values are set here.
      if (wb)
      {
        requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
      }
      else
      {
        requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_OFF);
      }
      updateRepeatingRequest();
    }
  }

  @Override
  public void setFeatureEnabled(boolean enable)
  {

  }

  @Override
  public void takePicture(TakePictureParam param)
  {

  }
}

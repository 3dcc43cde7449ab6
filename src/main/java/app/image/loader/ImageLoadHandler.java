/*
 * Delivers a decoded bitmap on this handler's thread to the callback, together with the stored
 * image URL.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zalsaza.common.AsyncImageLoader;

public class ImageLoadHandler extends Handler{

	public AsyncImageLoader.ImageCallback callback;

	public String imageUrl;

	@Override
	public void handleMessage(Message msg) {
		// Any message is treated as a bitmap result, whatever its what code; callback and imageUrl
		// must be set first.
		callback.imageLoaded((Bitmap) msg.obj, imageUrl);
	}
	
}

/*
 * Decodes an image file on its own thread, caches it by path, and posts the bitmap to the handler.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.zalsaza.common.AsyncImageLoader;

import java.lang.ref.SoftReference;

public class BitmapLoadThread extends Thread
{
	public String path;
	public Handler handler;
	public AsyncImageLoader loader;

	@Override
	public void run() {
		// Fields must be set before start(); a failed decode gives null, which still gets cached
		// and posted.
		Bitmap loaded = BitmapFactory.decodeFile(path);
        AsyncImageLoader.getImageCache(loader).put(path, new SoftReference<>(loaded));
        Message msg = handler.obtainMessage(0, loaded);
        handler.sendMessage(msg);
	}
	
}

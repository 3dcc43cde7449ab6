/*
 * Image view that, once laid out, decodes images set by resource id or by URI at a sample size
 * close to its own size, in RGB_565, instead of at full resolution. Each load decodes twice. A
 * bounds-only pass fills the options with the source size, a sample size is picked from that and
 * the view size, and the real decode reuses the same options. Only content and file URIs are read,
 * and bitmaps or drawables set directly pass straight through.
 */
package com.yy.bi.videoeditor.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import com.bi.baseui.imageview.XuanCornerImageView;

import java.io.IOException;
import java.io.InputStream;

public class FitBitmapSizeImageView extends XuanCornerImageView {

	public FitBitmapSizeImageView(Context context) {
		super(context);
	}

	public FitBitmapSizeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FitBitmapSizeImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageResource(@DrawableRes int resId) {
		// Uses the view's size at call time; before layout both are 0, so the resource is set
		// unscaled, as is any drawable that does not decode to a bitmap.
		Bitmap bitmap = getWidth() > 0 && getHeight() > 0
				? loadScaledResource(resId, getWidth(), getHeight()) : null;
		if (bitmap != null) {
			super.setImageBitmap(bitmap);
		} else {
			super.setImageResource(resId);
		}
	}

	/**
	 * Returns null when decoding yields nothing or throws, and setImageResource then sets the
	 * resource unscaled.
	 */
	public Bitmap loadScaledResource(@DrawableRes int resId, int reqWidth,
			int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 先将options的inJustDecodeBounds设为true来获取图片的大小
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);
		// 然后再计算合适的inSampleSize然后再赋值回去
		int sampleSize = 1;
		// Stops at the smallest sampleSize where both scaled sides are at most 1.4 times the
		// requested ones. Example: a 4000x3000 source for a 1000x800 view fails at 1 and 2, since
		// 4000 and 2000 exceed 1400, and stops at 3, giving about 1333x1000. Sizes at zero or
		// below pass at once and keep sampleSize 1.
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			if ((options.outWidth / sampleSize) <= reqWidth
					|| (options.outWidth / sampleSize) <= reqWidth * 1.4) {
				if ((options.outHeight / sampleSize) <= reqHeight
						|| (options.outHeight / sampleSize) <= reqHeight * 1.4) {
					break;
				}
			}
			sampleSize++;
		}
		options.inSampleSize = sampleSize;
		// Must be reset, or the second decode would again read only the bounds and return no
		// bitmap.
		options.inJustDecodeBounds = false;
		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888, so transparency is
		// lost.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = null;
		// Catching Throwable turns an OutOfMemoryError during decode into a null return.
		try {
			bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void setImageURI(Uri uri) {
		// Decodes only once the view has a size. Before layout the URI goes to the superclass
		// unscaled.
		if (getWidth() > 0 && getHeight() > 0) {
			super.setImageBitmap(loadScaledUri(uri, getWidth(), getHeight()));
		} else {
			super.setImageURI(uri);
		}
	}

	public Bitmap loadScaledUri(Uri uri, int reqWidth,
			int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 先将options的inJustDecodeBounds设为true来获取图片的大小
		options.inJustDecodeBounds = true;
		measureUriBounds(uri, options);
		// 然后再计算合适的inSampleSize然后再赋值回去
		int sampleSize = 1;
		// Same stopping rule as in loadScaledResource.
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			if ((options.outWidth / sampleSize) <= reqWidth
					|| (options.outWidth / sampleSize) <= reqWidth * 1.4) {
				if ((options.outHeight / sampleSize) <= reqHeight
						|| (options.outHeight / sampleSize) <= reqHeight * 1.4) {
					break;
				}
			}
			sampleSize++;
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = null;
		try {
			// Opens a fresh stream, because the bounds pass consumed and closed its own.
			bitmap = decodeUriStream(uri, options);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Fills options.outWidth and outHeight only from content and file URIs. A null URI or any
	 * other scheme leaves the options untouched, and errors are logged, not thrown.
	 */
	public final void measureUriBounds(Uri uri, BitmapFactory.Options options) {
        if(uri == null) {
            return;
        }

        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) ||
                ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = getContext().getContentResolver().openInputStream(uri);
                // Relies on the caller having set inJustDecodeBounds, so only the size is read.
                BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                Log.w("FitSizeImageView", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.w("ImageView", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.w("FitSizeImageView", "Unable to close content: " + uri);
        } else {
            Log.w("FitSizeImageView", "Unable to close content: " + uri);
        }
    }

	/**
	 * Returns null for a null URI, for any scheme other than content or file, or for a failed open
	 * or decode.
	 */
	public final Bitmap decodeUriStream(Uri uri, BitmapFactory.Options options) {
        if(uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        Bitmap bitmap = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) ||
                ContentResolver.SCHEME_FILE.equals(scheme)) {
			InputStream stream = null;
			try {
				stream = getContext().getContentResolver().openInputStream(uri);
				bitmap = BitmapFactory.decodeStream(stream, null, options);
			} catch (Exception e) {
				Log.w("FitSizeImageView", "Unable to open content: " + uri, e);
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						Log.w("FitSizeImageView", "Unable to close content: "
								+ uri, e);
					}
				}
			}
		} else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
			Log.w("FitSizeImageView", "Unable to close content: " + uri);
		} else {
			Log.w("FitSizeImageView", "Unable to close content: " + uri);
		}

        return bitmap;
    }

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(@Nullable Drawable drawable) {
		super.setImageDrawable(drawable);
	}
}

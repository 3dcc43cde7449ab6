/*
 * An ImageView that paints its drawable inside an oval through a BitmapShader, optionally with a
 * stroked ring around it. The constructor reads XML attributes and sets up the two paints. Each
 * setImage call and each layout runs refreshShader, which derives imageBounds and
 * outerCircleBounds from size and padding, and turns the drawable into a bitmap whose shader is
 * installed on fillPaint. onDraw then maps that bitmap onto imageBounds through shaderMatrix and
 * fills the oval. If no bitmap or shader exists, it draws the drawable the way a plain ImageView
 * would.
 */
package com.bi.baseui.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

import com.bi.baseui.R

class XuanCircleImageView : ImageView {

    var withOuterCircle = false
    /**
     * When false and a ring is shown, the image is shrunk by the stroke width so the ring
     * surrounds it instead of covering its edge.
     */
    var outerCircleOverlayInner = false
    var bitmap: Bitmap? = null
    var shader: BitmapShader? = null
    val fillPaint = Paint()
    val borderPaint = Paint()
    var imageBounds = RectF(0F, 0F, 0F, 0F)
    var outerCircleBounds = RectF(0F, 0F, 0F, 0F)
    var outerCircleColor = Color.parseColor("#ffffffff")
    /**
     * Holds dp only until loadAttributes replaces it with pixels.
     */
    var outerCircleWidth = 2
    var shaderMatrix = Matrix()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(context, attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.XuanCircleImageView)
        withOuterCircle = typedArray.getBoolean(R.styleable.XuanCircleImageView_with_outer_circle, false)
        outerCircleColor =
            typedArray.getColor(R.styleable.XuanCircleImageView_outer_circle_color, outerCircleColor)
        // The default converts 2 dp to pixels with rounding, e.g. density 3 gives 2*3+0.5 = 6.5,
        // truncated to 6.
        outerCircleWidth = typedArray.getDimensionPixelSize(
            R.styleable.XuanCircleImageView_outer_circle_width,
            (outerCircleWidth * context.resources.displayMetrics.density + 0.5f).toInt()
        )
        outerCircleOverlayInner = typedArray.getBoolean(
            R.styleable.XuanCircleImageView_outer_circle_overlay_inner,
            false
        )
        // Must come after every read, since the typed array cannot be used once recycled.
        typedArray.recycle()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        borderPaint.isAntiAlias = true
        // The paint copies colour and width only here, so later assignments to outerCircleColor or
        // outerCircleWidth do not reach borderPaint.
        borderPaint.color = outerCircleColor
        borderPaint.strokeWidth = outerCircleWidth.toFloat()
        borderPaint.style = Paint.Style.STROKE
    }

    public override fun onDraw(canvas: Canvas) {
        if (drawable == null) {
            return
        }
        // Only zero sizes stop drawing here; drawables reporting -1 still continue.
        if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            return
        }

        if (imageMatrix == null && paddingTop == 0 && paddingLeft == 0) {
            drawable.draw(canvas)

        } else {
            val saveCount = canvas.saveCount
            canvas.save()


            if (cropToPadding) {
                val scrollX = scrollX
                val scrollY = scrollY
                canvas.clipRect(
                    scrollX + paddingLeft, scrollY + paddingTop,
                    scrollX + right - left - paddingRight,
                    scrollY + bottom - top - paddingBottom
                )
            }
            if (bitmap != null && shader != null) {
                shaderMatrix.reset()
                // Matches imageBounds' origin, e.g. padding 4 with a 6 px ring outside the image
                // gives dx = 10, the same as imageBounds.left.
                var dx = paddingStart
                var dy = paddingTop
                if (withOuterCircle && !outerCircleOverlayInner) {
                    dx += outerCircleWidth
                    dy += outerCircleWidth
                }

                // Scale the bitmap so that it fills the image bounds
                val scaleX = imageBounds.width() / (bitmap?.width?.toFloat() ?: imageBounds.width())
                val scaleY = imageBounds.height() / (bitmap?.height?.toFloat() ?: imageBounds.height())

                // Translating first and then scaling about (dx, dy) keeps the bitmap's top-left
                // pinned at the bounds' corner while it grows to fill them.
                shaderMatrix.postTranslate(dx.toFloat(), dy.toFloat())
                shaderMatrix.postScale(scaleX, scaleY, dx.toFloat(), dy.toFloat())

                shader?.setLocalMatrix(shaderMatrix)

                // Pixels outside the bitmap repeat its edge colours because the shader uses CLAMP.
                canvas.drawOval(imageBounds, fillPaint)
                if (withOuterCircle) {
                    canvas.drawOval(outerCircleBounds, borderPaint)
                }
            } else {
                // Fallback when no bitmap could be made: padding offset plus imageMatrix, as
                // ImageView draws by default.
                canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                if (imageMatrix != null) {
                    canvas.concat(imageMatrix)
                }
                drawable.draw(canvas)
            }
            // Undoes the clip and translation so later drawing on this canvas is unaffected.
            canvas.restoreToCount(saveCount)
        }

    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout may change size or padding, so bounds are recomputed while the existing bitmap is
        // reused.
        refreshShader(true)
    }


    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new image invalidates the old bitmap, so it is rebuilt rather than kept.
        refreshShader()
    }


    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        refreshShader()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        refreshShader()
    }

    fun refreshShader(keepExisting: Boolean = false) {
        if (!keepExisting) {
            bitmap = null
            shader = null
        }

        // Before the first layout the size is zero; the bitmap is cleared but not rebuilt until
        // onLayout calls again with keepExisting.
        if (width <= 0 || height <= 0) {
            return
        }

        imageBounds.setEmpty()
        imageBounds.left = paddingStart.toFloat()
        imageBounds.top = paddingTop.toFloat()
        imageBounds.right = width.toFloat() - paddingEnd
        imageBounds.bottom = height.toFloat() - paddingBottom

        if (withOuterCircle) {
            outerCircleBounds.setEmpty()
            outerCircleBounds.left = paddingStart.toFloat()
            outerCircleBounds.top = paddingTop.toFloat()
            outerCircleBounds.right = width.toFloat() - paddingEnd
            outerCircleBounds.bottom = height.toFloat() - paddingBottom

            // A stroke is centred on its path, so insetting by half the width keeps the whole ring
            // inside the padding; a 6 px stroke insets the oval by 3.
            outerCircleBounds.left += borderPaint.strokeWidth / 2f
            outerCircleBounds.top += borderPaint.strokeWidth / 2f
            outerCircleBounds.right -= borderPaint.strokeWidth / 2f
            outerCircleBounds.bottom -= borderPaint.strokeWidth / 2f
            if (!outerCircleOverlayInner) {
                // A full stroke width inset places the image entirely inside the ring's inner
                // edge.
                imageBounds.left += borderPaint.strokeWidth
                imageBounds.right -= borderPaint.strokeWidth
                imageBounds.top += borderPaint.strokeWidth
                imageBounds.bottom -= borderPaint.strokeWidth
            }
        }

        // Bounds have been refreshed above, so an existing shader only needs the new bounds
        // applied in onDraw.
        if (keepExisting && bitmap != null && shader != null) {
            return
        }

        if (drawable == null || width <= 0 || height <= 0) {
            return
        }

        bitmap = drawableToBitmap(drawable)

        bitmap?.let {
            shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // If conversion yields null, shader stays null and onDraw uses its fallback path.
            fillPaint.shader = shader
        }

    }

    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used directly without drawing into a new one.
            return drawable.bitmap
        }

        val bitmap: Bitmap = when {
            drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0 -> {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
            // Drawables without an intrinsic size, such as a ColorDrawable, are rendered at the
            // view's size instead.
            width > 0 && height > 0 -> {
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            }
            else -> {
                return null
            }
        }

        val canvas = Canvas(bitmap)
        // The drawable is stretched over the whole new bitmap before being drawn into it.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}

/*
 * Immutable width and height pair with value equality and a "WxH" string form.
 */
package app.transcode;

public final class Size2 {

    public final int width, height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 lhs = (Size2) obj;
            return width == lhs.width && height == lhs.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Rotates width by 16 bits and XORs it with height, so swapped sizes hash differently:
        // (1,2) gives 65536 ^ 2 = 65538, while (2,1) gives 131072 ^ 1 = 131073.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        // For example, "1920x1080".
        return width + "x" + height;
    }
}

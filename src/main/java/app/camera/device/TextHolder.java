/*
 * Mutable holder that passes a single text value between callers through its public field or its
 * getter and setter.
 */
package app.camera.device;

/**
 * 传递查询一个文本占位对象
 */

public class TextHolder {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The three note methods have empty bodies, so calling them has no effect.
     */
    public void noteFirst(String noteText) {
    }

    public void noteSecond(String noteText) {
    }

    public void noteThird(String noteText) {
    }

}

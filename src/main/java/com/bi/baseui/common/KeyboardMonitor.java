/*
 * Detects the soft keyboard showing or hiding by watching the height of the activity window's
 * visible frame on each global layout pass. KeyboardLayoutListener compares that height with
 * lastHeight, which it shares with the monitor, and tells every entry in listeners when the height
 * shrinks or grows by more than 200 pixels.
 */
package com.bi.baseui.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

import tv.athena.klog.api.KLog;

/**
 * 键盘监听器，监听系统键盘布局变化，得到键盘高度
 *
 */
public class KeyboardMonitor {

  /**
   * Both callbacks receive the size of the change as a positive number, never the new frame
   * height.
   */
  public interface OnKeyboardListener {
    // 键盘布局改变后调用此函数
    void onKeyboardHidden(float height); //跟前一个布局相比，区域变大
    void onKeyboardShown(float height);//跟前一个布局相比，区域变小
  }

  public float lastHeight; // 记录上一次的布局高度,初始值置为0
  public Activity activity; // 当前管理的Activity
  public List<OnKeyboardListener> listeners;

  public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
      View decorView = activity.getWindow().getDecorView();

      final Rect r = new Rect();

      View rootView = decorView.getRootView();
      rootView.getHeight();

      decorView.getWindowVisibleDisplayFrame(r);

      int nCurrentHeight = r.height();

      // The first layout pass only records a baseline; a lastHeight of 0 means nothing has been
      // measured yet, so no callback fires.
      if (lastHeight == 0) {
        lastHeight = nCurrentHeight;
        return;
      }
      if (lastHeight == nCurrentHeight) { //布局很多种原因会发生变化，区域变小是有限的。只要有弹出或收回，他们的高度肯定不同
        return;
      }
      KLog.d("KeyboardMonitor","Keyboard layout Changed! %s", lastHeight - nCurrentHeight);
      // Changes of 200 pixels or less are ignored and leave lastHeight as it was, so small layout
      // shifts do not move the baseline; e.g. 1920 dropping to 1200 is 720 and calls
      // onKeyboardShown(720).
      if (lastHeight - nCurrentHeight > 200) { // 获取到输入法高度,当前的layout键盘区域要变小
        for (OnKeyboardListener l : listeners) {
          l.onKeyboardShown(lastHeight - nCurrentHeight);
        }
        lastHeight = nCurrentHeight;
      } else if (lastHeight - nCurrentHeight < -200) { // 获取到输入法高度,当前的layout键盘区域要变大
        for (OnKeyboardListener l : listeners) {
          l.onKeyboardHidden(nCurrentHeight - lastHeight);
        }
        lastHeight = nCurrentHeight;
      }
    }
  }
}

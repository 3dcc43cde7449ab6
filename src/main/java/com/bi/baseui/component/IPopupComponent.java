package com.bi.baseui.component;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A popup that a screen shows through its own fragment manager and can hide without removing.
 */
public interface IPopupComponent {

    boolean isComponentCreated();

    void setComponentCreated(boolean created);

    Fragment getContent();

    void setParentFragmentManager(FragmentManager fragmentManager);

    void showSelf();

    void hideSelf();

    void hide();
}

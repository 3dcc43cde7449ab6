/*
 * Shows the fragment at one index of a list and hides all the others. It commits a separate
 * transaction per fragment with commitAllowingStateLoss, which does not throw after state has been
 * saved.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    public void select(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            Fragment fragment = fragments.get(i);
            // A position outside the list matches no index, so every fragment is hidden.
            if (i == position) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }

            ft.commitAllowingStateLoss();
        }
    }

}

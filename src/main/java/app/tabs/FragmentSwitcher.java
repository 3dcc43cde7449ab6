package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.o.a.t;

import java.util.ArrayList;

public class FragmentSwitcher {

    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    /**
     * Each fragment gets its own transaction that is finished separately. A position outside the
     * list sends every fragment down the second branch.
     */
    public void select(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            t ft = fragmentManager.b();

            Fragment fragment = fragments.get(i);
            if (i == position) {
                ft.e(fragment);
            } else {
                ft.c(fragment);
            }

            ft.a();
        }
    }

}

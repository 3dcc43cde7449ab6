/*
 * Holds a tab's title and its selected and unselected icon values in public fields, and returns
 * them unchanged through the CustomTabEntity getters.
 */
package app.tabs;

import com.dralavo.widget.slidetab.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}

package com.dralavo.widget.slidetab;

/**
 * One tab of a sliding tab bar: its title and its icons for the selected and unselected states.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

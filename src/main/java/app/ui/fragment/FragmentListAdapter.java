/*
 * Pager adapter that serves fragments from a public list. Assign the list before the pager asks
 * for pages; while it is null, the count is zero.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter
{
    public List<Fragment> fragments;

    protected FragmentListAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public int getCount()
    {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i)
    {
        // A null list or an index out of range returns null instead of throwing.
        if(fragments == null || i < 0 || i >= fragments.size())
        {
            return null;
        }
        return fragments.get(i);
    }
}

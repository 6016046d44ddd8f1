/*
 * Supplies the four tab pages of a device screen (inputs, outputs, users, settings) to a pager,
 * building each page fragment on request and naming its tab.
 */
package pl.calrolor.controlgsm.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pl.calrolor.controlgsm.InputsPageFragment;
import pl.calrolor.controlgsm.OutputsPageFragment;
import pl.calrolor.controlgsm.SettingsPageFragment;
import pl.calrolor.controlgsm.UsersPageFragment;

public class DevFragmentPagerAdapter extends SmartFragmentStatePagerAdapter {

    /**
     * Must match the length of tabTitles and the cases in getItem, because positions 0 to 3 index
     * both.
     */
    final int PAGE_COUNT = 4;
    private String tabTitles[] = new String[] {"Wejścia", "Wyjścia", "Użytkownicy", "Ustawienia"};


    public DevFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return InputsPageFragment.newInstance(0, "P1");
            case 1:
                return OutputsPageFragment.newInstance(1, "P2");
            case 2:
                return UsersPageFragment.newInstance(2, "P3");
            case 3:
                return SettingsPageFragment.newInstance(3, "P4");
            // Not reached while the pager asks only for positions below getCount.
            default:
                return null;
        }
    }

    // The tab texts: TabLayout.setupWithViewPager reads them from here.
    @Override
    public CharSequence getPageTitle(int position) {
        // A position of 4 or more throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

}

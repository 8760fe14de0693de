/*
 * Hosts the app lock's tabbed area: a ViewPager fed by the inner FragmentPagerAdapter, with four
 * plain buttons acting as a hand-made tab bar above it. A button click and a swipe both restyle
 * the buttons the same way: the selected one gets the full background and white text, and
 * setselected makes it larger, while the others get the half background and grey text. The page
 * fragments are created in onCreateView before the adapter is attached, because the adapter hands
 * out those same field objects. Choosing the second page runs the settings page's check, and
 * landing on the first two pages shows a full-screen ad.
 */
package temp.applock.smart;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import app.ads.Utils;
import app.cyvabex.AHandler;

import com.appnextg.applock.R;
import com.astuetz.PagerSlidingTabStrip;
import com.gc.materialdesign.views.ButtonFloat;

import pnd.app2.vault5.SettingPage;

public class AppLockHolder extends Fragment {

    private PagerSlidingTabStrip tabs;

    ViewPager viewPager;

    ButtonFloat buttonFloat;

    /**
     * Static, so the count is shared by every instance and outlives recreation of this fragment
     * while the process lives; its parity picks what the floating button does.
     */
    public static int clickCount = 0;

    private int currentColor = 0xFF666666;

    /**
     * Page count the adapter reports, so the pager only ever asks getItem for positions 0 to
     * total-1.
     */
    int total = 2;

    AppLockActivity appLockActivity;

    AdvancedLock advancedLock;

    /**
     * Public so other code can reach the same settings page instance the pager shows.
     */
    public SettingPage settingPage;

    Button button1, button2, button3, button4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.applockholder2, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);

        buttonFloat = (ButtonFloat) rootView.findViewById(R.id.buttonFloat);
        // Hidden at creation, so the click listener below only runs if the button is made visible
        // elsewhere.
        buttonFloat.setVisibility(View.GONE);

        buttonFloat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new AHandler().showFullAds(getActivity(), false);

                // alternate between asking for a rating and showing more apps
                if (clickCount % 2 == 0) {

                    // Example: clickCount 0 shows the toast and the rating prompt, 1 opens more
                    // apps, and 2 asks for a rating again.
                    Toast.makeText(getActivity(), " "
                            + getResources().getString(R.string.pindi_ratewith5star), Toast.LENGTH_LONG).show();
                    new Utils().rateUs(getActivity());

                } else {

                    new Utils().moreApps(getActivity());

                }

                // Incremented after the branch, so the very first click lands on the even (rating)
                // case.
                clickCount++;

            }
        });

        // New instances on every view creation; FragmentPagerAdapter calls getItem only for pages
        // the child FragmentManager does not already hold, so restored fragments may be shown
        // instead of these.
        appLockActivity = new AppLockActivity();
        advancedLock = new AdvancedLock();
        settingPage = new SettingPage();

        button1 = (Button) rootView.findViewById(R.id.bt1);
        button2 = (Button) rootView.findViewById(R.id.bt2);
        button3 = (Button) rootView.findViewById(R.id.bt3);
        button4 = (Button) rootView.findViewById(R.id.bt4);

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // All four click handlers follow this pattern: the clicked button gets the full
                // drawable and white text, the rest get the half drawable and grey text, and then
                // setselected fixes the text sizes before the pager moves to the matching index.
                button1.setBackgroundResource(R.drawable.bfull);

                button2.setBackgroundResource(R.drawable.bhalf);
                button3.setBackgroundResource(R.drawable.bhalf);
                button4.setBackgroundResource(R.drawable.bhalf);

                button1.setTextColor(getResources().getColor(R.color.deep_white));

                button2.setTextColor(getResources().getColor(R.color.light_grey));
                button3.setTextColor(getResources().getColor(R.color.light_grey));
                button4.setTextColor(getResources().getColor(R.color.light_grey));

                setselected(button1);

                viewPager.setCurrentItem(0);

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                button2.setBackgroundResource(R.drawable.bfull);

                button1.setBackgroundResource(R.drawable.bhalf);
                button3.setBackgroundResource(R.drawable.bhalf);
                button4.setBackgroundResource(R.drawable.bhalf);

                button2.setTextColor(getResources().getColor(R.color.deep_white));

                button1.setTextColor(getResources().getColor(R.color.light_grey));
                button3.setTextColor(getResources().getColor(R.color.light_grey));
                button4.setTextColor(getResources().getColor(R.color.light_grey));

                // Runs the settings check before switching pages; if the page actually changes,
                // onPageSelected runs the same check again.
                settingPage.handleDACheck();
                setselected(button2);

                viewPager.setCurrentItem(1);

            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                button3.setBackgroundResource(R.drawable.bfull);

                button2.setBackgroundResource(R.drawable.bhalf);
                button1.setBackgroundResource(R.drawable.bhalf);
                button4.setBackgroundResource(R.drawable.bhalf);

                button3.setTextColor(getResources().getColor(R.color.deep_white));

                button2.setTextColor(getResources().getColor(R.color.light_grey));
                button1.setTextColor(getResources().getColor(R.color.light_grey));
                button4.setTextColor(getResources().getColor(R.color.light_grey));

                setselected(button3);

                viewPager.setCurrentItem(2);

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                button4.setBackgroundResource(R.drawable.bfull);

                button2.setBackgroundResource(R.drawable.bhalf);
                button3.setBackgroundResource(R.drawable.bhalf);
                button1.setBackgroundResource(R.drawable.bhalf);

                button4.setTextColor(getResources().getColor(R.color.deep_white));

                button2.setTextColor(getResources().getColor(R.color.light_grey));
                button3.setTextColor(getResources().getColor(R.color.light_grey));
                button1.setTextColor(getResources().getColor(R.color.light_grey));

                setselected(button4);

                viewPager.setCurrentItem(3);

            }
        });

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new PageChanger(getChildFragmentManager()));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Called for swipes and for setCurrentItem calls that change the page, so a button
                // click that switches pages gets this styling applied a second time.
                if (position == 0) {

                    button1.setBackgroundResource(R.drawable.bfull);

                    button2.setBackgroundResource(R.drawable.bhalf);
                    button3.setBackgroundResource(R.drawable.bhalf);
                    button4.setBackgroundResource(R.drawable.bhalf);

                    button1.setTextColor(getResources().getColor(R.color.deep_white));

                    button2.setTextColor(getResources().getColor(R.color.light_grey));
                    button3.setTextColor(getResources().getColor(R.color.light_grey));
                    button4.setTextColor(getResources().getColor(R.color.light_grey));

                    setselected(button1);

                    // A full-screen ad is shown when landing on position 0 or 1, but not in the
                    // last branch.
                    new AHandler().showFullAds(getActivity(), false);

                } else if (position == 1) {

                    button2.setBackgroundResource(R.drawable.bfull);

                    button1.setBackgroundResource(R.drawable.bhalf);
                    button3.setBackgroundResource(R.drawable.bhalf);
                    button4.setBackgroundResource(R.drawable.bhalf);

                    button2.setTextColor(getResources().getColor(R.color.deep_white));

                    button1.setTextColor(getResources().getColor(R.color.light_grey));
                    button3.setTextColor(getResources().getColor(R.color.light_grey));
                    button4.setTextColor(getResources().getColor(R.color.light_grey));

                    settingPage.handleDACheck();

                    setselected(button2);

                    new AHandler().showFullAds(getActivity(), false);

                } else {

                    // Any position other than 0 or 1 highlights the fourth button.
                    button4.setBackgroundResource(R.drawable.bfull);

                    button2.setBackgroundResource(R.drawable.bhalf);
                    button3.setBackgroundResource(R.drawable.bhalf);
                    button1.setBackgroundResource(R.drawable.bhalf);

                    button4.setTextColor(getResources().getColor(R.color.deep_white));

                    button2.setTextColor(getResources().getColor(R.color.light_grey));
                    button3.setTextColor(getResources().getColor(R.color.light_grey));
                    button1.setTextColor(getResources().getColor(R.color.light_grey));

                    setselected(button4);

                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        return rootView;
    }

    /**
     * Resets all four buttons to 15 sp before enlarging the chosen one to 17 sp, so only that
     * button stands out; the argument should be one of the four buttons.
     */
    public void setselected(Button tv) {

        button1.setTextSize(15);
        button2.setTextSize(15);
        button3.setTextSize(15);
        button4.setTextSize(15);

        tv.setTextSize(17);

    }

    class PageChanger extends FragmentPagerAdapter {

        public PageChanger(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 gives appLockActivity and every other position gives settingPage; with
            // total at 2 only positions 0 and 1 are requested.
            return (position == 0) ? appLockActivity : settingPage;

        }

        @Override
        public int getCount() {
            return total;
        }
    }

    public void loadSettingFragment() {

        // Smooth-scrolls to page 1; if the page changes, onPageSelected runs and applies the
        // settings check and the second button's styling.
        viewPager.setCurrentItem(1, true);

    }

}

/*
 * Shows nine theme thumbnails and stores the user's pick as a string from "1" to "9" through
 * Utils.set_Theme. Each thumbnail sits inside a frame layout. After any pick, setback paints all
 * frames dark grey and then only the chosen frame is painted orange. onCreateView binds the views
 * and registers this fragment as the single click listener. It then calls setINIT, which reads the
 * stored theme back to restore the highlight and puts the device wallpaper behind the first
 * thumbnail.
 */
package temp.applock.smart;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.Utils;

import com.appnextg.applock.R;

public class TheamesApplock extends Fragment implements View.OnClickListener {

    /**
     * Clickable thumbnails; onClick maps each one's view id to a theme number.
     */
    ImageView theme1, theme2, theme3, theme4, theme5, theme6, theme7, theme8,
            theme9;

    ImageView themebg1, themebg2, themebg3, themebg4, themebg5,
            themebg6, themebg7, themebg8, themebg9;

    /**
     * Frames around the thumbnails that carry the selection colour; themebackN pairs with themeN.
     */
    LinearLayout theme1bg, themeback1, themeback2, themeback3, themeback4,
            themeback5, themeback6, themeback7, themeback8, themeback9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.appthemes, container, false);

        theme1 = (ImageView) rootView.findViewById(R.id.theme1);
        theme2 = (ImageView) rootView.findViewById(R.id.theme2);
        theme3 = (ImageView) rootView.findViewById(R.id.theme3);
        theme4 = (ImageView) rootView.findViewById(R.id.theme4);
        theme5 = (ImageView) rootView.findViewById(R.id.theme5);
        theme6 = (ImageView) rootView.findViewById(R.id.theme6);
        theme7 = (ImageView) rootView.findViewById(R.id.theme7);
        theme8 = (ImageView) rootView.findViewById(R.id.theme8);
        theme9 = (ImageView) rootView.findViewById(R.id.theme9);

        // The fragment itself handles all nine clicks and tells them apart by view id.
        theme1.setOnClickListener(this);
        theme2.setOnClickListener(this);
        theme3.setOnClickListener(this);
        theme4.setOnClickListener(this);
        theme5.setOnClickListener(this);
        theme6.setOnClickListener(this);
        theme7.setOnClickListener(this);
        theme8.setOnClickListener(this);
        theme9.setOnClickListener(this);

        themeback1 = (LinearLayout) rootView.findViewById(R.id.themeback1);
        themeback2 = (LinearLayout) rootView.findViewById(R.id.themeback2);
        themeback3 = (LinearLayout) rootView.findViewById(R.id.themeback3);
        themeback4 = (LinearLayout) rootView.findViewById(R.id.themeback4);
        themeback5 = (LinearLayout) rootView.findViewById(R.id.themeback5);
        themeback6 = (LinearLayout) rootView.findViewById(R.id.themeback6);
        themeback7 = (LinearLayout) rootView.findViewById(R.id.themeback7);
        themeback8 = (LinearLayout) rootView.findViewById(R.id.themeback8);
        themeback9 = (LinearLayout) rootView.findViewById(R.id.themeback9);

        // Must run after the frames are bound, since it recolours them.
        setINIT();

        return rootView;
    }

    private void setTheme() {
    }

    @Override
    public void onClick(View v) {

        System.out.println("Setting 000000000000000");
        // The toast appears before the id checks, so every click routed here shows it.
        Toast.makeText(getActivity(), "" + getResources().getString(R.string.pindi_themechange), Toast.LENGTH_LONG).show();

        if (v.getId() == R.id.theme1) {

            // Saves the choice first, then clears every frame and highlights this one; each branch
            // keeps this order, because highlighting before setback would erase the highlight.
            new Utils().set_Theme(getActivity(), "1");

            setback();
            themeback1.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme2) {

            new Utils().set_Theme(getActivity(), "2");

            setback();
            themeback2.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme3) {

            new Utils().set_Theme(getActivity(), "3");

            setback();
            themeback3.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme4) {

            new Utils().set_Theme(getActivity(), "4");

            setback();
            themeback4.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme5) {

            new Utils().set_Theme(getActivity(), "5");

            setback();
            themeback5.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme6) {

            new Utils().set_Theme(getActivity(), "6");

            setback();
            themeback6.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme7) {

            new Utils().set_Theme(getActivity(), "7");

            setback();
            themeback7.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme8) {

            new Utils().set_Theme(getActivity(), "8");

            setback();
            themeback8.setBackgroundColor(getResources().getColor(R.color.ornage));

        } else if (v.getId() == R.id.theme9) {

            new Utils().set_Theme(getActivity(), "9");

            setback();
            themeback9.setBackgroundColor(getResources().getColor(R.color.ornage));

        }


    }

    private void setINIT() {

        // The current system wallpaper becomes the first thumbnail's background, so option 1
        // previews the wallpaper.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());

        Drawable wallpaperDrawable = wallpaperManager.getDrawable();

        theme1.setBackgroundDrawable(wallpaperDrawable);

        // The stored value is compared with each number in turn, and only one comparison can
        // match, so at most one frame is highlighted; any other value leaves every frame with its
        // layout colour.
        String themenumber = new Utils().get_Theme(getActivity());

        // highlight the currently selected theme
        if (themenumber.equals("1")) {
            setback();
            themeback1.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("2")) {
            setback();
            themeback2.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("3")) {
            setback();
            themeback3.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("4")) {
            setback();
            themeback4.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("5")) {
            setback();
            themeback5.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("6")) {
            setback();
            themeback6.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

        if (themenumber.equals("7")) {
            setback();
            themeback7.setBackgroundColor(getResources().getColor(R.color.ornage));
        }


        if (themenumber.equals("8")) {
            setback();
            themeback8.setBackgroundColor(getResources().getColor(R.color.ornage));
        }


        if (themenumber.equals("9")) {
            setback();
            themeback9.setBackgroundColor(getResources().getColor(R.color.ornage));
        }

    }

    /**
     * Paints all nine frames dark grey as the reset step of every highlight change; callers then
     * paint a single frame orange.
     */
    private void setback() {
        themeback1.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback2.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback3.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback4.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback5.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback6.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback7.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback8.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        themeback9.setBackgroundColor(getResources().getColor(R.color.dark_grey));

    }

}

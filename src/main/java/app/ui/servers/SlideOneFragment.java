/*
 * Shows the first slide from fragment_slide_one and also acts as a ViewPager page transformer that
 * shifts each visible page's slide_image for a parallax effect.
 */
package app.ui.servers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dortenia.surevpn.R;

import app.databinding.FragmentSlideOneBinding;
import androidx.databinding.DataBindingUtil;

public class SlideOneFragment extends Fragment implements ViewPager.PageTransformer {
    public Activity activity;
    public FragmentSlideOneBinding binding;

    public SlideOneFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_one, container, false);
        return binding.getRoot();
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Positions below -1 or above 1 are pages fully off screen and only get alpha reset to 1;
        // NaN also lands here because it fails position <= 1.
        if (position < -1 || !(position <= 1)) {
            view.setAlpha(1);
        } else {
            // Parallax: the page's image, where it has one, moves at half the page speed
            View image = view.findViewById(R.id.slide_image);
            if (image != null) {
                // pageWidth / 2 is integer division. Example: width 1080 and position 0.5 give
                // translationX -270.
                image.setTranslationX(-position * (pageWidth / 2));
            }
        }
    }
}

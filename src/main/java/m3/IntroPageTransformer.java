package m3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Fades the intro slides in and out as they are swiped: a page is opaque when centred and clear a
 * full page away.
 */
public class IntroPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

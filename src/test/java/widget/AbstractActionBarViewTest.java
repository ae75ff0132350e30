/*
 * Robolectric tests for AbstractActionBarView's measuring, placing, fading, event swallowing and
 * configuration handling, run on a minimal subclass. JUnit makes a new test instance for each test
 * method, so each test gets a fresh bar and child from the field initialisers. The child always
 * asks for 120×24 pixels, and the expected numbers below follow from that size.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractActionBarViewTest {

    /**
     * setContentHeight only stores the value, so tests can read contentHeight afterwards. onLayout
     * is empty because the tests place children themselves.
     */
    static class Bar extends AbstractActionBarView {
        Bar(Context context) {
            super(context, null);
        }

        @Override
        public void setContentHeight(int height) {
            contentHeight = height;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }
    }

    /**
     * The app theme lets attributes such as actionBarSize resolve when the bar reads them.
     */
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    Bar bar = new Bar(context);

    View child = new View(context) {
        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(resolveSize(120, widthSpec), resolveSize(24, heightSpec));
        }
    };

    @Test
    public void measuresAndPlacesChildrenBothWays() {
        // Remaining width is the available width minus the child's width minus the spacing: 300 −
        // 120 − 8 = 172. For 100 the same sum is −28, and 0 is expected.
        assertEquals(0, bar.measureRemainingWidth(child, 100, View.MeasureSpec.UNSPECIFIED, 8));
        assertEquals(172, bar.measureRemainingWidth(child, 300, View.MeasureSpec.UNSPECIFIED, 8));

        // The child is placed from x = 10 and centred in a height of 56, so its top is (56 − 24) /
        // 2 = 16. The child's width, 120, is returned.
        assertEquals(120, bar.positionChild(child, 10, 0, 56, false));
        assertEquals(10, child.getLeft());
        assertEquals(130, child.getRight());
        assertEquals(16, child.getTop());
        // In reverse, 300 is the right edge, so the child spans 180 to 300 and −120 comes back.
        assertEquals(-120, bar.positionChild(child, 300, 0, 56, true));
        assertEquals(180, child.getLeft());
        assertEquals(300, child.getRight());
        // Forward adds the spacing of 8 to 100; reverse subtracts it.
        assertEquals(108, AbstractActionBarView.adjustPosition(100, 8, false));
        assertEquals(92, AbstractActionBarView.adjustPosition(100, 8, true));
    }

    @Test
    public void animatesVisibility() {
        bar.animateVisibility(View.GONE, 100).start();
        // The target visibility is reported as soon as the fade starts.
        assertEquals(View.GONE, bar.getAnimatedVisibility());
        AppHost.advance(300);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, bar.getAnimatedVisibility());

        bar.animateVisibility(View.VISIBLE, 100).start();
        // A fade-in starts at alpha 0 and must end at 1.
        assertEquals(0f, bar.getAlpha(), 0f);
        AppHost.advance(300);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0f);

        // Setting the visibility the bar has leaves a running fade alone; another one stops it.
        bar.animateVisibility(View.GONE, 100).start();
        bar.setVisibility(View.VISIBLE);
        AppHost.advance(300);
        assertEquals(View.GONE, bar.getVisibility());
        bar.animateVisibility(View.VISIBLE, 100).start();
        bar.setVisibility(View.INVISIBLE);
        AppHost.advance(300);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    static MotionEvent event(int action) {
        return MotionEvent.obtain(0, 0, action, 1, 1, 0);
    }

    @Test
    public void swallowsTouchAndHover() {
        // A bar that is not clickable consumes each event. touchBlocked is set on down and cleared
        // on up, and hoverBlocked is set and cleared the same way on enter and exit.
        assertTrue(bar.onTouchEvent(event(MotionEvent.ACTION_DOWN)));
        assertTrue(bar.touchBlocked);
        assertTrue(bar.onTouchEvent(event(MotionEvent.ACTION_UP)));
        assertFalse(bar.touchBlocked);
        assertTrue(bar.onHoverEvent(event(MotionEvent.ACTION_HOVER_ENTER)));
        assertTrue(bar.hoverBlocked);
        assertTrue(bar.onHoverEvent(event(MotionEvent.ACTION_HOVER_EXIT)));
        assertFalse(bar.hoverBlocked);

        // Once the bar is clickable, neither flag is set.
        bar.setClickable(true);
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        assertFalse(bar.touchBlocked);
        bar.onHoverEvent(event(MotionEvent.ACTION_HOVER_ENTER));
        assertFalse(bar.hoverBlocked);
    }

    @Test
    public void configurationChangeRereadsHeight() {
        // A one-element array lets the lambda record its argument while capturing only an
        // effectively final local.
        Configuration[] told = new Configuration[1];
        bar.configurationListener = config -> told[0] = config;
        Configuration config = new Configuration();
        bar.onConfigurationChanged(config);
        TypedValue size = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, size, true);
        // contentHeight must match the theme's actionBarSize in pixels. It must also be positive,
        // so the check cannot pass on two zeros.
        assertEquals(size.getDimension(context.getResources().getDisplayMetrics()), bar.contentHeight, 0f);
        assertTrue(bar.contentHeight > 0);
        assertSame(config, told[0]);
    }
}

/*
 * Base ViewGroup for action bar style views. It supplies helpers that measure and place children
 * left to right or right to left. It offers a fade for showing and hiding, whose shared
 * VisibilityListener applies the target visibility when the fade ends. On configuration changes it
 * re-reads the bar height from the theme and passes it to the abstract setContentHeight. It also
 * consumes every touch and hover event, so none reaches views behind the bar.
 */
package widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewCompat;
import androidx.appcompat.R.attr;
import androidx.appcompat.R.styleable;

public abstract class AbstractActionBarView extends ViewGroup {
    /**
     * A MenuView contained in this ActionBarView.
     */
    public ActionMenuView mMenuView;

    public int contentHeight;

    // Context carrying the action bar popup theme, if one is set.
    public final Context popupContext;

    /**
     * One listener is reused for every fade; setAnimation re-targets it and records the animator
     * in currentAnimation.
     */
    public final VisibilityListener visibilityListener = new VisibilityListener();

    /**
     * Non-null while a fade is pending; cleared only when a fade ends without being canceled.
     */
    public ViewPropertyAnimatorCompat currentAnimation;

    public ConfigurationListener configurationListener;

    /**
     * Set when super did not handle ACTION_DOWN, so the rest of that gesture skips super;
     * hoverBlocked does the same for hover.
     */
    public boolean touchBlocked;

    public boolean hoverBlocked;

    public AbstractActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedValue outValue = new TypedValue();
        // Falls back to the plain context when the attribute is missing or resolves to resource id
        // 0.
        if (context.getTheme().resolveAttribute(attr.actionBarPopupTheme,
                outValue, true) && outValue.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            popupContext = context;
        }
    }

    public int measureRemainingWidth(View start, int availableWidth, int heightMeasureSpec,
            int spacing) {
        start.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec);

        // Example: available width 300, child width 120 and spacing 10 give 170; a 300-wide child
        // gives max(0, -10) = 0.
        return Math.max(0, availableWidth - start.getMeasuredWidth() - spacing);
    }

    /**
     * Try to flip needed to position the next child.
     *
     * @param isRtl direction of action bar view
     * @param start starting horizontal position next child, considering direction
     */
    public static int adjustPosition(int start, int spacing, boolean isRtl) {
        // Example: start 100 and spacing 8 give 92 in RTL and 108 otherwise.
        return isRtl ? start - spacing : start + spacing;
    }

    public int positionChild(View child, int position, int yMiddle, int contentHeight,
            boolean isRtl) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // Centers the child within contentHeight below yMiddle. Example: yMiddle 0, contentHeight
        // 56 and child height 24 give top 16.
        int childTop = yMiddle + (contentHeight - childHeight) / 2;

        if (isRtl) {
            child.layout(position - childWidth, childTop, position, childTop + childHeight);
        } else {
            child.layout(position, childTop, position + childWidth, childTop + childHeight);
        }
        // Signed step for the caller's next position: in RTL the child spans from position - width
        // to position, so the position moves left. Example: position 500 and width 48 in RTL lay
        // out 452..500 and return -48.
        return  isRtl ? - childWidth : childWidth;
    }

    public ViewPropertyAnimatorCompat animateVisibility(int visibility, long duration) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                // Only a hidden bar starts from transparent; a visible one fades in from its
                // current alpha.
                setAlpha(0);
            }

            ViewPropertyAnimatorCompat anim = ViewCompat.animate(this);
            anim.alpha(1);
            anim.setDuration(duration);
            anim.setListener(visibilityListener.setAnimation(anim, visibility));
            return anim;
        } else {
            // When hiding, the bar stays VISIBLE during the fade because onAnimationStart sets it;
            // the target visibility is applied only in onAnimationEnd.
            ViewPropertyAnimatorCompat anim = ViewCompat.animate(this);
            anim.alpha(0);
            anim.setDuration(duration);
            anim.setListener(visibilityListener.setAnimation(anim, visibility));
            return anim;
        }
    }

    public int getAnimatedVisibility() {
        // Example: during a fade out to GONE this returns GONE while getVisibility() still returns
        // VISIBLE.
        return (currentAnimation != null) ? visibilityListener.targetVisibility :
                getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    // Applies the target visibility once the running animation ends, unless it was canceled.
    public class VisibilityListener implements ViewPropertyAnimatorListener {

        public int targetVisibility;

        public boolean canceled = false;

        public VisibilityListener setAnimation(ViewPropertyAnimatorCompat anim, int visibility) {
            currentAnimation = anim;
            targetVisibility = visibility;
            return this;
        }

        @Override
        public void onAnimationEnd(View view) {
            if (canceled) {
                // Canceled, ignore final state and onAnimationEnd().
                return;
            }
            currentAnimation = null;

            AbstractActionBarView.super.setVisibility(targetVisibility);
        }

        @Override
        public void onAnimationCancel(View view) {
            canceled = true;
        }

        @Override
        public void onAnimationStart(View view) {
            // Calls super to skip this class's setVisibility, which would cancel the animation
            // that is just starting.
            AbstractActionBarView.super.setVisibility(VISIBLE);
            // Clears a flag left by an earlier canceled fade so that this fade's end applies its
            // target.
            canceled = false;
        }
    }

    public abstract void setContentHeight(int contentHeight);

    /**
     * Told of a configuration change after the bar has re-read its height.
     */
    public interface ConfigurationListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Action bar can change size on configuration changes.
        // Reread the desired height from the theme-specified style.
        TypedArray attributes = getContext().obtainStyledAttributes(null, styleable.ActionBar,
                attr.actionBarStyle, 0);
        // ActionBar_height falls back to 0 when the style does not set it; the TypedArray is
        // recycled once read.
        setContentHeight(attributes.getLayoutDimension(styleable.ActionBar_height, 0));
        attributes.recycle();

        if (configurationListener != null) {
            configurationListener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the same visibility leaves a running fade alone; a different value cancels the
        // fade so its end does not override this value.
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverBlocked = false;
        }

        if (!hoverBlocked) {
            final boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverBlocked = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hoverBlocked = false;
        }

        // Always consumes hover; when super ignores ACTION_HOVER_ENTER, later hover events skip
        // super until HOVER_EXIT or CANCEL.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchBlocked = false;
        }

        if (!touchBlocked) {
            final boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchBlocked = true;
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchBlocked = false;
        }

        // Always consumes touch, so taps on the bar never fall through to views behind it.
        return true;
    }
}

/*
 * A plain Activity that acts as its own LifecycleOwner and sends key events through androidx
 * KeyEventDispatcher. ReportFragment feeds lifecycle events into the registry.
 */
package d0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import androidx.core.view.KeyEventDispatcher;

import androidx.collection.SimpleArrayMap;

public class BaseActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry;

    public BaseActivity() {
        new SimpleArrayMap<>();
        // Created in the constructor so getLifecycle never returns null, even before onCreate.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        // Decor-level listeners get the event first; if none consumes it, KeyEventDispatcher calls
        // back into superDispatchKeyEvent, which runs Activity's default handling without looping
        // back here.
        return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches androidx's ReportFragment, which passes this activity's lifecycle events on to
        // the registry.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Moves the registry to CREATED before state is saved, so observers see the lifecycle drop
        // at that point.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(state);
    }
}

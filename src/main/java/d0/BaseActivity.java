package d0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import c1.LifecycleBase;
import c1.LifecycleReporter;
import c1.LifecycleSource;
import c1.LifecycleTracker;

import o0.KeyDispatchHelper;

import t.CompactMap;

public class BaseActivity extends Activity implements LifecycleSource, KeyDispatchHelper.SuperDispatcher {
    public LifecycleTracker lifecycleRegistry;

    public BaseActivity() {
        new CompactMap<>();
        this.lifecycleRegistry = new LifecycleTracker(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return decor != null && KeyDispatchHelper.preDispatch(decor, event) ? true : KeyDispatchHelper.dispatch(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return decor != null && KeyDispatchHelper.preDispatch(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleReporter.attach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        this.lifecycleRegistry.setState(LifecycleBase.State.CREATED);
        super.onSaveInstanceState(state);
    }
}

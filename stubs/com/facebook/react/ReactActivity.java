// Stand-in for React Native: an activity that hands its start and end to its delegate.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only create and destroy reach the delegate; React Native also forwards resume, pause and keys.
 */
public abstract class ReactActivity extends Activity {
    private final ReactActivityDelegate mDelegate = createReactActivityDelegate();

    protected abstract String getMainComponentName();

    protected abstract ReactActivityDelegate createReactActivityDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate();
    }

    @Override
    protected void onDestroy() {
        mDelegate.onDestroy();
        super.onDestroy();
    }
}

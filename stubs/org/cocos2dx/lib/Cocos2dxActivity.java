// Stand-in for the Cocos2d-x engine's Java activity, which can't be had here. It shows the view
// that onCreateGLSurfaceView() returns and runs GL tasks at once, as no renderer runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cocos2d-x wraps this view in a FrameLayout; here it is bare.
        setContentView(onCreateGLSurfaceView());
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable task) {
        task.run();
    }
}

// Stand-in for SDL's SDLActivity: the game's engine and renderer are not rebuilt here. It only
// puts the game's surface on screen through setContentView(View), as SDL does.
package org.libsdl.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

public class SDLActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new SurfaceView(this));
    }
}

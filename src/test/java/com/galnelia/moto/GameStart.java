/*
 * Launches RacingActivity under Robolectric and calls the renderer's surface and frame callbacks
 * on the test thread, with a GlStandIn recording every GL call. It prints six frames, tapping the
 * play point before frame 3 and feeding an accelerometer reading before frame 5. Its static drawn
 * method turns the recorded calls into the names of the textures used for each draw.
 * RacingActivityTest reuses both drawn and GROUPS.
 */
package com.galnelia.moto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.textures.Texture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GlStandIn;
import standin.Servers;

/**
 * The game's start command (README): launches RacingActivity as a user would, plays the GL
 * thread's part with the GL stand-in, taps play and tilts the device, and prints for each frame
 * the current screen and the textures drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * Every group of asset paths the game loads; drawn uses them to map texture ids to names, and
     * RacingActivityTest checks that each path has a texture.
     */
    static final String[][] GROUPS = {AssetPaths.dataFiles, AssetPaths.menuImages, AssetPaths.panelImages,
        AssetPaths.gameOverImages, AssetPaths.tutorialImages, AssetPaths.selectMotoImages, AssetPaths.weeklyChartImages,
        AssetPaths.storeImages, AssetPaths.sceneImages, AssetPaths.carImages, AssetPaths.manImages, AssetPaths.motoImages,
        AssetPaths.selectMotoBackground};

    /** The names of the textures that each glDrawArrays from call number from on drew with. */
    static List<String> drawn(GlStandIn gl, int from) {
        // Rebuilt on every call, so ids read after a surface reload are the current ones; a bound
        // id that no group maps gives null in the result.
        Map<Object, String> names = new HashMap<>();
        for (String[] group : GROUPS) {
            for (String path : group) {
                // Textures are looked up by path without extension, so x/y.png becomes x/y; a path
                // with no dot makes lastIndexOf return -1 and substring throw.
                Texture texture = Globals.textures.lookup(path.substring(0, path.lastIndexOf('.')));
                names.put(texture.getId(), texture.name);
            }
        }
        List<String> drawn = new ArrayList<>();
        // Tracks the texture id from the last glBindTexture, its second argument after the target,
        // so each draw is named by whatever was bound then; a draw before any bind in the range
        // adds null.
        Object bound = null;
        for (GlStandIn.Call call : gl.calls.subList(from, gl.calls.size())) {
            if (call.name.equals("glBindTexture")) {
                bound = call.args[1];
            } else if (call.name.equals("glDrawArrays")) {
                drawn.add(names.get(bound));
            }
        }
        return drawn;
    }

    @Test
    public void run() throws Exception {
        Servers.get();
        // The permission and the audio feature let the activity start as it would on a device;
        // RacingActivityTest sets up the same two in its setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true);
        RacingActivity activity = Robolectric.buildActivity(RacingActivity.class).setup().get();
        GlStandIn gl = new GlStandIn();
        // Robolectric runs no GL thread, so the test calls the renderer's surface callbacks itself
        // with a 480x800 surface.
        Globals.renderer.onSurfaceCreated(gl.gl, null);
        Globals.renderer.onSurfaceChanged(gl.gl, 480, 800);
        View view = activity.findViewById(com.racing.app.R.id.glsurfaceview);
        for (int frame = 1; frame <= 6; frame++) {
            if (frame == 3) {
                System.out.println("tap on play");
                // A down then an up at 240,533 on the 480x800 surface press and release the
                // cover's play button, as RacingActivityTest shows.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 533, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, 533, 0));
            } else if (frame == 5) {
                System.out.println("tilt 2.0, 9.0, 1.0");
                // sensorListener is private in RacingSession, so it is read by reflection and
                // given an accelerometer sample directly.
                Field listener = RacingSession.class.getDeclaredField("sensorListener");
                listener.setAccessible(true);
                ((SensorListener) listener.get(Globals.session)).onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] {2f, 9f, 1f});
            }
            // Records the call count before drawing, so drawn names only the draws of this frame.
            int from = gl.calls.size();
            Globals.renderer.onDrawFrame(gl.gl);
            System.out.println("frame " + frame + ": " + Globals.scenes.getCurrent().getClass().getSimpleName() + " drew " + drawn(gl, from));
            // SystemClock.sleep advances Robolectric's clock by 200 ms between frames, so
            // time-based changes such as the select screen's fade show up.
            SystemClock.sleep(200);
        }
    }
}

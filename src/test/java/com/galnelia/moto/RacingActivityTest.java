/*
 * Robolectric tests of RacingActivity and the racing engine, reached through the static Globals
 * that the activity fills on launch. The test thread plays the GL thread's part on a GlStandIn,
 * then inspects the recorded calls, often as the names of the textures a frame drew. Touch and
 * sensor input go through the GL view or the session's private listener, and private state such as
 * the sound engine's playing list is read by reflection. Each test checks one behavior, from
 * startup loading and stored settings to coin rewards, sound, encrypted assets, surface reloads,
 * draw order, queued input and scene changes.
 */
package com.galnelia.moto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.racing.moto.core.GameContext;
import com.racing.moto.core.SoundBank;
import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.audio.SilentSoundPlayer;
import com.racing.moto.racingengine.input.InputEvent;
import com.racing.moto.racingengine.view.scenes.SceneManager;
import com.racing.moto.racingengine.view.text.FontManager;
import com.racing.moto.screens.CoverScene;
import com.racing.moto.screens.menu.SelectMotoScreen;
import com.racing.moto.store.coins.CoinBank;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.GlStandIn;
import standin.Servers;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RacingActivityTest {
    private StandInServer server;
    private ActivityController<RacingActivity> controller;
    private RacingActivity activity;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty call record
     * and counts start from zero.
     */
    private final GlStandIn gl = new GlStandIn();

    @Before
    public void setUp() throws Exception {
        server = Servers.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Audio output is on by default; the sound test turns it off to get the silent player.
        audio(true);
    }

    private static void audio(boolean available) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.audio.output", available);
    }

    private void launch() {
        controller = Robolectric.buildActivity(RacingActivity.class).setup();
        activity = controller.get();
    }

    /** The GL thread's part: the surface, then a frame. */
    private void surface() {
        Globals.renderer.onSurfaceCreated(gl.gl, null);
        Globals.renderer.onSurfaceChanged(gl.gl, 480, 800);
        Globals.renderer.onDrawFrame(gl.gl);
    }

    /** The names of the textures drawn by one more frame. */
    private List<String> frame() {
        int from = gl.calls.size();
        Globals.renderer.onDrawFrame(gl.gl);
        // Counts from the call size before drawing, so only this frame's draws are named.
        return GameStart.drawn(gl, from);
    }

    private long count(String call) {
        // Counts over every call recorded since the test began, not over one frame.
        return gl.calls.stream().filter(c -> c.name.equals(call)).count();
    }

    private void touch(int action, float x, float y) {
        activity.findViewById(com.racing.app.R.id.glsurfaceview).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static List<?> playing() throws Exception {
        // engine is a static field, hence the null owner; playing is looked up on the engine's
        // runtime class because the player type can differ, for example SilentSoundPlayer when
        // there is no audio.
        Object engine = field(null, RacingActivity.class, "engine");
        return (List<?>) field(engine, engine.getClass(), "playing");
    }

    @Test
    public void launchLoadsSettingsTexturesFontsAndCoinsAndStartsAds() throws Exception {
        launch();
        int flags = activity.getWindow().getAttributes().flags;
        // The mask ignores other window flags; both fullscreen and keep-screen-on must be set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        for (String[] group : GameStart.GROUPS) {
            for (String path : group) {
                // Each texture is looked up by its path without extension and must carry the full
                // path as its image filename.
                assertEquals(path, Globals.textures.lookup(path.substring(0, path.lastIndexOf('.'))).image.filename);
            }
        }
        assertEquals("data/number/shuzi_03", FontManager.getInstance().getFont("data/number/shuzi_03").texture.name);
        assertEquals("data/number/shuzi_01", FontManager.getInstance().getFont("data/number/shuzi_01").texture.name);
        // This font is requested by its .fnt name, yet its texture is named without the extension.
        assertEquals("data/car_name", FontManager.getInstance().getFont("data/car_name.fnt").texture.name);
        // Fresh preferences hold no coin count, so the bank starts at 1000.
        assertEquals(1000, CoinBank.getInstance().getCoins());
        // Ads start in the background; the test waits until the server has recorded the ad request
        // that the launch sends.
        Servers.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/fruitsmob.php")));

        Object session = Globals.session;
        // The listener read while paused must differ from the one present after resume, so each
        // resume installs a new object.
        controller.pause();
        SensorListener tilt = (SensorListener) field(session, RacingSession.class, "sensorListener");
        controller.resume();
        assertNotSame(tilt, field(session, RacingSession.class, "sensorListener"));
        CoinBank bank = CoinBank.getInstance();
        controller.pause().stop().destroy();
        // Destroy must drop the CoinBank singleton, so getInstance then returns a new one.
        assertNotSame(bank, CoinBank.getInstance());
    }

    @Test
    public void settingsStayAndTheRateWindowWaits48Hours() {
        Context app = RuntimeEnvironment.getApplication();
        GameSettings.init(app);
        // With fresh preferences the best score reads 20000 and the rate window is due.
        assertEquals(20000, GameSettings.getBestScore());
        assertTrue(GameSettings.shouldShowRateWindow());
        GameSettings.setCoinCount(7);
        GameSettings.setCarOwn(3);
        GameSettings.setCrystalCount(4);
        GameSettings.setStrength(5, 6L);
        GameSettings.setBestScore(8);
        GameSettings.setSelectedMoto(2);
        GameSettings.setSoundEnabled(false);
        GameSettings.markNoviceTutorialDone();
        GameSettings.updateRateWindowTime();
        // Recording the rate-window time now makes the window not due.
        assertFalse(GameSettings.shouldShowRateWindow());
        // Backdates the saved time by 172801 s, one second past 48 h (48 × 3600 = 172800), so
        // after init the window is due again.
        app.getSharedPreferences("config", 0).edit()
                .putLong("last_rate_window_time", System.currentTimeMillis() / 1000L - 172801L).commit();
        GameSettings.init(app);
        // The setters must have reached the config preferences: best score 8 and moto 2 through
        // the getters, then coins 7, cars 3, crystals 4 and strength 5 read straight from storage.
        assertArrayEquals(new int[] {8, 2, 7, 3, 4, 5}, new int[] {GameSettings.getBestScore(), GameSettings.getSelectedMoto(),
                app.getSharedPreferences("config", 0).getInt("coin_count", 0), app.getSharedPreferences("config", 0).getInt("car_own", 0),
                app.getSharedPreferences("config", 0).getInt("crystal_count", 0), app.getSharedPreferences("config", 0).getInt("strength_count", 0)});
        assertEquals(6L, app.getSharedPreferences("config", 0).getLong("strength_save_time", 0));
        // init also loads the stored coin count into CoinBank.
        assertEquals(7, CoinBank.getInstance().getCoins());
        assertFalse(GameSettings.isSoundEnabled());
        assertTrue(GameSettings.isNoviceTutorial());
        assertTrue(GameSettings.shouldShowRateWindow());
        // Once rated, the window stays off even though the saved time is more than 48 h old.
        GameSettings.markRated();
        GameSettings.init(app);
        assertFalse(GameSettings.shouldShowRateWindow());
    }

    @Test
    public void adRewardAddsCoinsThatStayAndRedrawsTheCount() {
        // 600 coins are stored before launch, so the coin count drawn later has three digits.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("coin_count", 600).commit();
        launch();
        surface();
        // Press and release on play; the next frame applies the tap and draws the coin count in
        // shuzi_01 glyphs.
        touch(MotionEvent.ACTION_DOWN, 240, 533);
        touch(MotionEvent.ACTION_UP, 240, 533);
        // 600 has three digits, so three draws use the shuzi_01 font.
        assertEquals(3, frame().stream().filter("data/number/shuzi_01"::equals).count());
        activity.onAdEvent();
        // onAdEvent adds 500: 600 becomes 1100, which draws four glyphs, and the new total is
        // written to the config preferences at once.
        assertEquals(4, frame().stream().filter("data/number/shuzi_01"::equals).count());
        assertEquals(1100, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getInt("coin_count", 0));
    }

    @Test
    public void soundsOverlayReplaceStopAndStaySilentWhenOff() throws Exception {
        launch();
        surface();
        // Once the surface is up, only the music plays.
        assertEquals(List.of(SoundBank.MUSIC), playing());
        RacingActivity.applyState(SoundBank.CLICK);
        // A click plays over the music; applying MUSIC afterwards leaves the music alone again
        // instead of adding a second copy.
        assertEquals(List.of(SoundBank.MUSIC, SoundBank.CLICK), playing());
        RacingActivity.applyState(SoundBank.MUSIC);
        assertEquals(List.of(SoundBank.MUSIC), playing());
        RacingActivity.resetEngine();
        // resetEngine stops every sound.
        assertEquals(List.of(), playing());

        GameSettings.setSoundEnabled(false);
        // The sound setting reaches applyState only after the profile is loaded again, so with
        // sound off a click plays nothing.
        GameContext.getInstance().profile.load();
        RacingActivity.applyState(SoundBank.CLICK);
        assertEquals(List.of(), playing());

        audio(false);
        launch();
        // With no audio feature, a new launch makes SilentSoundPlayer the static engine.
        assertTrue(field(null, RacingActivity.class, "engine") instanceof SilentSoundPlayer);
    }

    @Test
    public void encryptedAssetIsDecryptedAndAMissingOneIsNull() throws Exception {
        // Builds a one-entry APK whose asset is encrypted with DES/ECB/PKCS5Padding under the key
        // given here, so readEncryptedAsset must decrypt it back to the plain text.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("otoracid".getBytes(), "DES"));
        File apk = File.createTempFile("sample", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/sample.bin"));
            out.write(cipher.doFinal("level data".getBytes()));
        }
        // AssetManager's no-argument constructor and addAssetPath are hidden API, reached by
        // reflection to read the temporary APK's assets.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        assertEquals("level data", new String(RacingActivity.readEncryptedAsset(assets, "sample.bin").readAllBytes()));
        // A missing asset gives null rather than an exception.
        assertNull(RacingActivity.readEncryptedAsset(assets, "missing.bin"));
    }

    @Test
    public void firstSurfaceInitsLaterOnesReloadAndTheEndReleases() {
        launch();
        surface();
        assertTrue(Globals.scenes.getCurrent() instanceof CoverScene);
        // glViewport takes x, y, width and height, so arguments 2 and 3 must be the 480x800 size
        // from surface().
        assertTrue(gl.calls.stream().anyMatch(c -> c.name.equals("glViewport") && c.args[2].equals(480) && c.args[3].equals(800)));
        long uploads = count("glTexImage2D");
        // The first surface uploads every texture, so there are more than 200 glTexImage2D calls.
        assertTrue(uploads > 200);
        frame();
        // A plain frame uploads nothing more.
        assertEquals(uploads, count("glTexImage2D"));
        surface();
        // A second surface uploads each texture again, so the count doubles exactly.
        assertEquals(2 * uploads, count("glTexImage2D"));
        controller.pause().stop().destroy();
        int from = gl.calls.size();
        // After destroy, drawing the UI draws no textures.
        Globals.ui.draw(gl.gl);
        assertEquals(List.of(), GameStart.drawn(gl, from));
    }

    @Test
    public void frameClearsDrawsTheWorldBlendedThenTheUi() {
        launch();
        surface();
        int from = gl.calls.size();
        // The cover frame draws its background first, then the idle play image.
        assertEquals(List.of("SOU/MenuSOU/menus/cover_bg", "SOU/MenuSOU/menus/play_a"), frame());
        List<String> order = new ArrayList<>();
        gl.calls.subList(from, gl.calls.size()).forEach(c -> order.add(c.toString()));
        // The frame clears color and depth first, then sets blending to 1, 771 (GL_ONE,
        // GL_ONE_MINUS_SRC_ALPHA) and turns depth writes off, both before the first 4-vertex
        // triangle strip (mode 5).
        assertTrue(order.indexOf("glClear[" + (GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT) + "]") < order.indexOf("glBlendFunc[1, 771]"));
        assertTrue(order.indexOf("glDepthMask[false]") < order.indexOf("glDrawArrays[5, 0, 4]"));
        assertTrue(order.indexOf("glBlendFunc[1, 771]") < order.indexOf("glDrawArrays[5, 0, 4]"));
    }

    @Test
    public void touchIsQueuedUntilTheTickAndPlayOpensTheFadingSelectScreen() {
        launch();
        surface();
        // A tap at 10,10, away from play, is used up by the next frame without changing the scene.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        frame();
        touch(MotionEvent.ACTION_DOWN, 240, 533);
        // Pressing play swaps play_a for play_b on the next frame.
        assertEquals(List.of("SOU/MenuSOU/menus/cover_bg", "SOU/MenuSOU/menus/play_b"), frame());
        touch(MotionEvent.ACTION_UP, 240, 533);
        // Input waits in a queue: after the release the scene is still the cover until the next
        // frame handles it.
        assertTrue(Globals.scenes.getCurrent() instanceof CoverScene);
        frame();
        assertTrue(Globals.scenes.getCurrent() instanceof SelectMotoScreen);
        // The select screen's first sprite starts fully transparent and reads about 0.5 after 250
        // ms, so its fade-in follows SystemClock time.
        assertEquals(0f, Globals.world.getSprites().get(0).alpha, 0f);
        SystemClock.sleep(250);
        frame();
        assertEquals(0.5f, Globals.world.getSprites().get(0).alpha, 0.01f);

        // showCoverScene goes straight back to the cover, which draws the idle play image again.
        RacingSession.showCoverScene();
        assertTrue(Globals.scenes.getCurrent() instanceof CoverScene);
        assertEquals(List.of("SOU/MenuSOU/menus/cover_bg", "SOU/MenuSOU/menus/play_a"), frame());
    }

    @Test
    public void tiltReachesTheCurrentScene() throws Exception {
        launch();
        surface();
        List<InputEvent> seen = new ArrayList<>();
        SceneManager scenes = Globals.scenes;
        // Swaps in a scene manager that records events instead of handling them; the original is
        // restored after the tick.
        Globals.scenes = new SceneManager() {
            @Override
            public void dispatch(InputEvent event) {
                seen.add(event);
            }
        };
        ((SensorListener) field(Globals.session, RacingSession.class, "sensorListener"))
                .onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] {1f, 2f, 3f});
        // Tilt is queued: nothing reaches the scenes until the session ticks.
        assertTrue(seen.isEmpty());
        Globals.session.tick();
        Globals.scenes = scenes;
        assertEquals(InputEvent.TILT, seen.get(0).type);
        // The event keeps the reading's third value, 3, as z.
        assertEquals(3f, seen.get(0).z, 0f);
    }
}

/*
 * Sets up the full-screen game window, the shared sound player, the engine-wide Globals and the
 * texture groups when the activity is created, then hands drawing to RacingRenderer and the
 * per-frame logic to RacingSession. onCreate fills the Globals and GameContext fields that the
 * renderer and session read later. The sound player is held in a static field and driven through
 * the static applyState and resetEngine, so callers need no activity reference. readEncryptedAsset
 * decrypts a whole asset into memory. Tilt sensors follow the onResume/onPause cycle, and ad
 * reward events add coins and refresh the moto selection screen.
 */
package com.galnelia.moto;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anim.tween.TweenRegistry;
import anim.tween.TweenRunner;

import com.elvetro.SdkInit;
import com.velrinia.admob.AdListener;
import com.velrinia.admob.AdsFacade;
import com.racing.app.R;
import com.racing.moto.core.GameContext;
import com.racing.moto.core.SoundBank;
import com.racing.moto.racingengine.BaseActivity;
import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.assets.AssetLoader;
import com.racing.moto.racingengine.audio.AudioSupport;
import com.racing.moto.racingengine.audio.SilentSoundPlayer;
import com.racing.moto.racingengine.audio.Sound;
import com.racing.moto.racingengine.audio.SoundPlayer;
import com.racing.moto.racingengine.audio.SoundPlayers;
import com.racing.moto.racingengine.input.InputDispatcher;
import com.racing.moto.racingengine.textures.TextureGroup;
import com.racing.moto.racingengine.textures.TextureManager;
import com.racing.moto.racingengine.view.scenes.SceneManager;
import com.racing.moto.racingengine.view.scenes.UiLayer;
import com.racing.moto.racingengine.world.sprites.Sprite;
import com.racing.moto.racingengine.world.sprites.SpriteAccessor;
import com.racing.moto.screens.SceneCatalog;
import com.racing.moto.screens.ScreenRegistry;
import com.racing.moto.screens.menu.SelectMotoScreen;
import com.racing.moto.store.coins.CoinBank;
import com.racing.moto.ui.TextGroups;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Activity that runs the car race.
 */
public class RacingActivity extends BaseActivity implements AdListener {


    protected boolean paused = false;

    /**
     * Null until onCreate assigns it; applyState tests for null, but resetEngine must only be
     * called after onCreate has run.
     */
    private static SoundPlayer engine;
    /**
     * The same object is handed to GameContext.setTextGroups before its groups are filled in, so
     * other code sees the groups assigned later in onCreate.
     */
    private TextGroups groups;

    /**
     * Wraps the decrypted bytes in an in-memory stream. When decryptAsset returns null, the
     * ByteArrayInputStream constructor throws; that exception is caught and null is returned, so
     * callers must check for null.
     */
    public static InputStream readEncryptedAsset(AssetManager assets, String assetName)
    {
        InputStream input = null;
        try
        {
            input = new ByteArrayInputStream(decryptAsset(assets, assetName));
        }
        catch (final Exception ex)
        {
        }

        return input;
    }

    /**
     * Stops every sound on the shared player without starting another.
     */
    public static void resetEngine()
    {
        engine.stopAll();
    }

    /**
     * Does nothing until onCreate has created the player or while GameContext.soundEnabled is
     * false. An overlay sound is layered over whatever is playing; any other sound first stops all
     * current sounds, so it plays alone.
     */
    public static void applyState(Sound state)
    {
        if (engine != null && GameContext.soundEnabled)
        {
            if (state.isOverlay())
            {
                engine.play(state);
            }
            else
            {
                engine.stopAll();
                engine.play(state);
            }
        }
    }

    /**
     * Streams the named asset through a DES cipher and collects the plaintext in memory, 1024
     * bytes per read. Any exception while opening, reading or decrypting is caught and null is
     * returned.
     */
    private static byte[] decryptAsset(final AssetManager assets, final String name)
    {
        byte[] result = null;
        try
        {
            final InputStream stream = assets.open(name);
            // Builds the DES key from the bytes of a string constant in the code, using the
            // platform default charset.
            final SecretKeySpec key = new SecretKeySpec(
                    ("otora" + "cid").getBytes(), "DES");

            final ByteArrayOutputStream output = new ByteArrayOutputStream();

            // With PKCS5 padding the cipher strips the padding from the last block, so the output
            // holds only the plaintext bytes.
            final Cipher decrypter = Cipher.getInstance("DES/ECB/PKCS5Padding");
            decrypter.init(Cipher.DECRYPT_MODE, key);

            // Decryption happens lazily as bytes are read from this stream.
            final CipherInputStream input = new CipherInputStream(stream, decrypter);

            final byte[] buffer = new byte[1024];
            int count;
            // read returns -1 only at end of stream; each pass copies just the count bytes
            // actually filled in the buffer.
            while ((count = input.read(buffer)) != -1)
            {
                output.write(buffer, 0, count);
            }

            // Closing the cipher stream also closes the asset stream it wraps.
            input.close();

            output.flush();
            output.close();

            return output.toByteArray();
        }
        catch (final Exception ex)
        {
        }

        // Reached only when an exception was caught above, so the result is null.
        return result;
    }

    public static void prepare()
    {
    }


    /**
     * Credits 500 coins and redraws the coin display; the registry entry named "SelectMoto" must
     * be a SelectMotoScreen or the cast throws.
     */
    @Override
    public final void onAdEvent()
    {
        CoinBank.getInstance().addCoins(500);
        ((SelectMotoScreen) ScreenRegistry.getInstance().get("SelectMoto")).refreshCoins();

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState
     *            If the activity is being re-initialized after previously being
     *            shut down then this Bundle contains the data it most recently
     *            supplied in onSaveInstanceState(Bundle). Note: Otherwise it is
     *            null.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.main);

        // Created on the main thread, so its messages are handled there; the session publishes it
        // as GameContext.handler.
        final RacingHandler handler = new RacingHandler();
        SdkInit.start();
        groups = new TextGroups();
        GameContext.setTextGroups(groups);
        // A real player is built from SoundBank.sounds only when AudioSupport reports audio is
        // available; otherwise SilentSoundPlayer is used, so engine is set in both cases.
        engine = AudioSupport.isAvailable(this) ? SoundPlayers.create(this, SoundBank.sounds) : new SilentSoundPlayer();
        
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        final RacingSession session = new RacingSession(this, handler);
        GameContext.setSession(session);
        final GLSurfaceView view = (GLSurfaceView) findViewById(R.id.glsurfaceview);
        final RacingRenderer renderer = new RacingRenderer(view);
        Globals.activity = this;
        Globals.session = session;
        Globals.renderer = renderer;
        Globals.scenes = SceneManager.getInstance();
        Globals.scenes.setCatalog(SceneCatalog.getInstance());
        Globals.screens = ScreenRegistry.getInstance();
        Globals.ui = UiLayer.create();
        // TextureManager.init must precede getInstance on the next line.
        TextureManager.init();
        Globals.textures = TextureManager.getInstance();
        Globals.assets = new AssetLoader();
        // loadTextures later reads the typeface file through Globals.assets, so the AssetManager
        // is set here first.
        Globals.assets.setAssets(getAssets());
        Globals.input = InputDispatcher.getInstance();
        // Input events go to the session, whose onInput forwards them to the scene manager.
        Globals.input.setListener(session);
        // Globals fields are static and can outlive an earlier activity instance, so an old tween
        // runner is cleared before it is replaced.
        if (Globals.tweens != null)
        {
            Globals.tweens.clear();
        }
        Globals.tweens = new TweenRunner();
        
        GameSettings.init(this);

        // Lets the tween engine animate Sprite objects through SpriteAccessor.
        TweenRegistry.register(Sprite.class, new SpriteAccessor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // Dims the system bars on API 14 and above; older devices skip the call.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

        //加载游戏文字组
        groups.fontGroup = new TextureGroup("Fonts");
        // Each group is registered with its list of asset paths; all groups are registered before
        // any is loaded.
        TextureManager.getInstance().registerGroup(AssetPaths.dataFiles, groups.fontGroup);
        groups.menuGroup = new TextureGroup("Menu");
        TextureManager.getInstance().registerGroup(AssetPaths.menuImages, groups.menuGroup);
        groups.panelGroup = new TextureGroup("Panel");
        TextureManager.getInstance().registerGroup(AssetPaths.panelImages, groups.panelGroup);
        groups.gameOverGroup = new TextureGroup("GameOver");
        TextureManager.getInstance().registerGroup(AssetPaths.gameOverImages, groups.gameOverGroup);
        groups.tutorialGroup = new TextureGroup("Tutorial");
        TextureManager.getInstance().registerGroup(AssetPaths.tutorialImages, groups.tutorialGroup);
        groups.selectMotoGroup = new TextureGroup("SelectMoto");
        TextureManager.getInstance().registerGroup(AssetPaths.selectMotoImages, groups.selectMotoGroup);
        groups.rankGroup = new TextureGroup("RankGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.weeklyChartImages, groups.rankGroup);
        groups.storeGroup = new TextureGroup("StroeGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.storeImages, groups.storeGroup);
        groups.fontGroup.load();
        groups.menuGroup.load();
        groups.panelGroup.load();
        groups.gameOverGroup.load();
        groups.tutorialGroup.load();
        groups.selectMotoGroup.load();
        groups.rankGroup.load();
        groups.storeGroup.load();

        // These groups live on the session rather than on groups, but follow the same
        // register-then-load order.
        session.scenesTexGroup = new TextureGroup("ScenesTexGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.sceneImages, session.scenesTexGroup);
        session.carsTexGroup = new TextureGroup("CarsTexGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.carImages, session.carsTexGroup);
        session.motosTexGroup = new TextureGroup("MotosTexGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.motoImages, session.motosTexGroup);
        session.manTexGroup = new TextureGroup("ManTexGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.manImages, session.manTexGroup);
        session.selectMotoTexGroup = new TextureGroup("SelectMotoTexGroup");
        TextureManager.getInstance().registerGroup(AssetPaths.selectMotoBackground, session.selectMotoTexGroup);
        session.scenesTexGroup.load();
        session.carsTexGroup.load();
        session.motosTexGroup.load();
        session.manTexGroup.load();
        session.selectMotoTexGroup.load();
        // Runs after the groups are loaded and Globals.assets is set, since it reads
        // Globals.assets and looks textures up by name in TextureManager.
        RacingRenderer.loadTextures();

        CoinBank.getInstance();

    }

    @Override
    public void onDestroy()
    {
    	CoinBank.getInstance();
        // Releases the CoinBank singleton before the superclass tears the activity down.
        CoinBank.release();
        super.onDestroy();
    }

    /**
     * Each registerSensors call builds a new TiltListener, so unregistering here on every pause
     * keeps one listener active at a time.
     */
    @Override
    public void onPause()
    {
        ((RacingSession) Globals.session).unregisterSensors();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // Sensors are registered after the superclass resume, mirroring onPause, which unregisters
        // before the superclass pause.
        super.onResume();
        ((RacingSession) Globals.session).registerSensors();
    }

    /**
     * Empty body: nothing is written to outState and the superclass method is not called.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
    }

    @Override
    protected void onStart()
    {
        // The ads get this activity first; once startAds has made them, reward events go to onAdEvent.
        AdsFacade.setActivity(this);
    	AdsFacade.startAds("RAMO3D");
        AdsFacade.setAdListener(this);
        super.onStart();
    }

}

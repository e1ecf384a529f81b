/*
 * Loads fonts and draws each frame of the OpenGL ES 1.0 scene. The static loadTextures, called
 * from the activity's onCreate, builds a text buffer texture, a TrueType typeface, angle-mode
 * bitmap fonts read from .fnt files, and digit fonts cut from existing textures by column. onInit
 * builds the scene graph and camera, stores them in Globals.world and switches to the cover scene.
 * onDraw clears the buffers, updates the world, renders it with a shared blending state, flushes
 * batched sprites and draws the UI on top. The surface callbacks store the GL handle in Globals
 * and refresh the world's viewport, so Globals.world must exist before they run.
 */
package com.galnelia.moto;

import android.graphics.Typeface;
import android.opengl.GLSurfaceView;

import com.racing.moto.core.GameContext;
import com.racing.moto.racingengine.GameRenderer;
import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.assets.AssetData;
import com.racing.moto.racingengine.assets.AssetLoader;
import com.racing.moto.racingengine.math.Vec3;
import com.racing.moto.racingengine.render.BlendMode;
import com.racing.moto.racingengine.render.RenderState;
import com.racing.moto.racingengine.textures.Image;
import com.racing.moto.racingengine.textures.Texture;
import com.racing.moto.racingengine.textures.TextureManager;
import com.racing.moto.racingengine.view.text.FontManager;
import com.racing.moto.racingengine.view.text.fonts.BitmapFont;
import com.racing.moto.racingengine.view.text.fonts.FontMode;
import com.racing.moto.racingengine.world.SceneGraph;
import com.racing.moto.racingengine.world.camera.Camera;
import com.racing.moto.racingengine.world.sprites.BatchRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Initialises and renders OpenGL ES 1.0 content.
 */
public final class RacingRenderer extends GameRenderer {

    /**
     * Built once in onInit with depth test and depth writes off and premultiplied-alpha blending,
     * then passed to the scene root's renderer on every onDraw.
     */
    private RenderState blending;

    /**
     * Initialise the renderer.
     *
     * @param view
     */
    public RacingRenderer(final GLSurfaceView view)
    {
        super(view);
    }

    /**
     * Registers every font with FontManager; the digit fonts only look up textures by name, so
     * those textures must already be in TextureManager when this runs.
     */
    public static void loadTextures()
    {

        // FontManager.init must run before any getInstance call below.
        FontManager.init();

        // Buffer

        String imageFilename = "fonts/textbuffer.jpg";
        Image image = new Image(imageFilename);
        int potBitmapWidth = image.getPotWidth();
        int potBitmapHeight = image.getPotHeight();

        // The texture name is the file path minus its extension: "fonts/textbuffer.jpg" becomes
        // "fonts/textbuffer".
        Texture textBuffer = new Texture(imageFilename.replace(".jpg", ""), image,
                potBitmapWidth, potBitmapHeight);

        TextureManager.getInstance().addImage(image);
        TextureManager.getInstance().addTexture(textBuffer);
        // The image and texture are registered with the manager before upload.
        textBuffer.upload();

        // Hard Coded

        FontManager.getInstance()
                .setTextBuffer(textBuffer)
                .addTypeface("arial_0",
                        Typeface.createFromAsset(Globals.assets.getAssets(), "data/arial_0.ttf"));

        // Each .fnt/.png pair below follows the same steps: parse the .fnt data into an angle-mode
        // BitmapFont, load the image, then find the font's texture by a name derived from the
        // image path.
        String dataFileName = "data/enter_sansman.fnt";
        String imgName = "data/enter_sansman.png";

        FontMode mode = FontMode.Angle;
        AssetData fontData = AssetLoader.load(dataFileName);
        // The loaded image is not kept here; the font's texture is found by name a few lines
        // below.
        AssetLoader.load(imgName);
        BitmapFont ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        // Strips the folder and extension: "data/enter_sansman.png" becomes "enter_sansman", the
        // key passed to lookup.
        String imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        dataFileName = "data/car_name.fnt";
        imgName = "data/car_name.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        dataFileName = "data/store_coin.fnt";
        imgName = "data/store_coin.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        dataFileName = "data/store_price.fnt";
        imgName = "data/store_price.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);


        dataFileName = "data/Arial_Italic.fnt";
        imgName = "data/Arial_Italic.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        dataFileName = "data/Arial_Regular.fnt";
        imgName = "data/Arial_Regular.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        dataFileName = "data/store_price.fnt";
        imgName = "data/store_price.png";

        mode = FontMode.Angle;
        fontData = AssetLoader.load(dataFileName);
        AssetLoader.load(imgName);
        ne = new BitmapFont(mode, fontData);

        ne.path = dataFileName;
        imgNameWithoutEx = imgName.replace("data/", "").replace(".png", "");
        ne.texture = TextureManager.getInstance().lookup(imgNameWithoutEx);

        FontManager.getInstance().addFont(ne);

        // Digit fonts take their texture name from the third path segment:
        // "data/number/shuzi_03".split("/") gives data, number, shuzi_03, so parts[2] is
        // "shuzi_03".
        dataFileName = "data/number/shuzi_03";
        String[] parts = dataFileName.split("/");
        imgName = parts[2];
        Texture shuzi03 = TextureManager.getInstance().getTexture(imgName);
        String chars = "0123456789";
        // columns equals the length of chars, ten for the digits 0 to 9; chars sets which glyph
        // each column holds, left to right.
        int columns = 10;
        int spacing = -5;
        ne = new BitmapFont(shuzi03, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);

        dataFileName = "data/number/shuzi_01";
        parts = dataFileName.split("/");
        imgName = parts[2];
        Texture shuzi01 = TextureManager.getInstance().getTexture(imgName);
        chars = "0123456789";
        columns = 10;
        spacing = -6;
        ne = new BitmapFont(shuzi01, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);

        dataFileName = "data/number/score_num";
        parts = dataFileName.split("/");
        imgName = parts[2];
        Texture score_num = TextureManager.getInstance().getTexture(imgName);
        chars = "0123456789";
        columns = 10;
        spacing = -6;
        ne = new BitmapFont(score_num, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);

        dataFileName = "data/number/boost_num";
        parts = dataFileName.split("/");
        imgName = parts[2];
        Texture boost_num = TextureManager.getInstance().getTexture(imgName);
        // An extra "x" glyph comes before the digits, so this strip has 11 columns instead of 10.
        chars = "x0123456789";
        columns = 11;
        spacing = -4;
        ne = new BitmapFont(boost_num, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);

        dataFileName = "data/number/chart_rank_num";
        parts = dataFileName.split("/");
        imgName = parts[2];
        Texture chart_rank_num = TextureManager.getInstance().getTexture(imgName);
        chars = "0123456789";
        columns = 10;
        spacing = -6;
        ne = new BitmapFont(chart_rank_num, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);

        dataFileName = "data/number/chart_score_num";
        parts = dataFileName.split("/");
        imgName = parts[2];
        Texture chart_score_num = TextureManager.getInstance().getTexture(imgName);
        chars = "0123456789";
        columns = 10;
        spacing = -4;
        ne = new BitmapFont(chart_score_num, chars, columns, spacing);
        ne.path = dataFileName;
        FontManager.getInstance().addFont(ne);
    }

    @Override
    public final void onInit()
    {
        // The player profile is loaded before the scene is built.
        GameContext.getInstance().profile.load();
        blending = new RenderState();

        blending.setDepthTest(false);
        blending.setDepthWrite(false);
        blending.setBlendMode(BlendMode.PremultAlpha);

        final SceneGraph scene = new SceneGraph();
        // The root renderer is given Globals.gl, so the surface callbacks must have stored the GL
        // handle before this reads it.
        scene.getRoot().getRenderer()
                .setGl(Globals.gl);
        final Camera camera = new Camera();
        camera.lookAt(new Vec3(),
                new Vec3(0, 100, 100));
        // The camera's viewport matches the renderer's current view size.
        camera.setViewport(Globals.renderer.getViewWidth(),
                Globals.renderer.getViewHeight());
        scene.getRoot().setCamera(camera);
        // Published before the scene switch, and read by onDraw and the surface callbacks.
        Globals.world = scene;

        Globals.scenes.switchTo("CoverScene", false);

    }

    @Override
    public final void onDraw(final GL10 gl)
    {
        // glClear obeys the depth and color write masks, and the blending state renders with depth
        // writes off, so both masks are re-enabled here or the clear would leave stale depth data.
        gl.glDepthMask(true);
        gl.glColorMask(true, true, true, true);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // Scene and sprite rendering draw from vertex arrays, so the client state is enabled on
        // every frame.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        //imitate update
        Globals.world.update();

        Globals.world.getRoot().getRenderer()
                .render(blending);


        // Batched sprites are flushed after the scene render so they are drawn before the UI.
        BatchRenderer.getInstance().flush();

        // The UI is drawn last, so it appears over the world.
        Globals.ui.draw(gl);
    }

    @Override
    public final void onReload()
    {
        // Rebuilds every texture TextureManager knows about.
        Globals.textures.reloadAll();
    }

    @Override
    public final void onRelease()
    {
        Globals.ui.release();
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl, final int width, final int height)
    {
        // Stored before the superclass call so code reading Globals.gl during that call sees the
        // current handle.
        Globals.gl = gl;
        super.onSurfaceChanged(gl, width, height);

        // BatchRenderer keeps its own GL reference, which must be refreshed whenever the surface
        // changes.
        BatchRenderer.getInstance().setGl(gl);
        Globals.world.getRoot().updateViewport();
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config)
    {
        Globals.gl = gl;
        super.onSurfaceCreated(gl, config);

        BatchRenderer.getInstance().setGl(gl);
        Globals.world.getRoot().updateViewport();
    }

}

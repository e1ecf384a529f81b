/*
 * Launches AppCatalog once under Robolectric with native graphics and waits until its progress bar
 * is no longer visible. It then prints each tab's title followed by its rows and renders the
 * window into target/catalog.png. It asserts nothing and does not set the catalog server property
 * itself, so it uses whatever value is already set when Servers.get() is called.
 */
package com.elvetro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.elvetro.R;
import com.elvetro.model.AppItem;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.Servers;

/**
 * The catalog's start command (README): opens AppCatalog as a host app would, against the
 * stand-in server, prints the tabs and rows that show and saves target/catalog.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogStart {
    @Test
    public void run() throws Exception {
        Servers.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCatalog.class);
        AppCatalog catalog = Robolectric.buildActivity(AppCatalog.class, intent).setup().get();
        // Unlike AppCatalogTest, the wait ends when the progress bar stops being visible rather
        // than when loadingDialog is cleared.
        Servers.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return catalog.findViewById(R.id.moreProcessProgressBar).getVisibility() != View.VISIBLE;
        });
        // Tabs and lists are paired by index, so tabs[0] prints the rows of items1, tabs[1] those
        // of items2, and so on.
        Button[] tabs = {catalog.tabButton1, catalog.tabButton2, catalog.tabButton3, catalog.tabButton4};
        List[] lists = {catalog.items1, catalog.items2, catalog.items3, catalog.items4};
        for (int i = 0; i < tabs.length; i++) {
            System.out.println("tab " + tabs[i].getText());
            for (Object item : lists[i]) {
                System.out.println("    row " + ((AppItem) item).getName());
            }
        }
        View root = catalog.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and NATIVE graphics mode lets draw
        // produce real pixels; a view of zero size would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws; the quality value 100 is ignored because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/catalog.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/catalog.png");
    }
}

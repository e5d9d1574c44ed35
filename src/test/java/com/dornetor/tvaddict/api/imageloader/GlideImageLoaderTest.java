/*
 * Checks that GlideImageLoader, on the request manager that GlideProvider returns, puts an image
 * from the StandIn server into an ImageView. The test starts a load with a placeholder and pumps
 * the main looper until a cross-fade TransitionDrawable appears. It then compares the fade's final
 * layer with the same image decoded straight from the URL. Robolectric's native graphics mode is
 * needed so the bitmaps carry real pixels.
 */
package com.dornetor.tvaddict.api.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dornetor.tvaddict.api.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

/** GlideImageLoader puts a series image served by the stand-in into an ImageView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoaderTest {

    @Test
    public void loadsTheImageFromTheImageHost() throws Exception {
        String url = StandIn.start() + "/banners/posters/81001-1.jpg";
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(GlideProvider.getGlideRequestManager(context) instanceof GlideRequestManager);

        ImageView view = new ImageView(context);
        // Glide sizes a request from its target view, so the view is given a 64×64 layout before
        // the load starts.
        view.layout(0, 0, 64, 64);
        new GlideImageLoader(context).loadPlaceholder(android.R.drawable.ic_menu_gallery, url, view);

        Bitmap shown = null;
        // Bounded polling: at most 200 rounds with a 25 ms sleep while no fade is showing, so
        // about five seconds in all. If time runs out, shown stays null and the final assertion
        // throws.
        for (int i = 0; i < 200 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable(); // the placeholder until the image cross-fades in
            if (drawable instanceof TransitionDrawable) {
                TransitionDrawable fade = (TransitionDrawable) drawable;
                // The transition's last layer is the loaded image; the earlier layer is the
                // placeholder.
                shown = ((BitmapDrawable) fade.getDrawable(fade.getNumberOfLayers() - 1)).getBitmap();
            } else {
                Thread.sleep(25);
            }
        }
        Bitmap served;
        try (InputStream in = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // Compares the served image's corner with the centre of the scaled bitmap, so it holds
        // only if the image has the same colour at both points.
        assertEquals(served.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}

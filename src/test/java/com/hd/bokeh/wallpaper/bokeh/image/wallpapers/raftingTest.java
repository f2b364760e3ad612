/*
 * Checks that launching rafting fills the gallery with one drawable cell per entry of
 * R.array.judaism, and that the large preview follows the selection. Colours are compared by the
 * centre pixel of each bitmap.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class raftingTest {

    @Before
    public void runLoadersInline() {
        // Runs each AsyncTask inline, so thumbnails and the preview load before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The view must hold a BitmapDrawable, or the cast throws.
     */
    static int colour(ImageView view) {
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
    }

    /** The preview's colour, checked against the thumbnail of the gallery's selection. */
    static int previewColour(rafting activity) {
        // Idles first, so the preview reflects the latest selection.
        shadowOf(Looper.getMainLooper()).idle();
        Gallery gallery = activity.findViewById(R.id.jake);
        int preview = colour(activity.findViewById(R.id.draper));
        assertEquals(colour((ImageView) gallery.getSelectedView()), preview);
        return preview;
    }

    @Test
    public void launchFillsGalleryAndPreviewsTheSelection() {
        rafting activity = Robolectric.buildActivity(rafting.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.jake);
        // The expected number of cells is the length of R.array.judaism.
        int thumbs = activity.getResources().getStringArray(R.array.judaism).length;
        assertEquals(thumbs, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbs; i++) {
            ImageView cell = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertNotNull(cell.getDrawable());
        }
        int first = previewColour(activity);

        // Moving the selection to 1 must change the preview's colour.
        gallery.setSelection(1);
        assertNotEquals(first, previewColour(activity));
    }
}

/*
 * Drives the gallery screen's buttons after launching rafting and selecting position 2, then
 * checks each effect where Robolectric records it. Setting a wallpaper shows up in the
 * WallpaperManager shadow, a download shows up in the public Downloads folder and in a MediaStore
 * insert, and a share shows up as a chooser intent with a file-provider URI. message() follows the
 * tap to panmoli and checks that its text is the stored "tables" string.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The four things a user does on the gallery screen, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class jobsTest {
    rafting activity;
    SharedPreferences prefs;
    File downloads;

    @Before
    public void setUp() {
        // Runs each AsyncTask inline, so file and bitmap work is finished when tap() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The public Downloads folder in Robolectric's sandboxed external storage, checked for
        // saved files.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    void launch(boolean storageGranted) {
        if (storageGranted) {
            // Granting both storage permissions before launch lets a download go ahead without a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(rafting.class).setup().get();
        prefs = activity.getSharedPreferences("gamecube", 0);
        ((Gallery) activity.findViewById(R.id.jake)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    int selectedColour() {
        // The centre pixel of the selected thumbnail, compared with the wallpaper's and the shared
        // PNG's centre pixels.
        return raftingTest.colour((ImageView) ((Gallery) activity.findViewById(R.id.jake)).getSelectedView());
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message screen that the last tap opened, launched with the intent it was given. */
    String message() {
        // Fails unless the last tap started panmoli.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(panmoli.class.getName(), next.getComponent().getClassName());
        panmoli screen = Robolectric.buildActivity(panmoli.class, next).setup().get();
        String shown = ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString();
        // Checks that panmoli shows the stored "tables" value exactly.
        assertEquals(prefs.getString("tables", null), shown);
        return shown;
    }

    byte[] resourceBytes(int pos) throws Exception {
        String name = activity.getResources().getStringArray(R.array.dana)[pos];
        // Resolves the name from R.array.dana at pos as a resource of the type stored under
        // "bankruptcy", giving the full image's raw bytes.
        int id = activity.getResources().getIdentifier(name, prefs.getString("bankruptcy", ""), activity.getPackageName());
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void setAsWallpaperSetsTheSelectionAndSaysSo() {
        launch(false);
        tap(R.id.sermon);

        // Reads the system wallpaper bitmap that the shadow recorded for the tap.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(selectedColour(), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        assertFalse(message().isEmpty());
        // After one set, both stored counters, "perfume" and "basin", are 1.
        assertEquals(1, prefs.getLong("perfume", 0));
        assertEquals(1, prefs.getLong("basin", 0));
    }

    @Test
    public void downloadCopiesTheSelectionAndRegistersIt() throws Exception {
        launch(true);
        tap(R.id.emotion);

        // Exactly one file is saved, and it matches the resource byte for byte.
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(resourceBytes(2), Files.readAllBytes(saved[0].toPath()));
        ShadowContentResolver.InsertStatement row =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertTrue(row.getContentValues().valueSet().stream()
                .anyMatch(column -> saved[0].getAbsolutePath().equals(column.getValue())));
        assertTrue(message().endsWith(saved[0].getName()));
        assertEquals(1, prefs.getLong("artists", 0));
        assertEquals(1, prefs.getLong("dramatic", 0));

        // A second download leaves the first file's bytes intact.
        tap(R.id.emotion);
        assertArrayEquals(resourceBytes(2), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void downloadAsksForStorageAndWaitsForTheAnswer() {
        launch(false);
        tap(R.id.emotion);
        // The download first asks for write-storage permission; Robolectric records the request as
        // a started ACTION_REQUEST_PERMISSIONS activity.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing is saved while the answer is pending; the exists() check covers a folder that
        // was never created.
        assertFalse(downloads.exists() && downloads.list().length > 0);

        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(downloads.exists() && downloads.list().length > 0);
        // After a denial, no file is saved and no message screen opens.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The grant is recorded on the application as well as passed in the result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, downloads.list().length);
        assertFalse(message().isEmpty());
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        launch(true);
        tap(R.id.actual);

        // Sharing starts a chooser that wraps ACTION_SEND, whose EXTRA_STREAM is the provider URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The provider gives the type from the file name's extension, so the file must end in
        // .png.
        assertEquals("image/png", activity.getContentResolver().getType(stream));

        byte[] shared;
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            shared = in.readAllBytes();
        }
        // The first regular file under the cache folder is taken as the written PNG; the shared
        // bytes must equal it.
        File written = Files.walk(activity.getCacheDir().toPath()).filter(Files::isRegularFile)
                .findFirst().get().toFile();
        assertArrayEquals(Files.readAllBytes(written.toPath()), shared);
        Bitmap png = BitmapFactory.decodeByteArray(shared, 0, shared.length);
        assertNotNull(png);
        assertEquals(selectedColour(), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }
}

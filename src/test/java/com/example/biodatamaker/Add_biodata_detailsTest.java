/*
 * Robolectric tests of the biodata editor. Each test builds Add_biodata_details through open with
 * the same extras MainActivity sends. It then drives the editor's views, dialogs and activity
 * results, and checks text, background, typeface, text size, colour, photo and the saved JPEG.
 * Some dialog work is posted to the paused main looper, so the tests call idle before reading the
 * latest dialog. Gallery answers photo picks with a file path the test chooses.
 */
package com.example.biodatamaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Add_biodata_detailsTest {

    /**
     * Runs the editor through create, start, resume and visible, so its views are laid out before
     * a test touches them.
     */
    static Add_biodata_details open(int pos, int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Add_biodata_details.class)
                .putExtra("pos", pos).putExtra("startcolor", "#FFE0B2").putExtra("endcolor", "#B3E5FC")
                .putExtra("category", category);
        return Robolectric.buildActivity(Add_biodata_details.class, intent).setup().get();
    }

    /**
     * Runs every task queued on the main looper, such as posted callbacks and dialog shows.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheCategoryTemplateOverTheGradient() {
        // With category 2 the template contains Caste and Designation lines. With pos 0 the photo
        // slot is visible.
        Add_biodata_details a = open(0, 2);
        String text = a.edit_data.getText().toString();
        assertTrue(text.startsWith("PERSONAL DETAIL"));
        assertTrue(text.contains("Caste  :") && text.contains("Designation  :"));
        GradientDrawable background = (GradientDrawable) a.mainlayout.getBackground();
        assertArrayEquals(new int[]{Color.parseColor("#FFE0B2"), Color.parseColor("#B3E5FC")}, background.getColors());
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background.getOrientation());
        assertTrue((a.headername.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, a.addimage.getVisibility());

        // Category 6 is past the six listed categories and leaves the text empty. Pos 1 hides the
        // photo slot.
        Add_biodata_details blank = open(1, 6);
        assertEquals("", blank.edit_data.getText().toString());
        assertEquals(View.GONE, blank.addimage.getVisibility());
    }

    @Test
    public void whiteBackgroundReplacesTheGradient() {
        Add_biodata_details a = open(0, 0);
        a.findViewById(R.id.whitebackgroud).performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) a.mainlayout.getBackground()).getColor());
    }

    /**
     * Measures a fixed string at size 40, so typefaces can be compared by the width they give
     * rather than by object identity.
     */
    static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Bio-data");
    }

    @Test
    public void fontListShowsEachFontAndATapSetsIt() {
        Add_biodata_details a = open(0, 0);
        a.edit.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView fontlist = dialog.findViewById(R.id.fontlist);
        // One row for each of the three fonts. Each row renders "Bio-data" in its own typeface.
        assertEquals(3, fontlist.getAdapter().getCount());
        float[] widths = new float[3];
        for (int i = 0; i < 3; i++) {
            widths[i] = width(Typeface.createFromAsset(a.getAssets(), "Fonts/" + a.fonttype.get(i)));
            TextView row = (TextView) fontlist.getChildAt(i);
            assertEquals("Bio-data", row.getText().toString());
            assertEquals(widths[i], width(row.getTypeface()), 0.01f);
        }
        // The three widths differ pairwise, so a width match identifies exactly one font.
        assertNotEquals(widths[0], widths[1], 0.01f);
        assertNotEquals(widths[1], widths[2], 0.01f);
        assertNotEquals(widths[0], widths[2], 0.01f);
        // Tapping row 2 and then row 1 checks that a later tap replaces the earlier choice.
        for (int i : new int[]{2, 1}) {
            fontlist.performItemClick(fontlist.getChildAt(i), i, 0);
            assertEquals(widths[i], width(a.edit_data.getTypeface()), 0.01f);
        }
    }

    @Test
    public void sizeBarSetsTheTextSize() {
        Add_biodata_details a = open(0, 0);
        a.edit.performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.fontsize);
        seekBar.setProgress(30);
        // The progress value is read as sp. For example, at a density and font scale of 1 this
        // gives 30 px.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, a.getResources().getDisplayMetrics());
        assertEquals(expected, a.edit_data.getTextSize(), 0.01f);
    }

    /**
     * Opens the edit dialog, taps its colour button and checks that the edit dialog has closed. It
     * then idles, so the colour picker shown afterwards becomes the latest dialog.
     */
    static AlertDialog openPicker(Add_biodata_details a) {
        a.edit.performClick();
        Dialog editDialog = ShadowDialog.getLatestDialog();
        editDialog.findViewById(R.id.colorpicker).performClick();
        assertFalse(editDialog.isShowing());
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    @Test
    public void colourPickerOpensAfterTheAdFailsAndOkAppliesTheColour() {
        Add_biodata_details a = open(0, 0);
        AlertDialog picker = openPicker(a);
        // Touch the top right corner of the saturation/brightness square: full red.
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touch coordinates are relative to the square, so x = width, y = 0 is its top right
        // corner.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, a.edit_data.getCurrentTextColor());
        assertEquals(Color.RED, a.headername.getCurrentTextColor());

        // Picks a different point at the bottom left and then cancels. Both colours stay red, so
        // Cancel applies nothing.
        picker = openPicker(a);
        square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, square.getHeight(), 0));
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.RED, a.edit_data.getCurrentTextColor());
        assertEquals(Color.RED, a.headername.getCurrentTextColor());
    }

    /** Plays the gallery: answers the DATA column of any picked URI with the file in picked. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test sets it before
         * delivering the pick result.
         */
        static String picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row holding picked, whatever the URI or projection, so every picked id
            // reads the same file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void pickedPhotoReplacesThePlaceholderAndACancelKeepsIt() throws Exception {
        Add_biodata_details a = open(0, 0);
        ShadowActivity shadow = shadowOf(a);
        // Kept for an identity check after the cancelled pick.
        Drawable placeholder = a.addimage.getBackground();
        a.addimage.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A cancel with no data must leave the same placeholder drawable in place.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(placeholder, a.addimage.getBackground());

        File photo = new File(a.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.picked = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // After a pick the placeholder background is cleared and the photo is shown as the image
        // drawable.
        assertNull(a.addimage.getBackground());
        Bitmap shown = ((BitmapDrawable) a.addimage.getDrawable()).getBitmap();
        // The small 40x60 image is shown at full size.
        assertEquals(40, shown.getWidth());
        assertEquals(60, shown.getHeight());

        // A camera-sized photo is decoded reduced, yet still covers the 96x120 slot.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        shown = ((BitmapDrawable) a.addimage.getDrawable()).getBitmap();
        // 1000x1500 divided by 8 gives 125 and 187 (1500/8 = 187.5, truncated). Both are at least
        // 96x120, while dividing by 16 would give 62x93, which is too small.
        assertEquals(125, shown.getWidth());
        assertEquals(187, shown.getHeight());
    }

    @Test
    public void saveWritesThePageWithoutItsFooterAsAJpeg() {
        Add_biodata_details a = open(0, 0);
        // Gives the page some text before it is captured.
        a.edit_data.setText("Name  : Asha");
        // The layout size is read before saving, so view positions can be scaled into the saved
        // image's pixels.
        int width = a.mainlayout.getWidth(), height = a.mainlayout.getHeight();
        View edit = a.edit;
        a.save.performClick();
        // Exactly one file is expected in the Biodata folder under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Biodata").listFiles();
        assertEquals(1, saved.length);
        // The name is a run of digits followed by "Image.jpg".
        assertTrue(saved[0].getName().matches("\\d+Image\\.jpg"));
        Bitmap page = BitmapFactory.decodeFile(saved[0].getPath());
        // The page is saved at 950x1380, whatever the size of the layout.
        assertEquals(950, page.getWidth());
        assertEquals(1380, page.getHeight());
        // The left edge shows the gradient's start colour; where the footer's edit button was, no blue.
        int left = page.getPixel(1, 690);
        assertEquals(0xFF, Color.red(left), 8);
        assertEquals(0xE0, Color.green(left), 8);
        // Scales the centre of the edit button from layout pixels to page pixels. For example, x
        // is scaled as x*950/width, and y is the footer top plus half the button height, scaled by
        // 1380/height.
        int underEdit = page.getPixel((edit.getLeft() + edit.getWidth() / 2) * 950 / width,
                (a.footer.getTop() + edit.getHeight() / 2) * 1380 / height);
        assertTrue(Color.red(underEdit) > 0xB0);
        assertEquals("your Image Save In Biodata Folder ", ShadowToast.getTextOfLatestToast());
        // The footer is shown again once the save is done.
        assertEquals(View.VISIBLE, a.footer.getVisibility());
    }

    @Test
    public void backWithNoAdClosesTheEditor() {
        Add_biodata_details a = open(0, 0);
        a.onBackPressed();
        // Lets posted work run before checking that the activity is finishing.
        idle();
        assertTrue(a.isFinishing());
    }
}

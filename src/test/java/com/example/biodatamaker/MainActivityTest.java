/*
 * Launches MainActivity and checks its list of six categories. It then taps row 3 and the second
 * design, and builds the editor from the intent that was started. The extras the launcher sends
 * and the ones the editor reads are tested together.
 */
package com.example.biodatamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCategoriesAndARowOpensTheChosenDesignOnIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is the content view, so it is the first child of android.R.id.content.
        ListView biolist = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(biolist.getAdapter() instanceof BioAdater);
        assertEquals(6, biolist.getAdapter().getCount());
        // getChildAt works because setup laid out the visible rows. Row 3 is the Job category.
        assertEquals("Biodata with Job", ((TextView) biolist.getChildAt(3)).getText().toString());

        biolist.performItemClick(biolist.getChildAt(3), 3, 0);
        ListView designs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, designs.getAdapter().getCount());
        assertEquals("With photo", designs.getAdapter().getItem(0));
        assertEquals("Without photo", designs.getAdapter().getItem(1));
        // Position 1, "Without photo", should send pos 1 along with category 3.
        designs.performItemClick(designs.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Add_biodata_details.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("category", -1));
        assertEquals(1, intent.getIntExtra("pos", -1));
        // The editor is built from the exact intent the launcher started.
        Add_biodata_details editor = Robolectric.buildActivity(Add_biodata_details.class, intent).setup().get();
        // The template for category 3 starts with the header, its underline and a bare "Name:"
        // line.
        assertTrue(editor.edit_data.getText().toString().startsWith("PERSONAL DETAIL\n_______________\nName:\n"));
        assertEquals(View.GONE, editor.addimage.getVisibility());
    }
}

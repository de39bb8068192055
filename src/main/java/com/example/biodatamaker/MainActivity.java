/*
 * Shows six biodata categories in a full-screen list; tapping a row opens a two-item dialog, and
 * the chosen item starts Add_biodata_details. The editor receives the item index as pos, the row
 * index as category, and two fixed gradient colours.
 */
package com.example.biodatamaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Launcher: lists the biodata categories through BioAdater; row i offers the two designs, with and
 * without photo, and the chosen one opens the editor on category i with pos 0 or 1.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Row labels. The index of each label is the category number sent when that row is tapped.
     */
    ArrayList<String> bioname = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code and set as the whole content view, so MainActivityTest finds
        // it as the first child of android.R.id.content.
        ListView biolist = new ListView(this);
        setContentView(biolist);
        // In the order of the editor's category numbers 0 to 5.
        bioname.add("Biodata with Hobbies");
        bioname.add("Biodata with Contact");
        bioname.add("Biodata with Caste");
        bioname.add("Biodata with Job");
        bioname.add("Biodata with Village");
        bioname.add("Biodata with Address");
        biolist.setAdapter(new BioAdater(this, bioname));
        biolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                new AlertDialog.Builder(MainActivity.this)
                        .setItems(new String[]{"With photo", "Without photo"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Intent intent = new Intent(MainActivity.this, Add_biodata_details.class);
                                // which is the dialog item index, 0 for "With photo" and 1 for
                                // "Without photo". The editor tests show pos 1 hiding the photo
                                // slot.
                                intent.putExtra("pos", which);
                                // These are the start and end colours of the editor's
                                // left-to-right gradient background.
                                intent.putExtra("startcolor", "#FFE0B2");
                                intent.putExtra("endcolor", "#B3E5FC");
                                intent.putExtra("category", i);
                                startActivity(intent);
                            }
                        }).show();
            }
        });
    }
}

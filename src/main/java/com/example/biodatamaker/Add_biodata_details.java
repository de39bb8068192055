/*
 * Lets the user fill in a biodata text template over a two-colour gradient, style the text, add a
 * photo and save the whole layout as a JPEG. onCreate reads the launch extras, builds the gradient
 * background and an edit dialog, and prefills the editor with the template for the chosen
 * category. The dialog's colour button closes the dialog and starts an interstitial ad through
 * setAdMobInterstitialAds1; when that ad closes or fails to load, opencolorpicker runs and
 * recolours the text and header. Save renders mainlayout with getBitmapFromView and writes the
 * image to a Biodata folder in external storage. A photo picked from the gallery comes back
 * through onActivityResult into the addimage slot.
 */
package com.example.biodatamaker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Add_biodata_details extends AppCompatActivity {
     EditText edit_data;
    TextView  headername;
     ImageView edit,save,addimage;
     LinearLayout footer;
     RelativeLayout mainlayout;
     Button nobackgroud;
     AlertDialog alertDialog;
     /**
      * Request code passed to startActivityForResult when the gallery picker is opened.
      */
     private static int RESULT_LOAD_IMAGE=1;
     /**
      * Colour strings from the launch extras for the left and right ends of the background
      * gradient; Color.parseColor throws IllegalArgumentException on a string it cannot read.
      */
     String stcolor,encolor;
     /**
      * mdefaultcolor is the current text colour, which starts black, seeds the picker and is
      * replaced on OK. pos equal to 1 hides the photo slot. category picks one of the six
      * templates, 0 to 5.
      */
     int mdefaultcolor,pos,category;
     AdView mAdView;
    StringBuilder details = new StringBuilder();
    /**
     * fontname and fonttype are parallel lists: row i of the font list shows fontname.get(i) and
     * applies fonttype.get(i), so both must keep the same length and order.
     */
    ArrayList<String> fontname = new ArrayList<>();
    ArrayList<String> fonttype = new ArrayList<>();
   /**
    * Gradient stops: index 0 is the start colour and index 1 is the end colour.
    */
   int colors[] = new int[2];
   /**
    * interstitial serves the colour-picker flow and mInterstitialAd serves the back press; each is
    * rebuilt on every use.
    */
   InterstitialAd interstitial,mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_biodata_details);
        edit_data=findViewById(R.id.edit_data);
        headername=findViewById(R.id.headername);
        edit=findViewById(R.id.edit);
        save=findViewById(R.id.save);
        footer=findViewById(R.id.footer);
        mainlayout=findViewById(R.id.mainlayout);
        addimage=findViewById(R.id.addimage);
        nobackgroud=findViewById(R.id.whitebackgroud);
        // Swaps the gradient for plain white, so images saved afterwards have a white background.
        nobackgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainlayout.setBackgroundColor(Color.WHITE);
            }
        });
        mdefaultcolor = ContextCompat.getColor(Add_biodata_details.this, R.color.black);
        // getInt returns 0 for an absent key, so an intent without "category" gets template 0 and
        // one without "pos" keeps the photo slot.
        Bundle bundle=getIntent().getExtras();
        pos=bundle.getInt("pos");
        stcolor=bundle.getString("startcolor");
        encolor=bundle.getString("endcolor");
        category=bundle.getInt("category");
        if (pos==1){
            addimage.setVisibility(View.GONE);
        }
        fontname.add("Bio-data");
        fontname.add("Bio-data");
        fontname.add("Bio-data");
        fonttype.add("agg.ttf");
        fonttype.add("alger.ttf");
        fonttype.add("ariblk.ttf");
       colors[0] = Color.parseColor(stcolor);
        colors[1] = Color.parseColor(encolor);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        // LEFT_RIGHT blends colors[0] at the left edge into colors[1] at the right edge.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

        mainlayout.setBackgroundDrawable(gradientDrawable);
        // The dialog view is inflated once with the content root for layout params but is not
        // attached (false); the same view and its listeners are reused each time the dialog opens.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.edit_dialog, viewGroup, false);
        ListView fontlist=dialogView.findViewById(R.id.fontlist);
        Button colorpicker=dialogView.findViewById(R.id.colorpicker);
        SeekBar seekBar=dialogView.findViewById(R.id.fontsize);
        fontlist.setAdapter(new FontAdapter(this,fontname,fonttype));
        // Draws a black 10px border with 12px rounded corners around the font list.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(10 , ContextCompat.getColor(Add_biodata_details.this, R.color.black));
        gd.setCornerRadius(12);
        fontlist.setBackgroundDrawable(gd);
        colorpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so the ad, and then the picker, appear on their
                // own.
                alertDialog.dismiss();
                setAdMobInterstitialAds1();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is used directly as the size in sp, so progress 18 gives 18sp
                // text and progress 0 gives size 0.
                edit_data.setTextSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        fontlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Loads the tapped font from the assets Fonts folder on every tap; for example,
                // row 1 loads "Fonts/alger.ttf".
                Typeface type = Typeface.createFromAsset(getAssets(),"Fonts/" + fonttype.get(i));
                edit_data.setTypeface(type);
            }
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Add_biodata_details.this);
        alertDialogBuilder.setView(dialogView);
        // Built once so the edit button reopens the same dialog, keeping the seek bar and list
        // state.
        alertDialog = alertDialogBuilder.create();
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.show();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cursor and footer are hidden so they do not appear in the captured image.
                // The footer is shown again after both a successful write and an IOException.
                edit_data.setCursorVisible(false);
                footer.setVisibility(View.GONE);
                // The capture is taken at the layout's on-screen pixel size and then stretched to
                // a fixed 950×1380, whatever the layout's aspect ratio.
                Bitmap testBitmap = Bitmap.createScaledBitmap(getBitmapFromView(mainlayout), 950,
                        1380, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Compressed at JPEG quality 100 into memory, and the bytes are written to the
                // file afterwards.
                testBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // mkdir creates only this last folder level, and its result is not checked.
                File myDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Biodata");
                if (!myDir.exists()) {
                    myDir.mkdir();
                }
                // The current time in milliseconds prefixes the name, so each save creates a new
                // file.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Biodata", System.currentTimeMillis() + "Image.jpg");
                try {
                    file.createNewFile();
                    // try-with-resources closes the stream even when write throws.
                    try (FileOutputStream fo = new FileOutputStream(file)) {
                        fo.write(bytes.toByteArray());
                    }
                    Toast.makeText(getApplicationContext(), "your Image Save In Biodata Folder ", Toast.LENGTH_LONG).show();
                    footer.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "vdhvd", Toast.LENGTH_SHORT).show();
                    footer.setVisibility(View.VISIBLE);
                }

            }
        });

addimage.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Opens the gallery picker; the chosen image arrives in onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }
});

        // ORs the underline flag into the existing paint flags, keeping the flags already set.
        headername.setPaintFlags(headername.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Prefill the editor with the template of the chosen biodata category
        if (category==0){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name  :");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Blood Group  :"+ "\n"+"Hobbies  :");
            details.append("\n"+"\n"+"EDUCATIONAL QUALIFICATION "+"\n"+"________________________"+
                    "\n"+"Education  :");
            details.append("\n"+"Occupation  :"+"\n"+"Salary  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"MATERNAL DETAIL"+"\n"+"_________________");
            details.append("\n"+"Name  :");
        }else if (category==1){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name  :");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Email  :"+"\n"+"Contact  :");
            details.append("\n"+"Education  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"MATERNAL DETAIL"+"\n"+"_________________");
            details.append("\n"+"Name  :");
            details.append("\n\n"+"OTHER DETAIL"+"\n"+"______________");
            details.append("\n"+"Land  :"+"\n"+"Address  :");
        }else if (category==2){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name  :");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Caste  :"+"\n"+"Blood Group  :");
            details.append("\n\n"+"EDUCATIONAL QUALIFICATION "+"\n"+"________________________"+
                    "\n"+"Education  :");
            details.append("\n"+"Job  :"+"\n"+"Designation  :"+"\n"+"Salary  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"MATERNAL DETAIL"+"\n"+"_________________");
            details.append("\n"+"Name  :");
        }else if (category==3){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name:");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Blood Group  :");
            details.append("\n\n"+"EDUCATIONAL QUALIFICATION "+"\n"+"________________________"+
                    "\n"+"Education  :");
            details.append("\n"+"Job  :"+"\n"+"Salary  :"+"\n"+"Address  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"MATERNAL DETAIL"+"\n"+"_________________");
            details.append("\n"+"Name  :");
        }else if (category==4){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name  :");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Blood Group  :");
            details.append("\n\n"+"EDUCATIONAL QUALIFICATION "+"\n"+"________________________"+
                    "\n"+"Education  :");
            details.append("\n"+"Occupation  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"OTHER DETAIL"+"\n"+"_________________");
            details.append("\n"+"Village :"+"\n"+"Land  :");
        }else if (category==5){
            details.append("PERSONAL DETAIL"+"\n"+"_______________"+"\n"+"Name  :");
            details.append("\n"+"Birth Date  :"+"\n"+"Height  :"+"\n"+"Weight  :");
            details.append("\n"+"Blood Group  :");
            details.append("\n\n"+"EDUCATIONAL QUALIFICATION "+"\n"+"________________________"+
                    "\n"+"Education  :");
            details.append("\n"+"Occupation  :");
            details.append("\n\n"+"FAMILY DETAIL"+"\n"+"____________");
            details.append("\n"+"Father Name  :"+"\n"+"Mother Name  :");
            details.append("\n"+"Brother Name  :"+"\n"+"Sister Name  :");
            details.append("\n\n"+"ADDRESS"+"\n"+"______");
            details.append("\n"+"Village  :"+"\n"+"District  :");
            details.append("\n"+"Taluka  :");
        }
        // Any category outside 0 to 5 leaves details empty, so the editor starts blank.
        edit_data.setText(details.toString());
    }

    /**
     * Needs a laid-out view, because createBitmap throws IllegalArgumentException when the width
     * or height is 0. The background is painted first and then view.draw paints the view's own
     * content on top.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Seeds the picker with the last chosen colour. OK stores the colour and applies it to both
     * the editor and the header, so the next opening starts from it; cancel changes nothing.
     */
    public void opencolorpicker() {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, mdefaultcolor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        mdefaultcolor = color;
                        edit_data.setTextColor(mdefaultcolor);
                        headername.setTextColor(mdefaultcolor);
                    }
                });
        colorPicker.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the photo slot as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Padding and the placeholder background are cleared so the photo fills the slot.
        addimage.setPadding(0,0,0,0);
        addimage.setBackground(null);
        Uri selectedImage = data.getData();
        // The image file path is read from the MediaStore DATA column and the file is decoded from
        // disk reduced by the largest power of two that still covers the photo slot.
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor=getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        // First pass reads only the image size without allocating pixels, which the sample-size
        // loop needs.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving it again still covers the slot's layout-param
        // width and height. For a 4000×3000 photo and a 300×300 slot, 2, 4 and 8 pass (500×375
        // still covers it) and 16 fails (250<300), giving 8.
        while (options.outWidth / (options.inSampleSize * 2) >= addimage.getLayoutParams().width
                && options.outHeight / (options.inSampleSize * 2) >= addimage.getLayoutParams().height) {
            options.inSampleSize *= 2;
        }
        // Second pass decodes real pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        Bitmap bitmap=BitmapFactory.decodeFile(picturePath, options);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(bitmap);
        addimage.setImageDrawable(bitmapDrawable);

    }
    /**
     * Builds and loads a fresh interstitial on each call and shows it as soon as it loads.
     * opencolorpicker runs after the ad closes or when loading fails, so the picker appears either
     * way.
     */
    public  void setAdMobInterstitialAds1() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
            @Override
            public void onAdClosed() {
                opencolorpicker();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                opencolorpicker();
            }
        });
    }
    @Override
    public void onBackPressed() {

        // A new ad is requested on every back press. If it is already loaded it is shown and the
        // activity finishes when it closes; otherwise default back handling runs, and a later load
        // calls showInterstitial.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Add_biodata_details.this.finish();
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Shows the back-press ad only once it reports loaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}

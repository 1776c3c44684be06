/*
 * Activity that shows one entry, chosen by the title and pos extras of the starting Intent, and
 * lets the user mark it as a favourite. onCreate builds the screen in code inside the lin layout:
 * a spacer, the icon, the description, an ingredients header and text, a preparation header and an
 * HTML page, each taken from assets by pos. Favourite state lives in the Izbrannoe preferences
 * under the title. loadIz reads it, the star menu item changes it through saveIz and delIz, and
 * Izbrannoe scans the same store to build its list.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class Opisanie extends AdmobReklama {

    /**
     * Last drawable loaded by load_drw, kept between calls.
     */
    Drawable d;

    String title;
    int pos;

    /**
     * Set when the star is toggled; the toggle itself decides from the stored state through
     * loadIz.
     */
    boolean iz = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.opisanie);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.title_background_color)));

        // getExtras returns null for an Intent without extras, so the starting Intent must supply
        // both, and pos then selects every asset below.
        title = getIntent().getExtras().getString("paramName1");
        pos = getIntent().getExtras().getInt("pos");

        // Runs after setContentView so the banner can attach to mainLayout.
        run_reklama(true);
        setTitle(title);




        LinearLayout linLayout = findViewById(R.id.lin);



        // описание
        // создаем LayoutParams для текстовых полей
        final LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


        // pos picks the file: for pos 4 this reads opisanie/opis4.txt, and the next load reads
        // ing/ing4.txt.
        String opisText = load("opisanie/opis"+pos+".txt");


        String ing = load("ing/ing"+pos+".txt");


        final String[] iconName;

        // Indexed with pos below, so pos must be a valid index into iconName.
        iconName = getResources().getStringArray(R.array.iconName);

        TextView probel = new TextView(this);
        probel.setText(" ");
        probel.setTextColor(getResources().getColor(R.color.black));
        probel.setBackgroundColor(getResources().getColor(R.color.fon));
        probel.setTypeface(null, Typeface.BOLD);
        probel.setTextSize(getResources().getDimension(R.dimen.rg));
        probel.setPadding(30,0,0,0);
        probel.setLayoutParams(lpView);
        linLayout.addView(probel);

        //image
        ImageView image = new ImageView(this);



        // Picasso loads the asset icon asynchronously and fills the view when it is ready.
        Picasso.with(this).load("file:///android_asset/icon/" + iconName[pos]).into(image);
        image.setPadding(0,0,0,20);
        image.setLayoutParams(lpImage);
        // Given in pixels, not dp, so the same height looks smaller on denser screens.
        image.setMinimumHeight(320);
        linLayout.addView(image);


        // текст описание

        TextView opis = new TextView(this);
        opis.setText(opisText);
        opis.setTextColor(getResources().getColor(R.color.black));
        opis.setTypeface(null, Typeface.BOLD);
        opis.setTextSize(getResources().getDimension(R.dimen.rg));
        opis.setPadding(30,0,0,0);
        opis.setLayoutParams(lpView);
        linLayout.addView(opis);



        //////////////// ингредиенты /////////////////////////

        TextView ingTitle = new TextView(this);
        ingTitle.setText("Ингредиенты");
        ingTitle.setGravity(Gravity.CENTER);
        ingTitle.setTextColor(getResources().getColor(R.color.black));
        ingTitle.setBackgroundColor(getResources().getColor(R.color.border));
        ingTitle.setTypeface(null, Typeface.BOLD);
        ingTitle.setTextSize(getResources().getDimension(R.dimen.rg));
        ingTitle.setPadding(30,0,0,0);

        ingTitle.setLayoutParams(lpView);
        linLayout.addView(ingTitle);

        TextView ingrid = new TextView(this);
        ingrid.setText(ing);
        ingrid.setTextColor(getResources().getColor(R.color.black));
        ingrid.setTypeface(null, Typeface.BOLD);
        ingrid.setTextSize(getResources().getDimension(R.dimen.rg));
        ingrid.setPadding(30,0,0,0);

        ingrid.setLayoutParams(lpView);
        linLayout.addView(ingrid);


        ////////////приготовление
        TextView prig = new TextView(this);
        prig.setText("Приготовление");
        prig.setTextColor(getResources().getColor(R.color.black));
        prig.setBackgroundColor(getResources().getColor(R.color.border));
        prig.setGravity(Gravity.CENTER);
        prig.setTypeface(null, Typeface.BOLD);
        prig.setTextSize(getResources().getDimension(R.dimen.rg));

        prig.setLayoutParams(lpView);

        linLayout.addView(prig);


        //WebView
        WebView wv = new WebView(this);
        // Uses the same pos numbering as the text assets, so pos 4 loads html/ht4.html.
        wv.loadUrl("file:///android_asset/html/ht"+pos+".html");


        // The web view takes neither focus nor clicks.
        wv.setFocusable(false);
        wv.setClickable(false);
        wv.setLayoutParams(lpView);
        linLayout.addView(wv);


    }

    /**
     * Reads a whole asset into one buffer sized by available(), then decodes it with the platform
     * default charset.
     */
    public String load(String fileName)
    {

        byte[] buffer = null;
        InputStream is;
        try {

            is = getAssets().open(fileName);

            int size = is.available();

            buffer = new byte[size];

            is.read(buffer);

            is.close();


        } catch (IOException e) {
            e.printStackTrace();
        }

        return new String(buffer);
    }


    /**
     * Opens folder plus fileName as an asset path, so folder needs its trailing slash. On
     * IOException it returns whatever d held before, which is null if nothing has loaded yet.
     */
    public Drawable load_drw(String fileName,String folder) {

        try {
            d = Drawable.createFromStream(getAssets().open(folder + fileName), null);
        } catch (IOException e) {

        }
        return d;
    }
    /**
     * True for any stored value other than нету; a missing key also defaults to нету, so it reads
     * false.
     */
    boolean loadIz() {
        boolean res = false;
        SharedPreferences sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
        String text = sPref.getString(title, "нету");
        if(text.equals("нету") == false) res = true;

        return res;
    }

    void saveIz() {
        SharedPreferences sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // Stores pos as text; readers only compare the value against нету and never parse it.
        ed.putString(title, pos + "");
        ed.commit();
    }

    void delIz() {
        SharedPreferences sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // Writes нету instead of removing the key, and both loadIz and Izbrannoe.load treat that
        // as not a favourite.
        ed.putString(title, "нету");
        ed.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.opis, menu);
        // Takes the second item of the opis menu, so that menu needs at least two items; its icon
        // shows the stored favourite state.
        MenuItem menuItem = menu.getItem(1);
        if(loadIz()) {
            menuItem.setIcon(android.R.drawable.btn_star_big_on);
        }
        else menuItem.setIcon(android.R.drawable.btn_star_big_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();

        }

        if(item.getItemId() == R.id.star){

            // Decides from the stored preferences rather than the icon, so each tap flips whatever
            // is saved under the title.
            if(loadIz() == false) {
                item.setIcon(android.R.drawable.btn_star_big_on);
                iz = true;
                saveIz();
            }
            else {
                item.setIcon(android.R.drawable.btn_star_big_off);
                iz = false;
                delIz();
            }

        }

        // Each id is checked separately, and the method returns false in every case.
        if(item.getItemId() == R.id.izbr){

            Intent intent = new Intent(this, Izbrannoe.class);
            startActivity(intent);

        }

        return false;
    }


}

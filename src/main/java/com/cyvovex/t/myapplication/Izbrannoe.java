/*
 * Activity that lists the favourites, meaning the entries of the title array whose key in the
 * Izbrannoe preferences holds any value other than нету. onStart rebuilds the parallel arrays
 * nazvanie, imageUrls and positions and binds them to the list, so changes saved in Opisanie show
 * on return. A tapped row opens Opisanie with its title and its index in the full array.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Vector;

public class Izbrannoe extends AdmobReklama {

    String[] nazvanie ;

    /**
     * Matching iconName entries, at the same indexes as nazvanie.
     */
    String[] imageUrls;

    // index of each favourite in the full title array
    int[] positions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.izbrannoe);
        // Called after setContentView so the banner can find mainLayout.
        run_reklama(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.title_background_color)));
        getSupportActionBar().setTitle("Избранное");




    }

    @Override
    public void onStart() {

        // Reloads on every start rather than once in onCreate, so the list matches what the
        // details screen last saved.
        load();
        ListView listView = findViewById(R.id.listView);
        BaseAdapter adapter = new BaseAdapter(this, nazvanie, imageUrls);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openOpisanie(position);
            }
        });
        super.onStart();
    }

    public void load(){
        String[] name = getResources().getStringArray(R.array.title);
        String[] imageUrlsAll = getResources().getStringArray(R.array.iconName);
        Vector<String> vectorName = new Vector<String>();
        Vector<String> vectorJpg = new Vector<String>();
        Vector<Integer> vectorPos = new Vector<Integer>();

        // Both arrays are read with the same index, so iconName must have at least as many entries
        // as title.
        for(int i=0;i<name.length;i++){
            SharedPreferences sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
            // A missing key and a key reset to нету both read as нету, so both are left out.
            String text = sPref.getString(name[i], "нету");
            if(text.equals("нету") == false) {
                vectorName.addElement(name[i]);
                vectorJpg.addElement(imageUrlsAll[i]);
                vectorPos.addElement(i);
            }

        }

        nazvanie = new String[vectorName.size()];
        imageUrls = new String[vectorName.size()];
        positions = new int[vectorName.size()];
        // Copies into plain arrays. For example, favourites at indexes 0 and 3 give positions {0,
        // 3}, and tapping row 1 sends pos 3.
        for(int i=0;i<vectorName.size();i++){
            nazvanie[i] = vectorName.elementAt(i);
            imageUrls[i] = vectorJpg.elementAt(i);
            positions[i] = vectorPos.elementAt(i);
        }
    }

    public void openOpisanie(int pos) {
        Intent intent = new Intent(this, Opisanie.class);
        intent.putExtra("paramName1", nazvanie[pos]);
        intent.putExtra("pos", positions[pos]);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button finishes the activity; the method returns false for every item.
        if(item.getItemId()==android.R.id.home){
            finish();
        }

        return false;
    }
}

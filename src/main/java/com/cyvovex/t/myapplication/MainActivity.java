/*
 * Reads the title and icon-name arrays from resources and shows them through BaseAdapter. A tap
 * starts Opisanie with the tapped title under "paramName1" and its index under "pos".
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher screen: every title with its icon. Back asks before it closes the app.
 */
public class MainActivity extends AdmobReklama {

    String[] nazvanie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.izbrannoe);
        run_reklama(true);

        // Kept in a field because the click listener reads the title by position.
        nazvanie = getResources().getStringArray(R.array.title);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter(this, nazvanie, getResources().getStringArray(R.array.iconName)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Opisanie.class);
                intent.putExtra("paramName1", nazvanie[position]);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens managed dialog 2 in place of the default Back, so the activity stays open until
        // that dialog acts.
        showDialog(2);
    }
}

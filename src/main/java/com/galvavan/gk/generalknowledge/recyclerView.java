/*
 * Shows the item list of the category chosen last, in a vertical RecyclerView. onCreate reads
 * CurrentCategory.CATEGORY, which must be set before this activity starts. It passes that value to
 * loadItems, which parses the category's asset, and then picks the adapter from the same value.
 */
package com.galvavan.gk.generalknowledge;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.gk.generalknowledge.Adapter.DialogAdapter;
import com.galvavan.gk.generalknowledge.Adapter.PhysicsAdapter;
import com.galvavan.gk.generalknowledge.Adapter.buttonAdapter;
import com.galvavan.gk.generalknowledge.Enums.Categories;
import com.galvavan.gk.generalknowledge.Enums.CurrentCategory;
import com.galvavan.gk.generalknowledge.Model.itemData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Lists the items of CurrentCategory.CATEGORY, numbered from 1. They come from the asset named
 * after the category, one item a line: name|abbrevation|extra|description.
 */
public class recyclerView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        // A null CATEGORY fails here, in category.name(), before the switch is reached.
        ArrayList<itemData> items = loadItems(CurrentCategory.CATEGORY);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        switch (CurrentCategory.CATEGORY) {
            case PhysicsSpace:
            case PhysicsMechanics:
            case PhysicsThemal:
            case PhysicsWaves:
            case PhysicsModern:
                list.setAdapter(new PhysicsAdapter(this, items));
                break;
            case Vitamins:
            case Minrals:
                list.setAdapter(new buttonAdapter(this, items));
                break;
            // Every category not named above, such as Medical or Phobias, gets DialogAdapter.
            default:
                list.setAdapter(new DialogAdapter(this, items));
        }
    }

    private ArrayList<itemData> loadItems(Categories category) {
        ArrayList<itemData> items = new ArrayList<>();
        // A missing asset makes open throw IOException, which is rethrown below as
        // IllegalStateException naming the category.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open(category.name() + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty fields: "A|B||" gives four fields, the last
                // two empty, where a plain split would give two and fields[2] would throw. Fields
                // past the fourth are ignored.
                String[] fields = line.split("\\|", -1);
                // Each number comes from the list size before the add, so the first line gets 1
                // and the sixth gets 6.
                items.add(new itemData(items.size() + 1, fields[0], fields[1], fields[2], fields[3]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("No list for " + category, e);
        }
        return items;
    }
}

// Stand-in for Google's oss-licenses OssLicensesMenuActivity (not served here). It lists the
// libraries named in the app's raw resource "third_party_licenses" (one "name<TAB>licence" per
// line); tapping one shows its licence.
package com.google.android.gms.oss.licenses;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        final List<String> names = new ArrayList<>();
        final List<String> licences = new ArrayList<>();
        readLicences(names, licences);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Shows the licence text in a dialog; the library opens a separate licence activity
        // instead.
        list.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(this)
                        .setTitle(names.get(position))
                        .setMessage(licences.get(position))
                        .setPositiveButton(android.R.string.ok, null)
                        .show());
        setContentView(list);
    }

    /**
     * Reads a single raw resource of tab-separated lines, unlike the library's activity, which
     * pairs the third_party_licenses text with a third_party_license_metadata index of offsets.
     */
    private void readLicences(List<String> names, List<String> licences) {
        int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (id == 0) return;
        try (InputStream in = getResources().openRawResource(id);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) continue;
                names.add(line.substring(0, tab));
                licences.add(line.substring(tab + 1).replace("\\n", "\n"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable licence list", e);
        }
    }
}

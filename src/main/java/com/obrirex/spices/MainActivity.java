/*
 * Builds the spice list from four parallel resource arrays and shows it in a RecyclerView through
 * SpicesAdapter. Each edit of the search field is sent to the adapter's filter.
 */
package com.obrirex.spices;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Kept in a field so the search listener and the tests reach the same adapter.
	 */
	SpicesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Resources res = getResources();
		String[] names = res.getStringArray(R.array.spice_names);
		String[] briefs = res.getStringArray(R.array.spice_briefs);
		String[] files = res.getStringArray(R.array.spice_files);
		int[] herbs = res.getIntArray(R.array.spice_herbs);
		List<SpiceItem> items = new ArrayList<>();
		// The loop runs to names.length and indexes the other three arrays with the same i, so
		// each array needs at least as many entries as names.
		for (int i = 0; i < names.length; i++) {
			// The file name is looked up as a drawable in this package, and getIdentifier returns
			// 0 when none exists. A herbs value of exactly 1 marks a herb.
			items.add(new SpiceItem(names[i], briefs[i], files[i],
					res.getIdentifier(files[i], "drawable", getPackageName()), i, herbs[i] == 1));
		}

		adapter = new SpicesAdapter(this, items, false);
		RecyclerView list = findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);

		((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The whole current text is filtered on every change, not just the changed part.
				adapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}

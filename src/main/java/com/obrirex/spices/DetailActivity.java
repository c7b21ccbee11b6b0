/*
 * Shows one spice on its own screen, passing the item's name, brief and image resource id from
 * launch to onCreate through Intent extras.
 */
package com.obrirex.spices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailActivity extends Activity {

	public static void launch(Activity activity, SpiceItem item) {
		activity.startActivity(new Intent(activity, DetailActivity.class)
				.putExtra("name", item.getName())
				.putExtra("brief", item.getBrief())
				.putExtra("image", item.getImage_id()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// The extra keys read here must match those written in launch; a missing image extra falls
		// back to resource id 0.
		Intent intent = getIntent();
		((ImageView) findViewById(R.id.image)).setImageResource(intent.getIntExtra("image", 0));
		((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("name"));
		((TextView) findViewById(R.id.brief)).setText(intent.getStringExtra("brief"));
	}
}

/*
 * Inflates a single mission row and fills its three text views once, from the given MissionData:
 * the title in yellow, and the description and status in white, each prefixed with " -".
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.object.MissionData;

import vn.dommedia.gamebaiviet.R;

public class MissionInfoView extends LinearLayout {

	public TextView nameText, descriptionText, statusText;

	public MissionInfoView(Context context, MissionData m) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_mission, this, true);

		nameText = (TextView) this.findViewById(R.id.name);
		nameText.setTextColor(Color.YELLOW);
		// A null MissionData throws here. Nothing below runs in that case.
		nameText.setText(m.title);

		descriptionText = (TextView) this.findViewById(R.id.description);
		descriptionText.setTextColor(Color.WHITE);
		// String concatenation turns a null description into " -null" instead of throwing.
		descriptionText.setText(" -" + m.description);

		statusText = (TextView) this.findViewById(R.id.status);
		statusText.setTextColor(Color.WHITE);
		statusText.setText(" -" + m.status);
	}

}

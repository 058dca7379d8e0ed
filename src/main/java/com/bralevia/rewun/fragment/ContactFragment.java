/*
 * Shows the contact text and wires the activity's contact button to open a mail app addressed to
 * R.string.app_email.
 */
package com.bralevia.rewun.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;
import com.bralevia.rewun.R;

public class ContactFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setText(R.string.contact_text);
		// The button sits in the activity layout, not in this view, so it is looked up through the
		// activity each time the view is made.
		getActivity().findViewById(R.id.fab_contact).setOnClickListener(this);
		return text;
	}

	@Override
	public void onClick(View view) {
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.app_email))));
	}
}

/*
 * A dialog fragment showing the preparing-request message; the built dialog is kept in a public
 * field, which stays null until onCreateDialog runs.
 */
package com.bralevia.rewun.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralevia.rewun.R;

public class IconRequestDialog extends DialogFragment {

	public MaterialDialog dialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return dialog = new MaterialDialog.Builder(getActivity()).content(getString(R.string.request_preparing)).build();
	}
}

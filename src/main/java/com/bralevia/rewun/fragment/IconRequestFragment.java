/*
 * Builds the request page from the launcher activities missing from the appfilter list, and when
 * the request button is pressed it writes the checked ones into a zip for an icon request mail.
 * The rows of the list and the components list share positions, and run relies on that to pair
 * each checked row with its component. The activity must implement Callback: it shows the dialog
 * first and then receives the mail text.
 */
package com.bralevia.rewun.fragment;

import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;
import com.bralevia.rewun.R;
import com.bralevia.rewun.core.icon.IconLibrary;
import java.io.*;
import java.util.*;
import java.util.zip.*;

// The installed apps that res/xml/appfilter.xml has no icon for, each with a checkbox.
public class IconRequestFragment extends Fragment
		implements AdapterView.OnItemClickListener, View.OnClickListener, Runnable {

	/**
	 * The directory of the request zip, which is the external cache dir; the field is static and
	 * set each time the view is made.
	 */
	public static String requestPath;
	private final ArrayList<String> components = new ArrayList<>();
	private ListView list;
	private View requestFab;

	public interface Callback {
		void showIconDialog();

		void sendIconRequestEmail(StringBuilder requestText);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PackageManager packageManager = getActivity().getPackageManager();
		List<String> themed = IconLibrary.attributes(getActivity(), R.xml.appfilter, "component");
		ArrayList<CharSequence> names = new ArrayList<>();
		for (ResolveInfo app : packageManager.queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
			// Uses the same form as ComponentName.toString, e.g. ComponentInfo{org.app/org.app},
			// so it can be compared with appfilter's component values.
			String component = "ComponentInfo{" + app.activityInfo.packageName + "/" + app.activityInfo.name + "}";
			if (!themed.contains(component)) {
				components.add(component);
				names.add(app.loadLabel(packageManager));
			}
		}
		requestPath = getActivity().getExternalCacheDir().getPath();
		list = new ListView(getActivity());
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
		list.setOnItemClickListener(this);
		requestFab = getActivity().findViewById(R.id.fab_request);
		requestFab.setOnClickListener(this);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The button shows only while at least one row is checked.
		requestFab.setVisibility(list.getCheckedItemCount() > 0 ? View.VISIBLE : View.GONE);
	}

	// Written after the dialog's transaction, so that the activity finds the dialog to close.
	@Override
	public void onClick(View view) {
		((Callback) getActivity()).showIconDialog();
		list.post(this);
	}

	@Override
	public void run() {
		StringBuilder requestText = new StringBuilder();
		// The zip is named after the device and the Android release, so a device on release 9 gets
		// DEVICE-9.zip; an existing file of that name is overwritten.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
				new File(requestPath, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip")))) {
			zip.putNextEntry(new ZipEntry("appfilter.xml"));
			for (int i = 0; i < components.size(); i++) {
				if (list.isItemChecked(i)) {
					String name = list.getItemAtPosition(i).toString();
					requestText.append(name).append('\n').append(components.get(i)).append("\n\n");
					// Non-word characters become underscores, so "My App!" gives the drawable name
					// my_app_.
					zip.write(("<item component=\"" + components.get(i) + "\" drawable=\""
							+ name.toLowerCase().replaceAll("\\W", "_") + "\" />\n").getBytes());
				}
			}
		} catch (IOException e) {
			// Even on failure the mail is still sent, with the text gathered so far.
			com.crashlytics.android.Crashlytics.logException(e);
		}
		((Callback) getActivity()).sendIconRequestEmail(requestText);
	}
}

/*
 * Reads attribute values from XML resources and turns the names in the drawable list into drawable
 * ids, kept in a static list for the icon pages.
 */
package com.bralevia.rewun.core.icon;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.bralevia.rewun.R;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

public class IconLibrary {

	// Drawable ids of the pack's icons, as res/xml/drawable.xml lists them. Null until loaded.
	public static ArrayList<Integer> icons;

	public static void load(Context context) {
		ArrayList<Integer> loaded = new ArrayList<>();
		// getIdentifier returns 0 for a name with no matching drawable, and that 0 is still added.
		for (String name : attributes(context, R.xml.drawable, "drawable"))
			loaded.add(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
		// The list is published only after it is filled, so the field goes from null straight to
		// the full list.
		icons = loaded;
	}

	public static ArrayList<String> attributes(Context context, int xml, String attribute) {
		ArrayList<String> values = new ArrayList<>();
		XmlResourceParser parser = context.getResources().getXml(xml);
		try {
			// Walks every parser event; each element that carries the attribute adds its value, in
			// document order.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
				if (parser.getAttributeValue(null, attribute) != null)
					values.add(parser.getAttributeValue(null, attribute));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
}

// Stand-in for the material dialogs library: an AlertDialog whose positive button calls the callback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.*;
import android.view.View;

/**
 * Extends the platform AlertDialog, whereas the library's dialog draws its own layout.
 */
public class MaterialDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private View customView;
	private ButtonCallback callback;

	/**
	 * An interface with onPositive alone; the library's callback also has negative and neutral
	 * hooks.
	 */
	public interface ButtonCallback {
		void onPositive(MaterialDialog dialog);
	}

	MaterialDialog(Context context, int theme) {
		super(context, theme);
	}

	public View getCustomView() {
		return customView;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (callback != null)
			callback.onPositive(this);
	}

	public static class Builder {
		private final Context context;
		private String title, content, positive;
		private int layout, theme;
		private ButtonCallback callback;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder title(int title) {
			return title(context.getString(title));
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder positiveText(int positive) {
			return positiveText(context.getString(positive));
		}

		public Builder positiveText(String positive) {
			this.positive = positive;
			return this;
		}

		public Builder customView(int layout) {
			this.layout = layout;
			return this;
		}

		public Builder theme(int theme) {
			this.theme = theme;
			return this;
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		public MaterialDialog build() {
			MaterialDialog dialog = new MaterialDialog(context, theme);
			dialog.callback = callback;
			dialog.setTitle(title);
			dialog.setMessage(content);
			if (layout != 0)
				dialog.setView(dialog.customView = dialog.getLayoutInflater().inflate(layout, null));
			if (positive != null)
				dialog.setButton(BUTTON_POSITIVE, positive, dialog);
			return dialog;
		}
	}
}

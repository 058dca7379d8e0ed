// Stand-in for the material dialogs library: an AlertDialog whose positive button calls the callback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.*;
import android.view.View;

public class MaterialDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private View customView;
	private b_2 callback;

	public interface b_2 {
		void a(MaterialDialog dialog);
	}

	MaterialDialog(Context context, int theme) {
		super(context, theme);
	}

	public View g() {
		return customView;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (callback != null)
			callback.a(this);
	}

	public static class Builder {
		private final Context context;
		private String title, content, positive;
		private int layout, theme;
		private b_2 callback;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder a(int title) {
			return a(context.getString(title));
		}

		public Builder a(String title) {
			this.title = title;
			return this;
		}

		public Builder b(String content) {
			this.content = content;
			return this;
		}

		public Builder c(int positive) {
			return c(context.getString(positive));
		}

		public Builder c(String positive) {
			this.positive = positive;
			return this;
		}

		public Builder e(int layout) {
			this.layout = layout;
			return this;
		}

		public Builder f(int theme) {
			this.theme = theme;
			return this;
		}

		public Builder a(b_2 callback) {
			this.callback = callback;
			return this;
		}

		public MaterialDialog d() {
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

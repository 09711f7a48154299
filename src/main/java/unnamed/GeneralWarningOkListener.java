/*
 * Click handler that dismisses its dialog; the activity is held for subclasses, as
 * MemoryWarningOkListener finishes it after the dismiss.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * OK of a warning dialog: closes the dialog.
 */
public class GeneralWarningOkListener implements View.OnClickListener{
	final Activity activity;
	final Dialog dialog;
	
	public GeneralWarningOkListener(Activity activitys, Dialog dialog) {
		this.activity = activitys;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

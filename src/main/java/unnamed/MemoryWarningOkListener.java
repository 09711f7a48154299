package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * OK of the low memory warning: closes the dialog and ends the activity, as checkMemory does.
 */
public class MemoryWarningOkListener extends GeneralWarningOkListener{
	
	public MemoryWarningOkListener(Activity activitys, Dialog dialog) {
		super(activitys, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		activity.finish();
	}

}

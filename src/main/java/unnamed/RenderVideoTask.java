/*
 * AsyncTask that ShareClickListener starts when videoTrimmed is set. onPreExecute shows a
 * cancelable progress dialog, the worker thread calls the ffmpeg helper's trimVideo and returns
 * the output path held by MainActivity, and onPostExecute media-scans and shares that path on the
 * UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnonex.videoeffects.MainActivity;

/**
 * Renders the whole input, from 0 to videoDuration, into a new outputDir file named by epoch
 * millis, then shares it.
 */
public class RenderVideoTask extends AsyncTask<String, String, String>{
	
	final MainActivity activity;

	RenderVideoTask(MainActivity activitys){
		this.activity=activitys;
	}
	
	
	
    private ProgressDialog progressDialog;
    
   
    @Override
    protected String doInBackground(String... params) {
            return renderVideo(params);
    }
    
    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }
    
    @Override
    protected void onPreExecute() {
            progressDialog = ProgressDialog.show(activity, "Please wait",  "Rendering Video.....");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // The base onPreExecute does nothing, so calling it after the dialog is shown changes
            // nothing.
            super.onPreExecute();
    }
    
    protected String renderVideo(String... params) {
    	
    	  // This overwrites the output path that ShareClickListener set just before starting the
    	  // task with a fresh epoch-millis name.
    	  MainActivity.setOutputPath(activity, activity.outputDir + System.currentTimeMillis() + ".mp4");
    	  
    	activity.ffmpeg.trimVideo(MainActivity.getAppContext(activity), MainActivity.getVideoPath(activity), 0, activity.videoDuration, MainActivity.getOutputPath(activity));
    	
    	return MainActivity.getOutputPath(activity);
    }
    
    protected  void handleResult(String filePath) {
           
    	
    	// The dialog is dismissed, and the file scanned and shared, only when a path came back.
    	if (filePath != null){
        	
             new MediaScanner().scanFile(MainActivity.getAppContext(activity), filePath, MainActivity.getScanCallback(activity));
              

             progressDialog.dismiss();
             activity.shareVideo(filePath);
           
         }
         
         
         else{
             
             Toast.makeText(activity.getApplicationContext(), "Sorry error while processing video",  Toast.LENGTH_SHORT).show();
         }
    	
    	super.onPostExecute(filePath);
    }
}

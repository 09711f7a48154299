/*
 * Shows a cancelable progress dialog and renders on the worker thread through the activity's
 * ffmpeg helper. Back on the UI thread it dismisses the dialog, media-scans the returned path and
 * shares it when the mode allows. actionMode, renderForShare and label choose the ffmpeg call and
 * the output path, which are read and set through MainActivity's static accessors.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnonex.videoeffects.MainActivity;

/**
 * Renders actionMode 1 (overlay) or 2 (gallery overlay) in the background and returns the path to
 * share. Any other mode returns the new output path without rendering.
 */
public class RenderEffectVideoTask extends AsyncTask<String, String, String>{
	final MainActivity activity;
	
	RenderEffectVideoTask(MainActivity act){
		this.activity=act;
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

	super.onPreExecute();
	progressDialog = ProgressDialog.show(activity, "Please wait", "Rendering Video.....");
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.setIndeterminate(false);
	progressDialog.setCancelable(true);
	progressDialog.show();
}


protected String renderVideo(String... params) {
	String filepathinput = MainActivity.computeRotationOf(activity, MainActivity.getVideoPath(activity));
	
	// The default name uses epoch millis, and mode 1 replaces it with epoch seconds: a clock of
	// 1234567 ms gives 1234567.mp4 here and 1234.mp4 in mode 1.
	MainActivity.setOutputPath(activity, activity.outputDir + System.currentTimeMillis() + ".mp4");
	
	switch(activity.actionMode){
	case 1:{
		MainActivity.buildOverlayFrame(activity);
		MainActivity.setOutputPath(activity, activity.outputDir + System.currentTimeMillis()/1000 + ".mp4");
		activity.ffmpeg.overlayImage(MainActivity.getAppContext(activity), MainActivity.getVideoPath(activity), activity.frameWidth, activity.frameHeight, filepathinput, activity.tempFramePath, MainActivity.getOutputPath(activity), activity.videoDuration);
		activity.renderForShare=false;
     		
     		break; 
	}
	case 2:{
		
			// A null label skips both passes and returns the input video path.
			if(activity.label!=null){
				 // In the preview pass, a real filter is written to a temp file named by epoch
				 // seconds, with the literal 3 where the share pass gives videoDuration;
				 // "original" returns the input path and clears the trimmed and overlay flags.
				 if(activity.renderForShare==false){
		     		
					
					
					  if (!activity.label.equals("original")){	
						      activity.overlayApplied =true;
		     			MainActivity.setOverlayTempPath(activity, activity.tempDir +"videooverlaytemp"+ System.currentTimeMillis()/1000 + ".mp4");
		     				activity.ffmpeg.applyFilter(MainActivity.getAppContext(activity), MainActivity.getVideoPath(activity), activity.label, 3, filepathinput, MainActivity.getOverlayTempPath(activity));
		     		
		     			
		     				}
		     else {
		     	 activity.videoTrimmed=false;
		     	activity.overlayApplied=false;
		    	MainActivity.setOutputPath(activity, MainActivity.getVideoPath(activity));
		     
		     }}
          // The share pass runs only when renderForShare is true: it filters over videoDuration
          // into the output path, while "original" returns the input path and sets videoTrimmed,
          // which sends the next share through RenderVideoTask.
          if(activity.renderForShare==true){
            
        	  if(!activity.label.equals("original")){	
        		    activity.ffmpeg.applyFilter(MainActivity.getAppContext(activity), MainActivity.getVideoPath(activity), activity.label, activity.videoDuration, filepathinput, MainActivity.getOutputPath(activity));
           		   
           			} else {
           				activity.videoTrimmed = true;
           				
           		     	MainActivity.setOutputPath(activity, MainActivity.getVideoPath(activity));
           			}
        	   
        	   }
			}else{MainActivity.setOutputPath(activity, MainActivity.getVideoPath(activity));
				
     	}
     	
     	break;}
	
	}
	
	return MainActivity.getOutputPath(activity);
}

protected void handleResult(String filePath) {
	super.onPostExecute(filePath);
	// The dialog is dismissed and the path scanned before the null check, so a null path also
	// reaches scanFile.
	progressDialog.dismiss();
	
	new MediaScanner().scanFile(MainActivity.getAppContext(activity), filePath, MainActivity.getScanCallback(activity));
      
	 if (filePath != null){
		 // Mode 2 shares the result only when rendering for share.
		 if(activity.actionMode==1)
		 { activity.shareVideo(filePath);}
		 
		 else if(activity.actionMode==2){
			 
			if(activity.renderForShare){
				// Marking the rendered file as playing makes VideoErrorListener reload the output
				// path after a player error.
				MainActivity.setPlayingRendered(activity, true);
			 activity.shareVideo(filePath);}
			}
      
      }else {
      Toast.makeText(activity.getApplicationContext(), "Error while processing video...", Toast.LENGTH_LONG).show();
    }
}

}

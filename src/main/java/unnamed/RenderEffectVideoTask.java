package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnonex.videoeffects.MainActivity;

/**
 * Renders actionMode 1 (overlay) or 2 (gallery overlay) in the background and returns the path to
 * play. Any other mode returns the new output path without rendering.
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
	// Cancelable with back, but not by touching outside the dialog.
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.setIndeterminate(false);
	progressDialog.setCancelable(true);
	progressDialog.show();
}


protected String renderVideo(String... params) {
	String filepathinput = MainActivity.resolveInputPath(activity, MainActivity.getInputVideoPath(activity));
	
	MainActivity.setRenderedVideoFilePath(activity, activity.outputDirectory + System.currentTimeMillis() + ".mp4");
	
	switch(activity.actionMode){
	case 1:{
		MainActivity.prepareOverlayRender(activity);
		// Mode 1 names the file in whole seconds: 1712345678901 ms gives 1712345678.mp4.
		MainActivity.setRenderedVideoFilePath(activity, activity.outputDirectory + System.currentTimeMillis()/1000 + ".mp4");
		activity.videoProcessor.applyOverlay(MainActivity.getAppContext(activity), MainActivity.getInputVideoPath(activity), activity.overlayFilter, activity.overlayType, filepathinput, activity.overlayLevel, MainActivity.getRenderedVideoPath(activity), activity.videoDuration);
		activity.renderForShare=false;
     		
     		break; 
	}
	case 2:{
		
			if(activity.galleryOverlayName!=null){
				 // When not sharing, a named overlay renders to a temp file with 3 in the slot
				 // where sharing passes videoDuration. "original" points the rendered path back at
				 // the input.
				 if(activity.renderForShare==false){
		     		
					
					
					  if (activity.galleryOverlayName!="original"){	
						      activity.overlayApplied =true;
		     			MainActivity.setTempVideoPath(activity, activity.tempDirectory +"videooverlaytemp"+ System.currentTimeMillis()/1000 + ".mp4");
		     				activity.videoProcessor.applyGalleryOverlay(MainActivity.getAppContext(activity), MainActivity.getInputVideoPath(activity), activity.galleryOverlayName, 3, filepathinput, MainActivity.getTempVideoPath(activity));
		     		
		     			
		     				}
		     else {
		     	 activity.needsRender=false;
		     	activity.overlayApplied=false;
		    	MainActivity.setRenderedVideoFilePath(activity, MainActivity.getInputVideoPath(activity));
		     
		     }}
          // When sharing, "original" skips rendering and returns the input path.
          if(activity.renderForShare==true){
            
        	  if(activity.galleryOverlayName!="original"){	
        		    activity.videoProcessor.applyGalleryOverlay(MainActivity.getAppContext(activity), MainActivity.getInputVideoPath(activity), activity.galleryOverlayName, activity.videoDuration, filepathinput, MainActivity.getRenderedVideoPath(activity));
           		   
           			} else {
           				activity.needsRender = true;
           				
           		     	MainActivity.setRenderedVideoFilePath(activity, MainActivity.getInputVideoPath(activity));
           			}
        	   
        	   }
			}else{MainActivity.setRenderedVideoFilePath(activity, MainActivity.getInputVideoPath(activity));
				
     	}
     	
     	break;}
	
	}
	
	return MainActivity.getRenderedVideoPath(activity);
}

protected void handleResult(String filePath) {
	super.onPostExecute(filePath);
	// Dismissed before the null check, so the dialog closes on failure too.
	progressDialog.dismiss();
	
	new MediaScanner().scanFile(MainActivity.getAppContext(activity), filePath, MainActivity.getScanCallback(activity));
      
	 if (filePath != null){
		 // Mode 2 plays the result only when rendering for share.
		 if(activity.actionMode==1)
		 { activity.playVideo(filePath);}
		 
		 else if(activity.actionMode==2){
			 
			if(activity.renderForShare){
				MainActivity.setPlayingRendered(activity, true);
			 activity.playVideo(filePath);}
			}
      
      }else {
      Toast.makeText(activity.getApplicationContext(), "Error while processing video...", Toast.LENGTH_LONG).show();
    }
}

}

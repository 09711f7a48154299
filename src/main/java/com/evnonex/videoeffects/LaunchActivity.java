/*
 * Full-screen start screen that installs the ffmpeg binary, shows a web banner when a network is
 * up, loads an interstitial ad and passes a picked video on to MainActivity. onCreate clears the
 * cached binary once per counterLimit value, installs it again, sizes the layout and wires the
 * listeners. The start button's listener receives this activity and can reach the interstitial
 * through the static getInterstitialAd. onActivityResult resolves a returned content URI to a file
 * path, checks its extension and probes one frame before starting MainActivity. The back key opens
 * an exit dialog whose buttons share onClick with the two page buttons.
 */
package com.evnonex.videoeffects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.androidffmpeg.FfmpegAndroid;
import com.getfall.android.videofilter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import unnamed.InterstitialListener;
import unnamed.StartButtonClickListener;

import sdk.runtime.loader.SdkLoader;

public class LaunchActivity extends Activity implements View.OnClickListener
{

	/**
	 * Kept as a field because the banner height is derived from it after the display lookup.
	 */
	private int screenWidth;
	Button freeButton;
	Button moreButton;
	Button startButton;
	private Uri videoUri;
	private Context context;
	private InterstitialAd interstitialAd;
	private FfmpegAndroid ffmpeg;
	WebView webView;
	private Dialog exitDialog;
	String adUrl="http://0.0.0.0/BadgeAd/Android/startad.php?id=com.example.android.videofilter";
	/**
	 * Compared with the stored "counter" preference in clearOldCache; while the stored value is
	 * below this, the cached binary is deleted and the value stored.
	 */
	private int counterLimit=1;
	
	String videoPath;
		
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity_update);
		context=this;
		ffmpeg=new FfmpegAndroid();
		
		try{
			// Must run before installBinary: deleting the cached file makes installBinary find it
			// missing and copy a fresh one.
			clearOldCache();
		}catch(Exception e){}
		
		ffmpeg.installBinary(context);
		
		Display display=getWindowManager().getDefaultDisplay();	
		screenWidth=display.getWidth();
		int screenHeight=display.getHeight();
		
		
		
		moreButton=(Button)findViewById(R.id.btnMore);
		freeButton=(Button)findViewById(R.id.btnFree);
		startButton=(Button)findViewById(R.id.start);
		
		moreButton.setOnClickListener(this);
		freeButton.setOnClickListener(this);
		LinearLayout startButtonLayout=(LinearLayout)findViewById(R.id.startbuttonlayout);
		// Pushes the start button down by a fifth of the screen height, e.g. 1920 px tall gives
		// 384 px of top padding.
		startButtonLayout.setPadding(0, screenHeight/5, 0, 0);
		
		webView=(WebView)findViewById(R.id.webView);
		
		try{
			if(isNetworkAvailable()){
				
				ViewGroup.LayoutParams params =webView.getLayoutParams();	
				// Banner height is 66% of the screen width with integer division, e.g. 1080 * 66 /
				// 100 = 712 px.
				params.height=(screenWidth*66)/100;
				webView.setLayoutParams(params);
				
				
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				
				webView.loadUrl(adUrl);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
				
			}else{
				
				// With no connected network the banner takes no space at all.
				webView.setVisibility(View.GONE);		
			
			}
		}catch(Exception e){}
			
			
		 AdRequest adRequest = new AdRequest.Builder().build();
		 interstitialAd = new InterstitialAd(this);
		 interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		 interstitialAd.loadAd(adRequest);
		 interstitialAd.setAdListener(new InterstitialListener(LaunchActivity.this));
		
		
		startButton.setOnClickListener(new StartButtonClickListener(this));
		
		
		SdkLoader.init(this);
		
	}
	
	/**
	 * Static accessor so classes that only hold the activity can read its private interstitial.
	 */
	public static InterstitialAd getInterstitialAd(
			LaunchActivity launchActivity) {
		
		return launchActivity.interstitialAd;
		
	}


	private void clearOldCache() {
	
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The default 0 on first launch passes the check; with counterLimit 1, launch one deletes
		// the file and stores 1, and later launches skip the block.
		int counter = preferences.getInt("counter", 0);
		if(counter!=counterLimit && counter<counterLimit){
			
			File cacheFile=new File(context.getCacheDir(),"ffmpeg");
			// The result of delete is not checked; installBinary decides from exists() alone.
			if(cacheFile.exists())
				cacheFile.delete();
			
			SharedPreferences.Editor editor=preferences.edit();
			editor.putInt("counter", counterLimit);
			editor.commit();
			
		}
	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 2 with a non-null result Intent is handled; any other result is
		// ignored.
		if(requestCode==2 && null!=data)
		{  
			
			videoUri=data.getData();  	
	   		
	   		try{
	   			// Any exception here or in the checks below, including a null path, ends the
	   			// method through the outer catch without a message.
	   			videoPath=getRealPathFromUri(videoUri);
		   		
		   			// Matching is by case-sensitive suffix with only all-lower and all-upper
		   			// forms, so a name ending in "Mp4" is rejected.
		   			if(videoPath.endsWith("mp4")||videoPath.endsWith("avi")||videoPath.endsWith("wmv")||videoPath.endsWith("mkv")||videoPath.endsWith("flv")||videoPath.endsWith("3gp")||videoPath.endsWith("MP4")||videoPath.endsWith("AVI")||
		   					videoPath.endsWith("WMV")||videoPath.endsWith("FLV")||videoPath.endsWith("MKV")||videoPath.endsWith("3GP") ){
		   			
		   				
		   				
		   				
		   				
		   					Bitmap imagebit;
		   					
		   					try{
		   						
		   						MediaMetadataRetriever retriever=new MediaMetadataRetriever();
		   						retriever.setDataSource(videoPath);
		   						// The time is in microseconds, so this asks for the frame near 1.5
		   						// ms; a decodable frame is taken as proof the file is playable.
		   						imagebit=retriever.getFrameAtTime(1500L);
		   						retriever.release();
		   					
		   					}catch(Exception e){
		   						
		   						Toast.makeText(this, "unsupported media file..", Toast.LENGTH_SHORT).show();	
		   						return;
		   					}
		   					
		   				if(null== imagebit){
		   					
		   					Toast.makeText(this, "unsupported media file..", Toast.LENGTH_SHORT).show();	
		   					return;
		   					
		   				}else{
		   					
		   					 Intent videoIntent=new Intent(LaunchActivity.this,MainActivity.class );
		   				     videoIntent.putExtra("videopath",videoPath);
		   				     // The path, not the URI, is passed on under the "videopath" extra.
		   				     startActivity(videoIntent);	
		   					
		   					}
		   					
		   					
		   				
		   					switch (requestCode) 
		   					{ 	
		   						case 5:  
		   			   		     finish();  
		   						break;
		   					}
		   				
		   			}
		   			else{			  			
			  				Toast.makeText(this, "Supports only mp4,3gp,mkv,wmv,flv and avi formats.." , Toast.LENGTH_SHORT).show();
			  				
			  			}  			
		 	}catch(Exception e){return;} 	 
		}
	}
	
	/**
	 * Asks the media store for the DATA column of the URI and reads the first row; the cursor is
	 * closed in finally even when reading throws.
	 */
	private String getRealPathFromUri(Uri contentUri) {
        String[] proj = { MediaStore.Video.Media.DATA };
        
            Cursor cursor = getContentResolver().query(contentUri,proj, null,null, null);
            try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
            } finally {
            cursor.close();
            }
    }
	    
	 	@Override
		 public boolean onKeyDown(int keyCode, KeyEvent event) 
		 {
		        // A zero repeat count keeps a held back key from opening one dialog per repeat.
		        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		        {	        	
		                showExitDialog();
		                return true;
		        }
		        return super.onKeyDown(keyCode, event);
		 }
		 
		 private void showExitDialog()
		 {	        
		        // A new dialog is built on each call; the field keeps the latest so onClick can
		        // dismiss it.
		        exitDialog=new Dialog(LaunchActivity.this);
		        LayoutInflater inflater=getLayoutInflater();
		        View dialogView=inflater.inflate(R.layout.customdialog,
		                		(ViewGroup)findViewById(R.id.mainLayout));
		        
		        Button exitButton=(Button)dialogView.findViewById(R.id.btnExit);
		        Button okButton=(Button)dialogView.findViewById(R.id.btnOk);
		        
		        exitButton.setBackgroundColor(Color.CYAN);
		        okButton.setBackgroundColor(Color.GREEN);
		        // Dialog buttons report to the same onClick as the page buttons, so all four ids
		        // must differ.
		        exitButton.setOnClickListener(this);
		        okButton.setOnClickListener(this);
		        
		        exitDialog.setContentView(dialogView);
		        exitDialog.show();	  
		 }
		 @Override
		 public void onClick(View v)
		 {
			 switch(v.getId()){
			 
			 case R.id.btnExit:
				 
				 if(null!=exitDialog)
					 exitDialog.dismiss();					 
				 // The dialog is dismissed before finish so it is not left attached to a finishing
				 // activity.
				 finish();
				 
			 break;
			 
			 case R.id.btnOk:
				 
				 if(null!=exitDialog)
					 exitDialog.dismiss();
				 // Opens the store search before finishing; openUrl may only show a toast when
				 // offline, and the activity still finishes.
				 openUrl("market://search?q=pub:ExampleStudio");
				 finish();
					
			 break;
			 
			 case R.id.btnMore:	
				 openUrl("market://search?q=pub:ExampleStudio");			
				
			 break;
			 
			 case R.id.btnFree:
				 
				 openUrl("market://search?q=pub:ExampleStudio");						 
				 
			 break;
			 
			 }
		  
		 }
		 /**
		  * Only starts the view Intent when a network is connected; any exception from
		  * startActivity, such as no app for the scheme, is swallowed silently.
		  */
		 private void openUrl(String url) {
		        if(isNetworkAvailable()){
		        	try {
		            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
		                                              Uri.parse(url));
		            startActivity(browserIntent);
		        	} catch (Exception e) {
		               		
		        	}
		        }else
		        	Toast.makeText(getApplicationContext(), "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
		}
		 /**
		  * True as soon as any reported network is CONNECTED; a null manager, a null list or any
		  * exception gives false.
		  */
		 private boolean isNetworkAvailable() 
		 {
			 
			 try{
			        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			        if (connectivity != null)
			        {
			              NetworkInfo[] info = connectivity.getAllNetworkInfo();
			              if (info != null)
			                  for (int i = 0; i < info.length; i++)
			                      if (info[i].getState() == NetworkInfo.State.CONNECTED)
			                      {
			                          return true;
			                      }

			        }
			 }catch(Exception e){}		 
			 return false;
			}
}

/*
 * Opens a video passed in by the launching intent so the user can preview it, lay a see-through
 * picture over it or pick a filter, then send the result to a share screen. onCreate makes the
 * output and temp folders and reads the video's frame size, duration and thumbnail. It then hands
 * each button, the gallery, the seek bar and the video view to a listener object that holds this
 * activity. Those listeners reach private state through the static accessors at the end. The
 * overlay picture is drawn at overlayAlpha and saved as a PNG whose path goes into tempFramePath.
 * computeRotation turns the video's orientation into an ffmpeg transpose filter string.
 */
package com.evnonex.videoeffects;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Video.Thumbnails;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.androidffmpeg.FfmpegAndroid;
import com.facebook.android.Videosharekit;
import com.getfall.android.videofilter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import unnamed.GalleryItemClickListener;
import unnamed.MemoryWarningOkListener;
import unnamed.GeneralWarningOkListener;
import unnamed.MediaScanListener;
import unnamed.DeleteScanListener;
import unnamed.DurationOkListener;
import unnamed.LengthOkListener;
import unnamed.LengthCancelListener;
import unnamed.LengthChoiceListener;
import unnamed.OverlayClickListener;
import unnamed.VideoResetClickListener;
import unnamed.ProcessClickListener;
import unnamed.VideoErrorListener;
import unnamed.GalleryOverlayClickListener;
import unnamed.ShareClickListener;
import unnamed.VideoCompletionListener;
import unnamed.AlphaSeekBarListener;

/**
 * Serves as its own OnPreparedListener: prepareVideo registers it, so playback starts as soon as
 * the video view has loaded the chosen file.
 */
public class MainActivity extends Activity implements
OnPreparedListener 
{	 
	/**
	 * VideoView for previewing input video
	 */
	public VideoView videoView;
	
	 
	/**
	 * Media controller attached to the video view
	 */
	MediaController mediaController;
	
	/**
	 * Gallery view for showing thumbnails
	 */
	public Gallery gallery;
	
	
	/**
	 * FfmpegAndroid instance to call ffmpeg native commands
	 */
	public FfmpegAndroid ffmpeg;
	
	
	/**
	 * Builder for the video length dialog
	 */
	AlertDialog.Builder lengthDialogBuilder;
	
	
	/**
	 * Input video path
	 */
	private String videoPath;
	
	/**
	 * Output Video path
	 */
	private String outputPath = null;
	
	/**
	 * original input video path
	 */
	private String originalPath = null;
	
	/**
	 * Overlay temp video path
	 */
	private String overlayTempPath = null;
	
	/**
	 * Path for custom directory
	 */
	public String outputDir = Environment.getExternalStorageDirectory()+"/VideoEffects/";
	
	/**
	 * Temp directory
	 */
	public String tempDir = Environment.getExternalStorageDirectory()+"/TempVideoEffects/";
	 
	public boolean renderForShare = false;
	
	
	/**
	 * Flag if last video path is overlay temp or not
	 */
	public boolean useOverlayTemp = false;
	
	
	/**
	 * index value of selected filter effect
	 */
	public int effectIndex = 0; 
	
	
	/**
	 * chosen editing mode: 0 nothing chosen, 1 overlay, 2 effects
	 */
	public int actionMode = 0;
	
	
	/**
	 * flag of overlay applied or not
	 */
	public boolean overlayApplied = false;
	/**
	 * Cleared by shareVideo along with the other editing flags.
	 */
	public boolean videoTrimmed = false;
 
	
	/**
	 * initial alpha value of overlay
	 */
	public int overlayAlpha = 50;
	
	/**
	 * Bitmap of original video thumbnail
	 */
	private Bitmap thumbnail;
	 
	/**
	 * Black box whose width and height are both set to half the screen height in onCreate.
	 */
	RelativeLayout relativeLayout;
	

	/**
	 * All effect and overlay button
	 */
	Button effectsButton;
	Button overlayButton;
	/**
	 * Wired in onCreate: settings to ProcessClickListener, play to VideoResetClickListener,
	 * effects to GalleryOverlayClickListener and done to ShareClickListener.
	 */
	Button settingsButton;
	public Button playButton;
	Button doneButton;
	
	public TextView sampleText;
	

	/**
	 * Layout to show preview frame with overlay
	 */
	public FrameLayout overlayLayout;
	
	/**
	 * Hidden by shareVideo together with the overlay layout and the gallery.
	 */
	public RelativeLayout backLayout;
	
	public RelativeLayout seekLayout;
	
	
	/**
	 * Runs from 0 to 100, starts at overlayAlpha and stays hidden until some listener shows it.
	 */
	public SeekBar alphaSeek;
	
	/**
	 * Thumb image to show original video thumbnail as a frame
	 */
	public ImageView thumbnailView;
	
	/**
	 * Heap limit in megabytes from ActivityManager; checkMemory closes the activity when it is
	 * under 10.
	 */
	public float memoryClass;
	
	public String pendingPath; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Steps run in order: later steps read screenWidth and screenHeight, videoPath and the
		// ffmpeg helper, which are set before them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// finish() does not end onCreate early, so the setup below still runs even when memory is
		// too low.
		checkMemory();
		 
		ffmpeg = new FfmpegAndroid();
		// Set up here so later calls, such as extractFrame in computeRotation, can use it.
		ffmpeg.installBinary(this); 
		
 
		sampleText = (TextView)findViewById(R.id.samplevidtext);
		backLayout = (RelativeLayout)findViewById(R.id.backlayout);
		seekLayout = (RelativeLayout)findViewById(R.id.layoutseek);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		videoPath = getIntent().getStringExtra("videopath");
		// Kept apart from videoPath so onRestart can go back to the unedited file.
		originalPath = videoPath;
		 
		 
		
		/*
		 *Check if directory for saving final video is present or not. If not,then make directory 
		 */
		File folder1;
		folder1 = new File(outputDir);
		if (!folder1.exists()) 
		{
			folder1.mkdirs();
		}
		// The file name is the current time in whole seconds, for example 1234567890123 ms gives
		// "1234567890.mp4".
		outputPath = this.outputDir+(System.currentTimeMillis() / 1000L) +".mp4";
		
		
		/*
		 *Check if temp directory is present or not
		 */
		File folder;
		folder= new File(this.tempDir);
		if (!folder.exists()) 
		{
			folder.mkdirs();
		}
		 
		 
		/*
		 *Path for the temporary overlay video
		 */
		overlayTempPath = tempDir+"videooverlaytemp"+(System.currentTimeMillis() / 1000L)+".mp4";
		 
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.original);
		int width=b.getWidth();
		
		
		gallery = (Gallery)findViewById(R.id.gallery);
		MarginLayoutParams mlp = (MarginLayoutParams) gallery.getLayoutParams();
		// Moves the gallery left by half the screen plus half a filter icon: a 1080 px screen and
		// a 200 px icon give a left margin of -640.
		mlp.setMargins(-(metrics.widthPixels/2+width/2), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		
		
		overlayDrawable = getResources().getDrawable(R.drawable.overlay_pic1);
		// mutate() gives this drawable its own state, so the alpha does not change other drawables
		// loaded from the same resource.
		overlayDrawable.mutate().setAlpha(overlayAlpha);
		
		
		overlayLayout = (FrameLayout)findViewById(R.id.overlaylayout);
		
		
		Display display = getWindowManager().getDefaultDisplay(); 
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
		
		 
		// Holds the activity itself, and getAppContext returns it.
		appContext = this;
		sdkVersion = android.os.Build.VERSION.SDK_INT;
		
		
		/*
		 *Load the interstitial ads shown on sharing and on back press
		 */
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		
		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
		
		// A second ad, shown only from onBackPressed, while interstitialAd is shown from
		// shareVideo.
		exitAd = new InterstitialAd(this);
		exitAd.setAdUnitId("YOUR_AD_UNIT_ID");
		exitAdRequest = new AdRequest.Builder().build();
		exitAd.loadAd(exitAdRequest);
		
		
		
		overlayButton = (Button)findViewById(R.id.ovarlay);
		overlayButton.setOnClickListener(new OverlayClickListener(this));
		
		
		relativeLayout = (RelativeLayout)findViewById(R.id.relativelayout);
		relativeLayout.setBackgroundColor(Color.BLACK);
		relativeLayout.getLayoutParams().height = screenHeight/2;
		relativeLayout.getLayoutParams().width = screenHeight/2;
		
		try
		{
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(videoPath);
			// frameWidth and frameHeight set the size of the overlay bitmap built in buildOverlay.
			// If the file cannot be read or no frame comes back, the screen size is used instead.
			Bitmap bitmap = retriever.getFrameAtTime(1500); 	// extract video frame at 1500 microseconds
			frameWidth = bitmap.getWidth();
			frameHeight = bitmap.getHeight(); 
			retriever.release();
		  
		}
		catch(Exception e)
		{
			frameWidth = screenWidth;
			frameHeight = screenHeight;
		}
		
		
		thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, Thumbnails.MINI_KIND);
 
		thumbnailView = (ImageView)findViewById(R.id.thumbmnailview);
		// Square with sides equal to the screen width. It stays hidden here and onResume shows it.
		thumbnailView.getLayoutParams().width = screenWidth ;
		thumbnailView.getLayoutParams().height = screenWidth ;
		thumbnailView.setVisibility(View.INVISIBLE);
		thumbnailView.setImageBitmap(thumbnail);
		
		
		/*
		 *Show first thumbnail to imageview when app starts..!! 
		 */
		videoView = (VideoView)findViewById(R.id.videoplay); 
		// Square like the thumbnail view, so the thumbnail and the video cover the same area.
		videoView.getLayoutParams().width = screenWidth;
		videoView.getLayoutParams().height = screenWidth;
 	 
		
		
		overlayLayout.getLayoutParams().width = screenWidth;
		overlayLayout.getLayoutParams().height = screenHeight;
		
		
		try
		{
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, Thumbnails.MINI_KIND);
			Drawable d = new BitmapDrawable(bitmap);
			// Shows a still picture in the video view before any playback starts.
			videoView.setBackgroundDrawable(d);
			videoView.setVisibility(View.VISIBLE);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
		
		
		/*
		 *Getting video duration
		 */
		MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
		try
		{ 
			metaRetriever.setDataSource(videoPath);
			String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The metadata is in milliseconds, and integer division truncates: "12345" gives 12
			// seconds. A file the retriever cannot open, or a null or non-numeric value, gives 10.
			videoDuration = Integer.parseInt(duration)/1000;
		}
		catch(Exception e)
		{
			videoDuration = 10;
		}
		// release() declares IOException from API 29 on.
		try
		{
			metaRetriever.release();
		}
		catch(IOException e) { }
	    

		
		playButton = (Button)findViewById(R.id.play);
		playButton.setOnClickListener(new VideoResetClickListener(this));
		
		settingsButton = (Button)findViewById(R.id.settings);
		settingsButton.setOnClickListener(new ProcessClickListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		

		effectsButton = (Button)findViewById(R.id.effects);
		effectsButton.setOnClickListener(new GalleryOverlayClickListener(this));
 
		
		
		doneButton = (Button)findViewById(R.id.done);
		doneButton.setOnClickListener(new ShareClickListener(this));
 
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
 		
		alphaSeek = (SeekBar)findViewById(R.id.volumeseek);
		// SeekBar's maximum is already 100 by default, so setting progress before setMax(100)
		// still leaves it at 50.
		alphaSeek.setProgress(overlayAlpha);
		alphaSeek.setMax(100);
		alphaSeek.setVisibility(View.INVISIBLE);
		alphaSeek.setPadding(10, 0, 10, 10);
		// For example, a screen 1080 px wide gives a bar (int)(1080/1.4) = 771 px wide.
		alphaSeek.getLayoutParams().width = (int)(screenWidth/1.4);
		alphaSeek.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		
		// Shown last. It cannot be cancelled, so the back key does not close it.
		showWarningDialog();
	}
	
	/**
	 * If getting the memory class throws, memoryClass stays as it was, the check is skipped and
	 * the activity stays open.
	 */
	public void checkMemory()
	{
		 
 		try
		{
			ActivityManager act = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
	 	    memoryClass = act.getMemoryClass();
	 	    
	 	   if(memoryClass<10)
	    	{
	    		Toast.makeText(getApplicationContext(), "Sorry memory is less please free some memory", Toast.LENGTH_SHORT).show();
	    		
	    		finish();
	    	}
		}
		catch (Exception e) { }
	}
 
	
	
	/**
	 * Every return from the stopped state loads the original input into the player again, dropping
	 * the path of any edited file.
	 */
	@Override
	protected void onRestart() 
	{
		videoPath = originalPath;
		videoView.setVideoPath(videoPath);
		super.onRestart(); 
 	}
	
	
	/**
	 * Scales passed bitmap with given width and height
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight)  
	{  
		int width = bitmap.getWidth();  
		int height = bitmap.getHeight();  
		Matrix matrix = new Matrix(); 
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		matrix.postScale(scaleWidth, scaleHeight);  
 
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);  
	}
	
	

	/**
	 * Shows warning dialog for low memory
	 */
	public void showMemoryWarning()
	{
		Dialog dialog= new Dialog(this);
		
 		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.warningalertformemory, (ViewGroup)findViewById(R.id.warninglayout)); 
		    
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.setTitle("Alert");
		
 		Button ok = (Button)layout.findViewById(R.id.alertok);
 		ok.setOnClickListener(new MemoryWarningOkListener(this, dialog));
 		dialog.show();
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.tick);
	}
	
	
	
	/**
	 * Shows warning dialog with alert message
	 */
	public void showWarningDialog() 
	{
		
		Dialog dialog= new Dialog(this);
		
 		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.warningalertdialog, (ViewGroup)findViewById(R.id.warninglayout)); 
		    
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.setTitle("Alert");
		
 		Button ok = (Button)layout.findViewById(R.id.alertok);
 		ok.setOnClickListener(new GeneralWarningOkListener(this, dialog));
 		dialog.show();
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.tick);
		
 	}
	
	/**
	 * Makes a new MediaController on each call. It plays overlayTempPath when useOverlayTemp is
	 * set and videoPath otherwise, and onPrepared then starts playback.
	 */
	private void prepareVideo()
	{
		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		
		if(!useOverlayTemp)	
		{
			videoView.setVideoPath(videoPath);
		}
		else if(useOverlayTemp)
		{
			videoView.setVideoPath(overlayTempPath);
		}
		videoView.setOnPreparedListener(this);
	    
		
	}
	
	/**
	 * Resets the editing state and opens the share screen for the given video
	 */
	public void shareVideo(String path)
	{
		useOverlayTemp = false;
		videoTrimmed = false;
		effectIndex = 0;
		overlayApplied = false;
		overlayLayout.setVisibility(View.INVISIBLE);
		backLayout.setVisibility(View.INVISIBLE);
		gallery.setVisibility(View.INVISIBLE);
 		Intent videosharekit = new Intent(this,Videosharekit.class);
		Bundle b = new Bundle();
		b.putString("filepath", path);
		videosharekit.putExtras(b);
 		startActivity(videosharekit);
 		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
 	}
	
	
	/**
	 * Builds the overlay frame with the current alpha value and saves it
	 */
	private void buildOverlay()
	{
		Bitmap resizedBitmap = scaleBitmap(((BitmapDrawable)overlayDrawable).getBitmap(), frameWidth, frameHeight);
  		final Bitmap resize = Bitmap.createBitmap(frameWidth, frameHeight, Config.ARGB_8888);  
		
		Canvas canvas = new Canvas(resize);
		Paint paint = new Paint();
		paint.setAlpha(overlayAlpha);
 		
		canvas.drawBitmap(resizedBitmap, 0, 0, paint);
		String uuid = UUID.randomUUID().toString();
		saveBitmap(uuid,100,resize);  
 	}
	
	
	/**
	 * Saves given bitmap to sdcard
	 */
	public boolean saveBitmap(String filename,int quality,Bitmap bitmap) 
	{
		String path = outputDir + "temp/";
		File folder = new File(path);
		 
		if (!folder.exists()) 
		{
			folder.mkdirs();
		}
		
		FileOutputStream fos;
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			
			tempFramePath = path+filename+".png";
			fos = new FileOutputStream(tempFramePath);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			bitmap.compress(CompressFormat.PNG, quality, bos);
			bos.flush();
			bos.close();
			
			MediaScannerConnection.scanFile(
					this,
					new String[] { tempFramePath },
					null,
					new MediaScanListener(this));
			
		} 
		
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return true;
	}
	
	
	@Override
	protected void onDestroy() 
	{
 		if(videoView.isPlaying())
		{
			videoView.stopPlayback();
		}
 		
		super.onDestroy();
	 }

	
	@Override
	protected void onStop() 
	{
		if(videoView.isPlaying())
		{
			videoView.stopPlayback();
		}
		super.onStop();
		
		
	}

	
	
	/* 
	 * Deletes temp files, stops playback and shows the exit ad
	 */
	@Override
	public void onBackPressed() 
	{
		try
		{
			deleteDirectory(outputDir+"/"+"temp/");
			deleteDirectory(tempDir);
			 
			if(videoView.isPlaying())
			{
				videoView.stopPlayback();
			}
			if(exitAd.isLoaded())
			{
 				exitAd.show();
			}
 			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
 		
 		super.onBackPressed();
	}
	 
	
	/*
	 *Deletes the files of a directory and the directory itself, then triggers a media scan
	 */
 	public void deleteDirectory(String dirPath)
	{
		File dir = new File(dirPath);
		int sdkVersion = android.os.Build.VERSION.SDK_INT;

		if(dir.exists())
		{
			String [] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				File file = new File(dir,children[i]);
				file.delete();
				
				if(sdkVersion > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
				{
					MediaScannerConnection.scanFile(this
							,new String[]{file.toString()}, null, new DeleteScanListener(this));
				
					final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					final Uri contentUri = Uri.fromFile(file);
					intent.setData(contentUri);
					sendBroadcast(intent); 
				}
			}

			dir.delete();
			if(sdkVersion <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
			else 
			{
				final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				final Uri contentUri = Uri.fromFile(dir);
				intent.setData(contentUri);
				sendBroadcast(intent); 
			}
		
		}
	}
	
	/**
	 * Cannot be cancelled, so the user has to press its OK button, handled by DurationOkListener,
	 * to close it.
	 */
	public void showDurationNotice()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Alert");
		builder.setMessage("Selecting this duration may take several minutes to edit video..");
		builder.setCancelable(false);
		builder.setNeutralButton("OK", new DurationOkListener(this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void showLengthDialog()
	{
		// The list is also passed to LengthChoiceListener so it can turn the chosen index into its
		// label. Passing -1 means no item is selected when the dialog opens.
		final String list[] = new String[] {"15","30","45","50","Original"};
		lengthDialogBuilder = new AlertDialog.Builder(this);
		lengthDialogBuilder.setTitle("Select Video Length");
		lengthDialogBuilder.setPositiveButton("Ok", new LengthOkListener(this));
		lengthDialogBuilder.setNegativeButton("Cancel", new LengthCancelListener(this));
		
		lengthDialogBuilder.setSingleChoiceItems(list, -1, new LengthChoiceListener(this, list));
		lengthDialogBuilder.show();

	}
	
	/**
	 * Runs after every onCreate and onRestart too, so the thumbnail and the play button come back
	 * each time the activity returns to the front.
	 */
	@Override
	protected void onResume() 
	{
		thumbnailView.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.VISIBLE);
		super.onResume();
	}
	
	
	
	/**
	 * Returns an ffmpeg filter string, or "" when no rotation is needed. transpose=1 turns a frame
	 * 90° clockwise, two transpose=2 filters turn it 180°, and three transpose=1 filters turn it
	 * 270°. For tall frames below API 17, the frame extracted by ffmpeg is compared with the
	 * decoded one: equal widths give "", otherwise transpose=1, and any failure also gives
	 * transpose=1. From API 17, the rotation tag is used instead. Example: a 720x1280 frame tagged
	 * "90" gives "transpose=1". A square frame matches neither branch and returns "".
	 */
	private String computeRotation(String path)
	{
		String param = "";
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		Bitmap bitmap = null;
		int width;
		int height;
		try
		{
			retriever.setDataSource(path);
			bitmap = retriever.getFrameAtTime(1500); 
			retriever.release();
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		catch(Exception e)
		{
			// Used when the file cannot be opened or no frame can be read. Since this fallback is
			// wider than tall, only the landscape branch can run.
			width = 345;
			height = 250;
		}
	
		if(height > width)
		{
			// The frame is written to videoFrame.png at the root of external storage and deleted
			// once its width has been compared.
			if(sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				try
				{
					String tempCaptureFilePath = Environment.getExternalStorageDirectory() + "/" + "videoFrame.png";
					
					ffmpeg.extractFrame(appContext, path, tempCaptureFilePath);
					
					Bitmap b = BitmapFactory.decodeFile(tempCaptureFilePath);
					if(width == b.getWidth())
					{
						param = "";
					}
					else
					{
						param = "transpose=1";
					}
			
		    // Deletes created temp file for extracting video frame
					
					File tempFile = new File(tempCaptureFilePath);
					tempFile.delete();
				}
				catch (Exception e) 
				{
					param = "transpose=1";
				}
			}
			else
			{
				// An unreadable tag gives transpose=1, a missing tag gives "", and tag values
				// other than 0, 90, 180 or 270 leave "".
				String degree = readRotationMetadata(path);
				if(degree != null)
				{
					
					try
					{
						if(Integer.parseInt(degree) == 0)
						{
							param = "";
						}
						else if(Integer.parseInt(degree) == 90)
						{
  								param = "transpose=1";
						}
						
						else if(Integer.parseInt(degree) == 180)
						{
  								param = "transpose=2,transpose=2";
						}
						
						else if(Integer.parseInt(degree) == 270)
						{
  								param = "transpose=1,transpose=1,transpose=1";
						}
					}
					catch (Exception e) 
					{
						param = "transpose=1";
					}
				}
				else
				{
					param = "";
				}
			}
			
		}
		
		// Wide frames are only checked from API 17. A tag of "0", a missing tag or an unreadable
		// tag all leave "". Below API 17, wide frames always return "".
		if(sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && width > height)
		{
			 
			String degree = readRotationMetadata(path);
			if(degree != null)
			{
				try
				{
					if(Integer.parseInt(degree) == 90)
					{
 							param = "transpose=1";
					}
					
				
					else if(Integer.parseInt(degree) == 180)
					{
 							param = "transpose=2,transpose=2";
					}
				
				
					else if(Integer.parseInt(degree) == 270)
					{
 							param = "transpose=1,transpose=1,transpose=1";
					}
				}
				catch (Exception e) 
				{
					param = "";
				}
			}
			else
			{
				param = "";
			}
		
		}
			
		return param;
	}
	
	
	
	/**
	 * Opens its own retriever each time, and computeRotation calls it once in whichever API 17 or
	 * later branch runs.
	 */
	private  String readRotationMetadata(String path) 
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		String rotation = null;
		try
		{
			retriever.setDataSource(path);

			// Null when the file cannot be opened or has no rotation tag; otherwise a string such as "90".
			rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
			retriever.release();
		}
		catch(Exception e) { }
		Log.i("video roatation >>>>>>>>>>>> ", rotation+"");
		return rotation;
	}
 
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		mp.start();
	}
	
	
	/**
	 * screen height
	 */
	int screenHeight;
	
	/**
	 * screen width
	 */
	int screenWidth;
	
	

	/**
	 * Length of the input in whole seconds, or 10 when the length cannot be read.
	 */
	public  int videoDuration;
	
	/**
	 * width of video frame
	 */
	public int frameWidth; 
	
	
	/**
	 * height of video frame
	 */ 
	public int frameHeight;
	
	 
	/**
	 * Path of the last saved overlay frame
	 */
	public String tempFramePath;
	
	/**
	 * Public state that is not read or written in the code shown here.
	 */
	public String label;
	
	public int selectedLength;
	
	/**
	 * Overlay drawable
	 */
	public Drawable overlayDrawable;
	
	private InterstitialAd interstitialAd;
	private InterstitialAd exitAd;
	
	/**
	 * Ad request for the interstitial ad
	 */
	AdRequest adRequest;
	
	
	/**
	 * Ad request for the exit ad
	 */
	AdRequest exitAdRequest;
	
	
	/**
	 * Always this activity, so getAppContext(activity) returns the activity itself.
	 */
	private Context appContext;
	private int sdkVersion;
	
	
	/**
	 * Both arrays hold 16 drawable ids with matching numbers in the same order, so one index
	 * selects an item from each.
	 */
	public int overlayIds[] = new int[]{R.drawable.overlay1,R.drawable.overlay2,R.drawable.overlay4,R.drawable.overlay5,R.drawable.overlay6,
			R.drawable.overlay7,R.drawable.overlay8,R.drawable.overlay10,R.drawable.overlay11,R.drawable.overlay12,R.drawable.overlay13,
			R.drawable.overlay14,R.drawable.overlay17,R.drawable.overlay18,R.drawable.overlay19,
			R.drawable.overlay21};
	
	public int overlayPicIds[] = new int[]{R.drawable.overlay_pic1,R.drawable.overlay_pic2,R.drawable.overlay_pic4,R.drawable.overlay_pic5,R.drawable.overlay_pic6,
			R.drawable.overlay_pic7,R.drawable.overlay_pic8,R.drawable.overlay_pic10,R.drawable.overlay_pic11,R.drawable.overlay_pic12,R.drawable.overlay_pic13,
			R.drawable.overlay_pic14,R.drawable.overlay_pic17,R.drawable.overlay_pic18,R.drawable.overlay_pic19,
			R.drawable.overlay_pic21};
	
	/**
	 * The 15 icons line up with the 15 names in filterNames; index 0 is "original", which is the
	 * starting effectIndex.
	 */
	public int filterIcons[] = new int[]{R.drawable.original,R.drawable.bnw,R.drawable.colorswing,
			R.drawable.blur,R.drawable.negative,R.drawable.noise,R.drawable.unsharp,
			R.drawable.sharp,R.drawable.vignette,R.drawable.oldfilm,R.drawable.sepia,
			R.drawable.redboost,R.drawable.blue,R.drawable.contrast,R.drawable.brightness};
	
	public String filterNames[] = new String[]{"original","blacknwhite","colorswing",
			"blur","negative","noise","unsharp",
			"sharp","vignette","oldfilm","sepia",
			"redboost","blue","contrast","bright"};

	/**
	 * Read and written only through setPlayingRendered and isPlayingRendered.
	 */
	private boolean playingRendered = false;
	
	
	/*
	 * Static accessors used by the listener classes
	 */
	public static InterstitialAd getInterstitialAd(MainActivity activity)
	{
		return activity.interstitialAd;
	}
	
	public static Context getAppContext(MainActivity activity)
	{
		return activity.appContext;
	}
	
	public static int getSdkVersion(MainActivity activity)
	{
		return activity.sdkVersion;
	}
	
	public static void setOutputPath(MainActivity activity, String path)
	{
		activity.outputPath = path;
	}
	
	public static String getVideoPath(MainActivity activity)
	{
		return activity.videoPath;
	}
	
	public static String getOutputPath(MainActivity activity)
	{
		return activity.outputPath;
	}
	
	public static void setOverlayTempPath(MainActivity activity, String path)
	{
		activity.overlayTempPath = path;
	}
	
	public static String getOverlayTempPath(MainActivity activity)
	{
		return activity.overlayTempPath;
	}
	
	public static void setPlayingRendered(MainActivity activity, boolean playing)
	{
		activity.playingRendered = playing;
	}
	
	public static boolean isPlayingRendered(MainActivity activity)
	{
		return activity.playingRendered;
	}
	
	/**
	 * Lets listener objects call the private helpers for playback, overlay building and rotation.
	 */
	public static void preparePlayback(MainActivity activity)
	{
		activity.prepareVideo();
	}
	
	public static void buildOverlayFrame(MainActivity activity)
	{
		activity.buildOverlay();
	}
	
	public static String computeRotationOf(MainActivity activity, String path)
	{
		return activity.computeRotation(path);
	}
	
	/**
	 * Makes a new MediaScanListener on every call instead of reusing one.
	 */
	public static MediaScanListener getScanCallback(MainActivity activity)
	{
		return new MediaScanListener(activity);
	}
	 
}

/*
 * Builds and runs ffmpeg command lines against a binary stored in the app cache directory.
 * installBinary must run first, since it sets ffmpegPath, which every command starts with, and
 * copies the matching raw resource when the file is missing. Each builder method rebuilds the
 * shared command list, then runCommand wraps it in a ProcessBuilder handed to FfmpegProcess and
 * calls its run method directly. Because the list is a field, one instance must not build two
 * commands at once. Times are taken in whole seconds and written as HH:MM:SS by formatTimestamp.
 */
package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import unnamed.FfmpegProcess;
import unnamed.RawResourceCopier;

public class FfmpegAndroid extends Activity 
{
	private File ffmpegFile;
	private String ffmpegPath;
	
	/**
	 * Shared by every builder and read by runCommand, so it holds only the most recently built
	 * command.
	 */
	private List<String> command;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}



	/**
	 * Writes one mjpeg-encoded frame with no audio to framePath as raw output without a container,
	 * overwriting any existing file because of -y.
	 */
	public void extractFrame(Context context,String videopath,String framePath)
	{
		   command=new LinkedList<String>();
		   command.add(ffmpegPath);
		  
		   command.add("-y");
		   command.add("-i");
		   command.add(videopath);
		   command.add("-vcodec");
		   command.add("mjpeg");
		   command.add("-vframes");
		   command.add("1");		   
		   command.add("-an");
		   command.add("-f");
		   command.add("rawvideo");
			   
		   command.add(framePath);
		   
		   runCommand(context);
		   
		   
	}


	/**
	 * The new filter is appended to oldfilter with a comma, e.g. "hue=h=0:s=0" plus "blur" gives
	 * "hue=h=0:s=0,boxblur=2:1:cr=0.5:ar=0.5"; oldfilter must be non-null and COMMAND_TYPE must
	 * match one of the names below for -vf to get its value.
	 */
	public void applyFilter(Context context,String videopath,String COMMAND_TYPE,int duration,String oldfilter,String outputPath)
	{
		 command=new LinkedList<String>();
		 command.add(ffmpegPath);
		 command.add("-y");
		 command.add("-i");
		 command.add(videopath);
		 command.add("-t");
		 
		 // Placed after the input, so -t limits the output length, e.g. 75 seconds becomes
		 // "00:01:15".
		 command.add(formatTimestamp(duration));
		 command.add("-vf");
		
		 String str="";
		 if(oldfilter.length()!=0){
			 str=oldfilter+",";
		 }
		  
	
		 if(COMMAND_TYPE.equals("original")){				 
			 command.add(str+"hue=h=0:s=2.5");
			
		 }else if(COMMAND_TYPE.equals("blacknwhite")){				 
			 command.add(str+"hue=h=0:s=0");
			
		 }
		 else if(COMMAND_TYPE.equals("colorswing")){
			 
			 command.add(str+"hue=H=2*PI*t: s=sin(2*PI*t)+1");
			
		 }else if(COMMAND_TYPE.equals("blur")){
			 
			 command.add(str+"boxblur=2:1:cr=0.5:ar=0.5");
			
		 }else if(COMMAND_TYPE.equals("negative")){				 
			 command.add(str+"lutyuv=y=negval");
			
		 }else if(COMMAND_TYPE.equals("noise")){
			 
			 command.add(str+"noise=alls=20:allf=t+u");
			
		 }else if(COMMAND_TYPE.equals("unsharp")){
			 
			 command.add(str+"unsharp=7:7:-2:7:7:-2");
			
		 }
		 else if(COMMAND_TYPE.equals("sharp")){
			 
			 command.add(str+"unsharp=luma_msize_x=7:luma_msize_y=7:luma_amount=2.5");
			
		 }else if(COMMAND_TYPE.equals("vignette")){				 
			 command.add(str+"vignette='PI/4+random(1)*PI/50':eval=frame");
			 
		 }
		 else if(COMMAND_TYPE.equals("oldfilm")){					 
		       command.add(str+"hue=h=0:s=-0.4");
			
		 }else if(COMMAND_TYPE.equals("sepia")){
			 
			 command.add(str+"hue=h=0.35:s=0.25");
			
		 }else if(COMMAND_TYPE.equals("redboost")){				 
			 command.add(str+"hue=h=-0.05:s=0.20");
			 
		 }
		 else if(COMMAND_TYPE.equals("blue")){
			 
			 command.add(str+"hue=h=2.15:s=0.25");
			
		 }else if(COMMAND_TYPE.equals("contrast")){
			 
			 command.add(str+"mp=eq2=1:1.5:0.0:1.0:1:1.0:1.0");
			 
		 }else if(COMMAND_TYPE.equals("bright")){				 
			 command.add(str+"mp=eq2=1:1.0:0.125:1.0:1:1.0:1.0");
			
		 }

		 // Sets the video stream's rotation tag to 0 in the output.
		 command.add("-metadata:s:v");
		   command.add("rotate=0");
	 	 
		 command.add("-c:v");
		 command.add("libx264");
		 command.add("-preset");
		 command.add("ultrafast");
		 command.add("-ar");
		 command.add("44100");
		 command.add("-ac");
		 command.add("2");
		 command.add("-ab");
		 command.add("128k");
		 // Lets ffmpeg use encoders it marks as experimental.
		 command.add("-strict");
		 command.add("-2");	
		 command.add(outputPath);
		 	
		 	
		 	
		 runCommand(context);
		
	}
	/**
	 * Takes two inputs, scales and overlays them in one filter graph, e.g. width 640 and height
	 * 480 give "scale=640x480,overlay"; a non-empty oldfilter is put in front of that chain.
	 */
	public void overlayImage(Context context,String videopath,int framewidth,int frameheight,String oldfilter,String secondpath,String shareVideoPath,int duration)
	{
		 command=new LinkedList<String>();
		 command.add(ffmpegPath);
		 
		 command.add("-y");
		 command.add("-i");
		 command.add(videopath);
		 
		 command.add("-i");
		 command.add(secondpath);

		 // an existing filter chain is prepended to the scale and overlay filters
		 if(oldfilter.length()!=0){
			 command.add("-filter_complex");
			 command.add(oldfilter+",scale="+framewidth+"x"+frameheight+",overlay");
			 
		 }else{
			 
			 command.add("-filter_complex");
			 command.add("scale="+framewidth+"x"+frameheight+",overlay");
			 
		 }
		 
		 command.add("-t");		 
		 command.add(formatTimestamp(duration));
		 command.add("-c:v");
		 command.add("libx264");
		 command.add("-preset");
		 command.add("ultrafast");
		 command.add("-ar");
		 command.add("44100");
		 command.add("-ac");
		 command.add("2");
		 command.add("-ab");
		 command.add("128k");
		 command.add("-strict");
		 command.add("-2");	
		 command.add(shareVideoPath);
		 
		 runCommand(context);
		 
	}	
	/**
	 * Runs whatever command the last builder left in the field, so it must follow one of them.
	 */
	public void runCommand(Context context)
	{
			createProcess(command,context).run();
				
	}

	public FfmpegProcess createProcess(
			List<String> cmd,Context context) {
		
		// Each list element becomes one argument with no shell involved, so paths containing
		// spaces need no quoting.
		ProcessBuilder builder = new ProcessBuilder(cmd);
		return new FfmpegProcess(builder,context);
	}

	
	public void installBinary(Context context)
	{
		// Same cache path that LaunchActivity deletes, so a deletion there leads to a fresh copy
		// here.
		ffmpegFile= new File(context.getCacheDir(),"ffmpeg");
		ffmpegPath=ffmpegFile.toString();
		// An existing file is reused whatever it contains; only a missing file triggers a copy.
		if(!ffmpegFile.exists()){
			
			try {
				ffmpegFile.createNewFile();
				
			} catch (IOException e) {
				
				// An IOException is only logged; the copy below is still attempted.
				Log.e("Install io exception>>>>>>>>>>",e.toString());
				
			}		
			
			
			//====to get the cpu info
			String cpu_info = System.getProperty("os.arch");
				
			// os.arch such as "armv7l" selects the ffmpeg resource, "x86_64" or "i686" selects
			// ffmpeg_x86, and any other value also falls back to ffmpeg.
			if(cpu_info.contains("arm")	){
				
					RawResourceCopier.copyRawResource(context,R.raw.ffmpeg, ffmpegFile);
					
				
			}else if(cpu_info.contains("x86") || cpu_info.contains("i686")){
				
				RawResourceCopier.copyRawResource(context,R.raw.ffmpeg_x86, ffmpegFile);
				
			}else {
					RawResourceCopier.copyRawResource(context,R.raw.ffmpeg,ffmpegFile);
					
					
				}
			
		
		}			
			// Runs on every call, so a file that already existed is also marked executable.
			ffmpegFile.setExecutable(true);
			
			
	}

	public void trimVideo(Context context,String video, int startTime,
			int duration, String outputPath) {
				
				 command=new LinkedList<String>();
				 command.add(ffmpegPath);
				 command.add("-y");
				
				 command.add("-i");
				 command.add(video);
				 command.add("-ss");	 
				 // With -ss after -i the seek applies to the output, e.g. 75 gives "00:01:15.0"
				 // and frames before that point are decoded and dropped.
				 command.add(formatTimestamp(startTime)+".0");		
				 command.add("-t");				 
				 command.add(formatTimestamp(duration));
				 
				 command.add("-c:v");
				 command.add("libx264");
				 command.add("-preset");
				 command.add("ultrafast");
				 command.add("-ar");
				 command.add("44100");				
				 command.add("-ac");
				 command.add("2");
				 command.add("-ab");
				 command.add("128k");
				 command.add("-strict");
				 command.add("-2");				
				 command.add(outputPath);
				 
				 runCommand(context);	
			
	}
	   /**
	    * E.g. 3725 gives hour 1, min (3725 % 3600) / 60 = 2 and sec 5, so "01:02:05"; hours above
	    * 99 print with three digits.
	    */
	   private String formatTimestamp(int seconds){
			int hour, min, sec;

			hour = seconds / 3600;
			min = (seconds % 3600) / 60;
			sec = seconds % 60;

			return padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
	   }
	   
	   private String padTwoDigits(int i){		
			// Values 1 to 9 get a leading zero, 0 maps to "00" and 10 or more print as they are,
			// e.g. 7 gives "07" and 12 gives "12".
			return i==0 ? "00" :  i/10==0 ? "0"+i : String.valueOf(i);
		}
}

package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs one ffmpeg command: starts it, drains its output to the log and waits for its end.
 */
public class FfmpegProcess implements Runnable{
	final ProcessBuilder builder;
	final Context context;
	
	public FfmpegProcess(ProcessBuilder builder, Context context) {
		this.builder = builder;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			// ffmpeg reports on stderr; an undrained pipe would stall it.
			Process process = builder.redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				Log.d("ffmpeg", line);
			}
			process.waitFor();
		} catch (Exception e) {
			Log.e("ffmpeg", e.toString());
		}
	}

}

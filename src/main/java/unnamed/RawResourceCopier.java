/*
 * Streams a raw resource into a file in 8192-byte chunks, replacing what the file held; an
 * IOException is logged rather than thrown, so callers get no sign of a failed copy.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw resource into a file.
 */
public class RawResourceCopier {

	public static void copyRawResource(Context context, int resourceId, File file) {
		try {
			InputStream in = context.getResources().openRawResource(resourceId);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				// Writes only the count read, since the last read usually fills just part of the
				// buffer.
				out.write(buffer, 0, count);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			Log.e("Copy io exception>>>>>>>>>>", e.toString());
		}
	}

}

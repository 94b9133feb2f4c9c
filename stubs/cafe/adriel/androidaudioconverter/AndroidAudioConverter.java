// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter): load() looks for the system's ffmpeg on PATH.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import java.io.File;

public class AndroidAudioConverter {

    /**
     * The library loads its bundled ffmpeg; this stub needs ffmpeg on PATH.
     */
    public static void load(Context context, ILoadCallback callback) {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, "ffmpeg").canExecute()) {
                    callback.onSuccess();
                    return;
                }
            }
        }
        callback.onFailure(new Exception("ffmpeg not found on PATH"));
    }
}

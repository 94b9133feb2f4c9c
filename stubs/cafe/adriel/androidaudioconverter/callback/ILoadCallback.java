// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter): the result of loading the ffmpeg binary.
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {

    void onSuccess();

    void onFailure(Exception error);
}

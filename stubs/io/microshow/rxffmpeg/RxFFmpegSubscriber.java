// Stand-in for RxFFmpeg's subscriber (io.microshow.rxffmpeg.RxFFmpegSubscriber): turns the
// command's progress, completion, failure and cancellation into four callbacks.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    /**
     * @param progress     percent done, 0..100
     * @param progressTime output time reached, in microseconds
     */
    public abstract void onProgress(int progress, long progressTime);

    /**
     * Called when the subscriber is disposed before the command ended; the ffmpeg process is
     * stopped.
     */
    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }
}

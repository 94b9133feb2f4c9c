// Stand-in for RxFFmpeg's runner (io.microshow.rxffmpeg.RxFFmpegInvoke): runs the given ffmpeg
// command line with the system's ffmpeg binary and reports its progress as a Flowable.
package io.microshow.rxffmpeg;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOperator;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final int ERROR_LINES = 5;

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs command (argv[0] is "ffmpeg") on an io thread and delivers on the main thread: a
     * progress item per "time=" status line, completion on exit code 0, otherwise an error
     * carrying ffmpeg's last stderr lines. Disposing the subscriber stops the process and calls
     * RxFFmpegSubscriber.onCancel.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.create((FlowableEmitter<RxFFmpegProgress> emitter) -> run(command, emitter),
                        BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new CancelNotifier());
    }

    private static void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        args.add(1, "-nostdin");
        ProcessBuilder builder = new ProcessBuilder(args);
        builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        // A separate ffmpeg process is started, so the command only runs where an ffmpeg binary is
        // on the path; RxFFmpeg itself runs its bundled native ffmpeg build inside the app.
        final Process process = builder.start();
        emitter.setCancellable(process::destroy);

        Deque<String> lastLines = new ArrayDeque<>();
        long durationUs = 0;
        // ffmpeg ends its status lines with '\r', the others with '\n'.
        try (BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLines.addLast(text);
                if (lastLines.size() > ERROR_LINES) {
                    lastLines.removeFirst();
                }
                Matcher duration = DURATION.matcher(text);
                if (durationUs == 0 && duration.find()) {
                    durationUs = micros(duration);
                    continue;
                }
                Matcher time = TIME.matcher(text);
                if (time.find()) {
                    long timeUs = micros(time);
                    int percent = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                    emitter.onNext(new RxFFmpegProgress(percent, timeUs));
                }
            }
        } catch (IOException e) {
            // Destroying the process on cancel closes its stream under the reader.
            if (emitter.isCancelled()) {
                return;
            }
            throw e;
        }
        int exitCode = process.waitFor();
        if (emitter.isCancelled()) {
            return;
        }
        if (exitCode == 0) {
            emitter.onComplete();
        } else {
            emitter.onError(new RuntimeException("ffmpeg exited with " + exitCode + ": " + String.join("\n", lastLines)));
        }
    }

    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000);
    }

    /**
     * Passes everything through; when the downstream RxFFmpegSubscriber cancels before the end, it
     * is told so through onCancel.
     */
    private static final class CancelNotifier implements FlowableOperator<RxFFmpegProgress, RxFFmpegProgress> {

        @Override
        public Subscriber<? super RxFFmpegProgress> apply(final Subscriber<? super RxFFmpegProgress> downstream) {
            return new FlowableSubscriber<RxFFmpegProgress>() {
                private volatile boolean done;

                @Override
                public void onSubscribe(final Subscription upstream) {
                    downstream.onSubscribe(new Subscription() {
                        @Override
                        public void request(long n) {
                            upstream.request(n);
                        }

                        @Override
                        public void cancel() {
                            upstream.cancel();
                            if (!done && downstream instanceof RxFFmpegSubscriber) {
                                done = true;
                                ((RxFFmpegSubscriber) downstream).onCancel();
                            }
                        }
                    });
                }

                @Override
                public void onNext(RxFFmpegProgress progress) {
                    downstream.onNext(progress);
                }

                @Override
                public void onError(Throwable t) {
                    done = true;
                    downstream.onError(t);
                }

                @Override
                public void onComplete() {
                    done = true;
                    downstream.onComplete();
                }
            };
        }
    }
}

/*
 * Stand-in for net.ypresto.androidtranscoder (android-transcoder, served in no version): called
 * members only. A plain stand-in with no codec work: transcodeVideo copies the input file to the
 * output path unchanged (a pass-through, as the library does for tracks whose strategy returns
 * null), on a worker thread, and reports progress, completion or failure to the listener on the
 * main thread, as the library does.
 */
package net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaTranscoder {
    private static volatile MediaTranscoder instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MediaTranscoder");
        t.setDaemon(true);
        return t;
    });

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    private MediaTranscoder() {}

    public static MediaTranscoder getInstance() {
        if (instance == null) {
            synchronized (MediaTranscoder.class) {
                if (instance == null) instance = new MediaTranscoder();
            }
        }
        return instance;
    }

    public Future<Void> transcodeVideo(final FileDescriptor inFileDescriptor, final String outPath,
                                       final MediaFormatStrategy outFormatStrategy, final Listener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        return executor.submit(() -> {
            try {
                long total = 0;
                try (FileInputStream in = new FileInputStream(inFileDescriptor)) {
                    long size = in.getChannel().size();
                    try (FileOutputStream out = new FileOutputStream(outPath)) {
                        byte[] buf = new byte[64 * 1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (Thread.currentThread().isInterrupted()) {
                                handler.post(listener::onTranscodeCanceled);
                                return null;
                            }
                            out.write(buf, 0, n);
                            total += n;
                            final double p = size > 0 ? (double) total / size : 1.0;
                            handler.post(() -> listener.onTranscodeProgress(p));
                        }
                    }
                }
                handler.post(listener::onTranscodeCompleted);
            } catch (IOException | RuntimeException e) {
                handler.post(() -> listener.onTranscodeFailed(e));
            }
            return null;
        });
    }
}

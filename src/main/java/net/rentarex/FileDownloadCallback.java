/*
 * Streams a successful response body to a file and reports to a DownloadListener: progress during
 * the copy, then one final call, onSuccess or onFailed. Network errors, a non-2xx status, a
 * missing body and write errors all end in onFailed. It runs on OkHttp's callback thread, so
 * listeners are called there.
 */
package net.rentarex;

import net.rentarex.download.DownloadListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a download to its file and reports progress in percent (0 while the length is unknown).
 */
public class FileDownloadCallback implements Callback {
    public final String path;
    public final DownloadListener listener;

    public FileDownloadCallback(String path, DownloadListener listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        // The response is closed on this early exit so its connection goes back to the pool; on
        // the normal path, closing the body stream does that.
        if (!response.isSuccessful() || body == null) {
            response.close();
            listener.onFailed();
            return;
        }
        // contentLength is -1 when the server sends no length, which the progress line below
        // treats as 0.
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        // try-with-resources closes the file and the body stream on every exit, including a write
        // failure.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Long arithmetic keeps done * 100 from overflowing on big files. Example: 500 of
                // 2000 bytes gives 25. With an unknown length every report is 0.
                listener.onProgress(total > 0 ? (int) (done * 100 / total) : 0);
            }
        } catch (IOException e) {
            listener.onFailed();
            return;
        }
        // Reached only after the whole body is written and both streams are closed.
        listener.onSuccess();
    }
}

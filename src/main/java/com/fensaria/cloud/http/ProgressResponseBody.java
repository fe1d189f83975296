/*
 * Wraps a response body so that reads from it report the running byte count, the declared length
 * and an end flag to a ProgressListener. Content type and length come straight from the wrapped
 * body. Only source() behaves differently: it returns a buffered source that counts bytes as they
 * are read.
 */
package com.fensaria.cloud.http;

import com.fensaria.cloud.callback.ProgressListener;
import com.fensaria.cloud.util.LogUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/*
 * descrption：下载进度的监听
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so every reader shares one counted stream and the total is not
        // restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream reads -1, which adds nothing; the same call still notifies the
                // listener with done set.
                totalRead += read != -1 ? read : 0;
                progressListener.updateProgress(totalRead,responseBody.contentLength(),read == -1);
                LogUtils.logError("download_progress",totalRead + "/" + responseBody.contentLength());
                return read;
            }
        };
    }
}

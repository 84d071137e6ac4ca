package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Requests of the launch SDK: GET a URL, hand its JSON answer on the main thread. */
public final class LogUtils2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LogUtils2() {
    }

    public static Request request(String url) {
        return new Request(url);
    }

    /** One request; {@link #execute} sends it. */
    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public <T> void execute(final IResponse<T> response) {
            okhttp3.Request request;
            try {
                request = new okhttp3.Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                MAIN.post(() -> response.onFailure("-1", e.getMessage()));
                return;
            }
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> response.onFailure("-1", e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response answer) throws IOException {
                    final int code = answer.code();
                    final String body = answer.body() == null ? "" : answer.body().string();
                    answer.close();
                    MAIN.post(() -> {
                        if (code != 200) {
                            response.onFailure(String.valueOf(code), body);
                            return;
                        }
                        try {
                            response.onSuccess((T) JSON.parse(body));
                        } catch (RuntimeException e) {
                            response.onFailure(String.valueOf(code), e.getMessage());
                        }
                    });
                }
            });
        }
    }
}

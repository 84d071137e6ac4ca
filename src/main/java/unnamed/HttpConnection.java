/*
 * Abstraction over one HTTP exchange: request setup (headers, method, header limits), execution,
 * then reading the status code, headers and body stream, and finally disconnecting. The two
 * try-prefixed setters report through a boolean whether they took effect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    void addHeader(String key, String value);
    void execute() throws IOException;
    InputStream getInputStream() throws IOException;
    int getResponseCode() throws IOException;
    Map<String, List<String>> getRequestHeaders();
    Map<String, List<String>> getResponseHeaders();
    void disconnect();
    boolean trySetRequestMethod(String method) throws ProtocolException;
    String getResponseHeaderField(String name);
    boolean trySetHeaderLimit(String key, long limit);

}

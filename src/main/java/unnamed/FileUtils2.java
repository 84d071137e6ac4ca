/*
 * Reads a text file into one string and takes the last segment of a path. readFile appends "\n"
 * after every line, including the last. It returns an empty string for a directory or when the
 * file can't be opened.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils2 {

    /**
     * This value is passed to String.split, so it is treated as a regular expression, not as
     * literal text.
     */
    public static final String PATH_SEPARATOR = StringDecoder.decode("");

    public static String readFile(String filePath) {
        InputStream inputStream = null;
        String str = "";
        File file = new File(filePath);
        if (!file.isDirectory()) {
            try {
                inputStream = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String line = br.readLine();
                    if (line != null) {
                        str = str + line + "\n";
                    } else {
                        try {
                            inputStream.close();
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            } catch (Exception e2) {
                StringDecoder.decode("");
                e2.getMessage();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable unused) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                // Throwables that are not Exceptions, such as Errors, are rethrown after the
                // stream is closed.
                throw unused;
            }
        }
        return str;
    }

    public static String getFileName(String filePath) {
        // split drops trailing empty segments, so a path ending in the separator returns the
        // segment before it, and an empty path returns an empty string.
        String[] tmp = filePath.split(PATH_SEPARATOR);
        if (tmp != null && tmp.length > 0) {
            return tmp[tmp.length - 1];
        }
        return null;
    }
}

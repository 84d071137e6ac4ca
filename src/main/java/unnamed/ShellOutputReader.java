/*
 * Runs a shell command without root and scans its standard output line by line. It cuts a
 * substring from each line that contains a marker, and a later match overwrites an earlier one.
 * The last substring, with a decoded suffix appended, is returned, or null when no line matches.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.blankj.utilcode.util.ShellUtils;

import java.util.Scanner;

public class ShellOutputReader {
    public static String readShellValue() {
        StringDecoder.decode("");
        String cmd = String.format(StringDecoder.decode(""), StringDecoder.decode(""));
        ShellUtils.CommandResult commandResult = ShellUtils.execCmd(cmd, false);
        String result = commandResult.successMsg;
        Scanner r = new Scanner(result);
        String lastFined = null;
        while (r.hasNext()) {
            String line = r.nextLine();
            if (line != null) {
                if (line.contains(StringDecoder.decode(""))) {
                    // The start delimiter is searched only from index 20 onward, so an occurrence
                    // in the first twenty characters is ignored.
                    int startIndex = line.indexOf(StringDecoder.decode(""), 20);
                    lastFined = line.substring(startIndex + 1, line.indexOf(StringDecoder.decode(""), startIndex));
                }
            } else {
                break;
            }
        }

        String shellValue = lastFined == null ? null : lastFined + StringDecoder.decode("");
        return shellValue;
    }
}

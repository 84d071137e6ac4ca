// Stand-in for the sending side of ByteDance's UROI statistics SDK (com.bytedance.uroi, not served), under the name
// the code calls it by. The SDK is not here: a report is written to the log and goes nowhere else.
package unnamed;

import android.util.Log;

public final class UroiSender {

    private UroiSender() {
    }

    public static void send(AdReportBuilderHolder report) {
        Log.i("UROIStatsSdk", report.operate + " " + report.adn + " " + report.adId);
    }
}

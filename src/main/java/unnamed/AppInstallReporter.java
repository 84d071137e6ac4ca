package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/** Sends the list of the user's installed apps (not the system's) to the launch server. */
public final class AppInstallReporter {

    private AppInstallReporter() {
    }

    public static void syncAppLists(Activity activity) {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        String url = ReportParamsBuilder.prependHost(StringDecoder.decode("")) + Uri.encode(JSON.toJSONString(packages));
        LogUtils2.request(url).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}

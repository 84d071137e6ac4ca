/*
 * Turns speed tester callbacks into LiveData for a UI. Traffic and finish callbacks both go
 * through updateTraffic, which posts a SpeedResult and a scaled download figure, or marks the test
 * finished when both totals are -1. Text callbacks post a formatted speed string. Every value is
 * sent with postValue, so the listener methods may run off the main thread. A FinishCallback given
 * through setTimer is called after the final traffic update, and clearing the ViewModel stops the
 * tester.
 */
package com.calvevan.major.business.fake;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;

import unnamed.DecimalFormatUtil;
import unnamed.FileSizeFormatter;
import unnamed.FinishCallback;
import unnamed.NetSpeedTester;
import unnamed.SpeedResult;
import com.calvevan.app.StringDecoder;

public class FakeSpeedTestModel extends AbstractViewModel implements NetSpeedTester.SpeedTestListener, NetSpeedTester.TrafficListener {

    public final MutableLiveData<String> speedText = new MutableLiveData<>();
    public final MutableLiveData<SpeedResult> speedResult = new MutableLiveData<>();
    public final MutableLiveData<Float> speedValue = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public NetSpeedTester speedTester;
    public FinishCallback timer;

    @Override
    public void onCleared() {
        // Stops any running test before the ViewModel is torn down, so callbacks stop feeding its
        // LiveData.
        stopTest();
        super.onCleared();
    }

    public void stopTest() {
        if (speedTester != null) {
            speedTester.stop();
        }
    }
    public final void updateTraffic(Long totalDownlodSpeed, Long totalUploadSpeed) {
        // 两个值均为-1时表示测速结束
        if (totalDownlodSpeed == -1 && totalUploadSpeed == -1) {
            finished.postValue(true);
            return;
        }
        // Elements 0 and 1 of each split go to SpeedResult in upload-then-download order.
        String[] download = FileSizeFormatter.splitSizeParts(totalDownlodSpeed);
        String[] upload = FileSizeFormatter.splitSizeParts(totalUploadSpeed);
        speedResult.postValue(new SpeedResult(upload[0], upload[1], download[0], download[1]));

        // The multiplication by 8 is done in long arithmetic, and the whole expression divides by
        // 16384; for example, 131072 gives 1048576 / 1024 / 128 = 8.0.
        double downloadSpeed = totalDownlodSpeed * 8 / 1024.0 / 128;
        speedValue.postValue((float) downloadSpeed);
    }

    @Override
    public void onStart() {

    }
    public void setTimer(FinishCallback timer) {
        this.timer = timer;
    }

    @Override
    public void onTraffic(long totalDownlodSpeed, long totalUploadSpeed) {
        updateTraffic(totalDownlodSpeed,totalUploadSpeed);
    }

    @Override
    public void onFinished(long totalDownloadSpeed, long totalUploadSpeed) {
        updateTraffic(totalDownloadSpeed,totalUploadSpeed);
        // timer must be set through setTimer before the test ends, because it is called here with
        // no null check.
        timer.onFinish();
    }

    @Override
    public void onSpeedText(String speed) {
        // A null speed shows a short toast and posts a fixed decoded text instead of a number.
        if (speed == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            speedText.postValue(StringDecoder.decode(""));
        } else {
            // A speed string that is not numeric makes parseDouble throw NumberFormatException.
            String formatSpeed = DecimalFormatUtil.formatDecimal(Double.parseDouble(speed), 0);
            speedText.postValue(formatSpeed);
        }
    }
}

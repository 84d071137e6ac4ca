package com.xm.wifi.speedtest.speedinit;

import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calvevan.major.business.fake.FakeSpeedTestModel;

import unnamed.FinishCallback;
import unnamed.NetSpeedTester;

/**
 * The speed test page's view model: runs the {@link NetSpeedTester} and gives the page its figures.
 * The delay is the time the test took to connect; the dial follows the download speed; the figures are
 * cleared when a test ends without any.
 */
public class SpeedInitViewModel extends FakeSpeedTestModel {

    private final MutableLiveData<String> delay = new MutableLiveData<>();
    private final MutableLiveData<Boolean> startFlag = new MutableLiveData<>();
    private final LiveData<String> download = Transformations.map(speedResult, result -> result.downloadSpeed);
    private final LiveData<String> upload = Transformations.map(speedResult, result -> result.uploadSpeed);
    private ViewGroup container;
    private long startedAt;

    public void startTest() {
        stopTest();
        startedAt = SystemClock.elapsedRealtime();
        speedTester = new NetSpeedTester(this, this);
        speedTester.start();
    }

    @Override
    public void onStart() {
        delay.postValue(String.valueOf(SystemClock.elapsedRealtime() - startedAt));
        startFlag.postValue(true);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setFinishCallback(FinishCallback callback) {
        setTimer(callback);
    }

    public LiveData<String> getDelay() {
        return delay;
    }

    public LiveData<String> getDownload() {
        return download;
    }

    public LiveData<String> getUpload() {
        return upload;
    }

    public LiveData<String> getStatusText() {
        return speedText;
    }

    public LiveData<Float> getPercent() {
        return speedValue;
    }

    public LiveData<Boolean> getResetFlag() {
        return finished;
    }

    public LiveData<Boolean> getStartFlag() {
        return startFlag;
    }
}

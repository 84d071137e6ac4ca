/*
 * Resolves ad strategy groups to their strategy tables. It first looks in the cached position
 * config, then uses a pluggable loader to fetch strategy files for groups that lack tables.
 * loadStrategies splits the input into groups whose tables were found and groups that need
 * fetching, delivers the whole list to its callback, then calls fetchMissingStrategies. Each
 * loader response counts down a shared latch; on success the protobuf file is read from the app's
 * external files directory and the converted group is saved to the config cache. setLoader must be
 * called before any fetch, because loader is used without a null check.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdStrategyManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AdStrategyManager instance;
    public static final String strategyDirName = StringDecoder.decode("");
    /**
     * Passing null to getExternalFilesDir selects the root of the app's external files directory
     * rather than a typed subfolder.
     */
    public static final String externalDirType = null;
    public StrategyLoader loader;
    public final Context context;

    public static AdStrategyManager getInstance() {
        if (instance == null) {
            instance = new AdStrategyManager(AppBootstrap.getApplicationOrUtils());
        }
        return instance;
    }

    public AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Appends each group to result, asks the loader for groups with no tables, and starts a
     * background wait that times how long the loader takes to answer them all.
     */
    public final void fetchMissingStrategies(final List<StrategyRegistry.StrategyGroup> result, List<StrategyRegistry.StrategyGroup> strategyGroupsNeedFetch) {
        if (strategyGroupsNeedFetch.size() == 0) {
            return;
        }
        // One count per group, so await succeeds only once every group has been skipped or has had
        // a loader response.
        final CountDownLatch latch = new CountDownLatch(strategyGroupsNeedFetch.size());
        final long startTime = System.currentTimeMillis();
        for (StrategyRegistry.StrategyGroup strategyGroup : strategyGroupsNeedFetch) {
            final String positionId = strategyGroup.getPositionId();
            final String strategyId = strategyGroup.getStrategyId();
            result.add(strategyGroup);
            // A group that already carries tables needs no fetch and counts down at once in the
            // else branch.
            if (strategyGroup.getTables() == null || strategyGroup.getTables().size() <= 0) {
                this.loader.load(strategyId, positionId, new Callback2() {
                    public void handleLoaded(String data) {
                        // The latch is released before the file is parsed and stored, so the
                        // measured time covers only the loader's response.
                        latch.countDown();
                        AdStrategyManager.this.loadAndStore(strategyId, positionId);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleLoaded((String) data);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors also count down, so one failed fetch does not hold the waiter for
                        // the full 30 seconds.
                        latch.countDown();
                    }
                });
            } else {
                latch.countDown();
            }
        }
        // The wait runs on TaskExecutor, so this method returns without blocking its caller.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // True if every count reached zero within 30 seconds; on a timeout it is false
                    // and latch.getCount gives the number of groups still outstanding.
                    boolean result2 = latch.await(30L, TimeUnit.SECONDS);
                    String warn = StringDecoder.decode(result2 ? "" : "");
                    // Elapsed time since the fetches began, e.g. a start of 1000 ms and a current
                    // time of 4500 ms give 3500 ms.
                    long costTime = System.currentTimeMillis() - startTime;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + warn
                            + StringDecoder.decode("") + latch.getCount()
                            + StringDecoder.decode("") + costTime
                            + StringDecoder.decode("");
                } catch (InterruptedException e) {
                    // interrupted while waiting: nothing to report
                }
            }
        });
    }

    @WorkerThread
    public void loadStrategies(ArrayList<StrategyRegistry.StrategyGroup> strategyGroups, ResultCallback2<List<StrategyRegistry.StrategyGroup>> callback) {
        // Null or empty input gives the callback an empty list without touching the cache.
        if (strategyGroups == null || strategyGroups.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
                return;
            }
            return;
        }
        List<StrategyRegistry.StrategyGroup> strategyGroupsNeedFetch = new ArrayList<>();
        List<StrategyRegistry.StrategyGroup> result = new ArrayList<>();
        StrategyRegistry adData = AdConfigCache.getAdPositionConfigData();
        for (int i = 0; i < strategyGroups.size(); i++) {
            StrategyRegistry.StrategyGroup localItem = strategyGroups.get(i);
            ArrayList<StrategyRegistry.StrategyTable> strategyTables = findStrategyTables(adData, localItem.getStrategyId());
            // A non-empty table list from the cache is attached directly. Both null (no matching
            // strategy id) and an empty list send the group to the fetch list, but the group is
            // still added to result.
            if (strategyTables != null && strategyTables.size() > 0) {
                localItem.setTables(strategyTables);
                result.add(localItem);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + localItem.getStrategyId() + StringDecoder.decode("");
            } else {
                if (strategyTables == null) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + localItem.getStrategyId() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + localItem.getStrategyId() + StringDecoder.decode("");
                }
                strategyGroupsNeedFetch.add(localItem);
                result.add(localItem);
            }
        }
        // The callback runs before any fetch starts, so groups that need fetching are delivered
        // without tables; fetched tables only reach the config cache.
        if (callback != null) {
            callback.onResult(result);
        }
        if (strategyGroupsNeedFetch.size() > 0) {
            fetchMissingStrategies(result, strategyGroupsNeedFetch);
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategyFile(String strategyFileName) throws Exception {
        // getCacheFile creates the strategy directory as a side effect, even when the file is
        // absent.
        File file = getCacheFile(strategyFileName);
        if (file.exists() && file.canRead()) {
            return parseStrategy(file);
        }
        return null;
    }

    public File getStrategyFile(String strategyFileName) {
        File file = getCacheFile(strategyFileName);
        if (file.exists() && file.canRead()) {
            return file;
        }
        return null;
    }

    public void setLoader(StrategyLoader loader) {
        this.loader = loader;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        // Try-with-resources closes the stream even when parseFrom throws; parse errors propagate
        // to the caller.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            return AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
    }

    /**
     * Searches getItems first and then getDefaultItems, and the first matching id wins, so an id
     * present in both lists takes its tables from items. strategyId must be non-null because
     * equals is called on it.
     */
    public final ArrayList<StrategyRegistry.StrategyTable> findStrategyTables(StrategyRegistry adData, String strategyId) {
        if (adData == null) {
            return null;
        }
        if (adData.getItems() != null && adData.getItems().size() > 0) {
            for (StrategyRegistry.StrategyGroup strategyGroup : adData.getItems()) {
                if (strategyId.equals(strategyGroup.getStrategyId())) {
                    return strategyGroup.getTables();
                }
            }
        }
        if (adData.getDefaultItems() != null && adData.getDefaultItems().size() > 0) {
            for (StrategyRegistry.StrategyGroup strategyGroup2 : adData.getDefaultItems()) {
                if (strategyId.equals(strategyGroup2.getStrategyId())) {
                    return strategyGroup2.getTables();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Reads the file named by strategyId. If it parses to a strategy with at least one table, the
     * converted group is tagged with positionId and saved. A missing file, a read failure or an
     * empty table list instead calls loader.fetch.
     */
    public void loadAndStore(String strategyId, String positionId) {
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            adAutoStrategy = loadStrategyFile(strategyId);
        } catch (Exception e) {
            // The exception is only printed; adAutoStrategy stays null, so control falls through
            // to the fetch path.
            e.printStackTrace();
        }
        if (adAutoStrategy != null && adAutoStrategy.getAdAutoStrategyTablesList() != null && adAutoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            StrategyRegistry.StrategyGroup strategyGroup = StrategyTableFactory.fromProto(adAutoStrategy);
            strategyGroup.setPositionId(positionId);
            AdConfigCache.saveAdPositionCountItem(strategyGroup);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + strategyId + StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + strategyId;
        this.loader.fetch(strategyId, positionId);
    }

    public void logStrategyGroup(StrategyRegistry.StrategyGroup strategyGroup) {
        // Saves the group through the once-only cache method, unlike loadAndStore, which uses
        // saveAdPositionCountItem.
        AdConfigCache.saveAdPositionCountOnce(strategyGroup);
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(strategyGroup.getStrategyId())
                .append(StringDecoder.decode(""))
                .append(strategyGroup.getTables() != null ? strategyGroup.getTables().size() : 0).toString();
    }

    public File getCacheFile(String name) {
        // getExternalFilesDir can return null when shared storage is unavailable; a File with a
        // null parent then resolves strategyDirName as a relative path.
        File localCacheDir = this.context.getExternalFilesDir(externalDirType);
        File destDir = new File(localCacheDir, strategyDirName);
        // Creating the directory here lets callers read or write the returned path without
        // preparing it.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(destDir, name);
    }

    /**
     * Returns false for a null file, a missing file, a failed delete or an exception thrown by
     * delete; only a successful delete returns true.
     */
    public boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                return result;
            } catch (Exception e) {
                String message = StringDecoder.decode("") + file.getAbsoluteFile();
                return false;
            }
        }
        return false;
    }
}

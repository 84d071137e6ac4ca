/*
 * Keeps ad position-count items in one MMKV instance and in an in-memory soft-reference map.
 * cacheAndSave stores an AdData in memory and queues saveToDisk, which records the joined item
 * keys and a timestamp and then calls removeStaleKeys to drop keys that left the list. Each item's
 * JSON is stored under its own key by writeEntry, run on TaskExecutor3 from refreshEntry and
 * saveEntryAsync. loadCached returns the in-memory AdData when the soft reference still holds it;
 * otherwise it rebuilds one with loadFromDisk from the stored key list and per-key JSON.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EntryCache {
    /**
     * Name of the MMKV instance that every method opens through KeyValueStore.getMmkv.
     */
    public static final String mmkvName = StringDecoder.decode("");

    /**
     * Only used by saveToDisk, which removes this entry before writing the new key list.
     */
    public static final String listKey = StringDecoder.decode("");

    /**
     * Used both as the single key of cacheMap and as the MMKV key that hasCachedData reads.
     */
    public static final String cacheKey = StringDecoder.decode("");

    /**
     * saveToDisk stores System.currentTimeMillis() here each time it writes a key list.
     */
    public static final String lastUpdateKey = StringDecoder.decode("");

    /**
     * Holds all item keys joined by a separator; saveToDisk writes it, while loadFromDisk and
     * removeStaleKeys split it.
     */
    public static final String idsKey = StringDecoder.decode("");

    /**
     * Only ever holds an entry under cacheKey; the soft reference lets the garbage collector clear
     * it, after which loadCached reloads from disk.
     */
    public static final Map<String, SoftReference<Object>> cacheMap = new ConcurrentHashMap<>();

    /**
     * Returns true only when the MMKV string under cacheKey is non-empty; any exception while
     * opening or reading is reported through EventReporter2 and yields false.
     */
    public static boolean hasCachedData() {


        long startTime = System.currentTimeMillis();


        String cachedValue = null;

        try {
            MMKV mmkv = KeyValueStore.getMmkv(mmkvName);
            cachedValue = mmkv.decodeString(cacheKey, null);
            return !TextUtils.isEmpty(cachedValue);
        } catch (Exception e) {
            AdResultBean resultBean = new AdResultBean();
            // If decodeString threw, cachedValue is still null, so the report carries a null
            // resultInfo.
            resultBean.resultInfo = cachedValue;
            resultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(resultBean);
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            for (
                    int i = 0;
                    i < 10;
                    i++
            ) {
                ;
            }
            ;
            return false;
        } finally {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }
    }


    /**
     * Writes only the key index and timestamp; an item's JSON is stored by writeEntry, and
     * loadFromDisk skips any listed key whose JSON has not been written yet.
     */
    @WorkerThread
    public static void saveToDisk(AdData data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        } else {

            MMKV mmkv = KeyValueStore.getMmkv(mmkvName);
            // The old listKey entry is dropped on every save, including when the rest of the save
            // later fails.
            mmkv.remove(listKey);


            StringBuilder keysBuilder = new StringBuilder();

            // Primary items go first, then secondary ones, and this order becomes the order of
            // keys in the saved list.
            List items = new ArrayList();
            if (data.getPrimaryItems() != null) {
                items.addAll(data.getPrimaryItems());
            }


            if (data.getSecondaryItems() != null) {
                items.addAll(data.getSecondaryItems());
            }


            int index = 0;

            try {
                // Join all item keys with the separator
                while (index < items.size()) {
                    // Every element is cast to AdPositionCountItem; a ClassCastException is caught
                    // below and stops the save part way.
                    AdData.AdPositionCountItem item = (AdData.AdPositionCountItem) items.get(index);
                    keysBuilder.append(item.getKey());
                    // The separator goes between keys only, so keys a, b, c give "a", separator,
                    // "b", separator, "c", with none after the last.
                    if (index != items.size() - 1) keysBuilder.append(StringDecoder.decode(""));
                    ++index;
                }

                String newIds = keysBuilder.toString();
                String idsStoreKey = idsKey;
                // The previous list has to be read before it is overwritten so that
                // removeStaleKeys can compare old and new.
                String oldIds = mmkv.decodeString(idsStoreKey);
                mmkv.encode(idsStoreKey, newIds);

                mmkv.encode(lastUpdateKey, System.currentTimeMillis());


                // The new list and timestamp are already stored at this point, so a failure in
                // removal leaves them in place.
                removeStaleKeys(mmkv, oldIds, newIds);

                StringDecoder.decode("");
                String savedLog = StringDecoder.decode("") + newIds;
            } catch (Exception e) {
                e.printStackTrace();
                StringDecoder.decode("");
                String errorLog = StringDecoder.decode("") + e;

            } finally {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1710127229271L)
                    System.out.println(String.valueOf(elapsed));
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }
        }
    }

    /**
     * Puts updatedItem's positions into the matching cached entry and queues a disk write for it;
     * entries are found through loadCached, so this may read from disk.
     */
    public static void refreshEntry(AdData.AdPositionCountItem updatedItem) {
        long startTime = System.currentTimeMillis();

        AdData cachedData = loadCached();


        // A HashSet is used, so entries are visited in no fixed order rather than in list order.
        Set entries = new HashSet();
        if (cachedData != null) {
            if (cachedData.getPrimaryItems() != null) {
                entries.addAll(cachedData.getPrimaryItems());
            }


            if (cachedData.getSecondaryItems() != null) {
                entries.addAll(cachedData.getSecondaryItems());
            }
        }


        // With no cached data, or no items in it, nothing is updated and updatedItem is not
        // written at all.
        if (entries.size() > 0) {


            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {

                AdData.AdPositionCountItem entry = (AdData.AdPositionCountItem) iterator.next();
                // updatedItem.getKey() must be non-null, since equals is called on it.
                if (updatedItem.getKey().equals(entry.getKey())) {
                    // This changes the same item object held by the cached AdData, so later
                    // loadCached calls see the new positions before the disk write finishes.
                    entry.setPositions(updatedItem.getPositions());
                    // The lambda captures entry, so the write stores the item with its updated
                    // positions under its own key.
                    TaskExecutor3.execute(() -> {
                        long taskStart = System.currentTimeMillis();
                        writeEntry(KeyValueStore.getMmkv(mmkvName), entry);

                        long taskNow = System.currentTimeMillis();
                        long taskElapsed = taskNow - taskStart;
                        if (taskElapsed > 1710127229271L)
                            System.out.println(String.valueOf(taskElapsed));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });

                    StringDecoder.decode("");
                    String updateLog = StringDecoder.decode("") + entry.getKey() + StringDecoder.decode("") + updatedItem.getPositions().size();

                }
            }
        }

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Queues a write of the item's JSON without adding its key to the stored key list;
     * loadFromDisk reads only keys in that list.
     */
    public static void saveEntryAsync(AdData.AdPositionCountItem item) {
        long startTime = System.currentTimeMillis();

        TaskExecutor3.execute(() -> {
            long taskStart = System.currentTimeMillis();
            AdData.AdPositionCountItem entry = item;
            writeEntry(KeyValueStore.getMmkv(mmkvName), entry);


            long taskNow = System.currentTimeMillis();
            long taskElapsed = taskNow - taskStart;
            if (taskElapsed > 1710127229271L) System.out.println(String.valueOf(taskElapsed));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });

        StringDecoder.decode("");
        // getPositions().size() runs on the caller's thread after the task is queued, so null
        // positions throw here even though the write still goes ahead.
        String saveLog = StringDecoder.decode("") + item.getKey() + StringDecoder.decode("") + item.getPositions().size();

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
        for (
                int i = 0;
                i < 10;
                i++
        ) {
            ;
        }
        ;
    }

    /**
     * Acts only when secondary items are non-empty; data with only primary items is neither cached
     * nor saved.
     */
    public static void cacheAndSave(AdData data) {


        long startTime = System.currentTimeMillis();
        if (data != null && data.getSecondaryItems() != null && !data.getSecondaryItems().isEmpty()) {
            // The in-memory copy is set at once, before the background save, so loadCached returns
            // it right away.
            cacheMap.put(cacheKey, new SoftReference<Object>(data));
            TaskExecutor3.execute(() -> {
                long taskStart = System.currentTimeMillis();
                AdData pending = data;
                saveToDisk(pending);


                long taskNow = System.currentTimeMillis();
                long taskElapsed = taskNow - taskStart;
                if (taskElapsed > 1710127229271L) System.out.println(String.valueOf(taskElapsed));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });

            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        } else {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }

    /**
     * Rebuilds an AdData from the stored key list and per-key JSON, returning null when no key
     * list is stored.
     */
    public static AdData loadFromDisk() {

        long startTime = System.currentTimeMillis();
        MMKV mmkv = KeyValueStore.getMmkv(mmkvName);

        long readStart = System.currentTimeMillis();


        AdData result = null;

        try {
            String storedIds = mmkv.decodeString(idsKey);


            // Split the stored key list
            String[] keys = null;

            // String.split reads the separator as a regular expression and drops trailing empty
            // strings.
            if (!TextUtils.isEmpty(storedIds)) {
                keys = storedIds.split(StringDecoder.decode(""));
            }
            // Returning null here still runs the finally block below.
            if (keys != null && keys.length != 0) {
                StringDecoder.decode("");
                String idsLog = StringDecoder.decode("") + storedIds;
                result = new AdData();

                // Load every stored entry by its key
                ArrayList items = new ArrayList();
                // Every loaded item, primary or secondary, is gathered into this one list.
                result.setItems(items);
                int keyCount = keys.length;

                for (int i = 0; i < keyCount; ++i) {
                    String key = keys[i];
                    String json = mmkv.decodeString(key);
                    StringDecoder.decode("");
                    String entryLog = StringDecoder.decode("") + key;

                    // Keys with no stored JSON are skipped, so the result can hold fewer items
                    // than there are keys.
                    if (!TextUtils.isEmpty(json)) {
                        AdData.AdPositionCountItem item = JSON.parseObject(json, AdData.AdPositionCountItem.class);
                        items.add(item);
                        StringDecoder.decode("");
                        // The null check allows for a parse that yields null, and such an item has
                        // already been added to the list.
                        entryLog = StringDecoder.decode("") + key + StringDecoder.decode("") + (item != null && item.getPositions() != null ? item.getPositions().size() : 0);

                    }
                }

            } else {
                return null;

            }
        } catch (Exception e) {
            // On an exception the error is reported, and result keeps whatever was built so far,
            // so it may be a non-null AdData with only some items.
            AdResultBean resultBean = new AdResultBean();
            resultBean.resultInfo = e.getMessage();
            resultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(resultBean);
        } finally {
            StringDecoder.decode("");
            String durationLog = StringDecoder.decode("") + (System.currentTimeMillis() - readStart);
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
        for (
                int i = 0;
                i < 10;
                i++
        ) {
            ;
        }
        ;
        return result;
    }

    /**
     * Serialises the item with fastjson and stores it under the item's own key, so its key must
     * match an entry in the key list for loadFromDisk to find it.
     */
    @WorkerThread
    public static void writeEntry(MMKV mmkv, AdData.AdPositionCountItem item) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(item);


        mmkv.encode(item.getKey(), json);
        StringDecoder.decode("");
        String writeLog = StringDecoder.decode("") + item.getKey() + StringDecoder.decode("") + (item.getPositions() != null ? item.getPositions().size() : 0);

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public static AdData loadCached() {
        long startTime = System.currentTimeMillis();
        SoftReference reference = cacheMap.get(cacheKey);
        // The reference may exist but be cleared by the garbage collector, in which case this
        // falls through to disk.
        Object cached = reference != null ? reference.get() : null;
        if (cached instanceof AdData) {
            AdData cachedData = (AdData) cached;
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return cachedData;
        } else {
            AdData loaded = loadFromDisk();
            // A null result is not cached, so the next call tries the disk again.
            if (loaded != null) {
                cacheMap.put(cacheKey, new SoftReference(loaded));
            }

            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return loaded;
        }
    }

    // Removes entries (and their strategy files) whose keys are in the old key list but not in the new one
    public static void removeStaleKeys(MMKV mmkv, String oldIds, String newIds) throws Exception {
        long startTime = System.currentTimeMillis();
        // With no previous key list there is nothing to compare against, so nothing is removed.
        if (TextUtils.isEmpty(oldIds)) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            for (
                    int i = 0;
                    i < 10;
                    i++
            ) {
                ;
            }
            ;
        } else {
            // Both lists are split on the same separator that saveToDisk uses to join them.
            String[] oldKeys = oldIds.split(StringDecoder.decode(""));

            String[] newKeys = newIds.split(StringDecoder.decode(""));

            // Each old key is compared with every new key; for old keys a, b, c and new keys b, d,
            // only a and c are removed.
            for (
                    int i = 0;
                    i < oldKeys.length;
                    ++i
            ) {
                String oldKey = oldKeys[i];
                boolean stillPresent = false;

                for (int j = 0; j < newKeys.length; ++j) {
                    if (oldKey.equals(newKeys[j])) {
                        stillPresent = true;
                        break;
                    }
                }

                if (!stillPresent) {
                    // The key's stored JSON is removed first, then its strategy file from
                    // AdStrategyManager.
                    mmkv.remove(oldKey);
                    AdStrategyManager strategyManager = AdStrategyManager.getInstance();
                    // The result of deleteFile is used only to pick the text of the log line, and
                    // a failed delete does not stop the loop.
                    boolean deleted = strategyManager.deleteFile(strategyManager.getStrategyFile(oldKey));
                    StringDecoder.decode("");
                    String removeLog = StringDecoder.decode("") + oldKey + StringDecoder.decode("") + StringDecoder.decode(deleted ? "" : "");

                }
            }

            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1710127229271L) System.out.println(String.valueOf(elapsed));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }
    }


}

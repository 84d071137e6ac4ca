/*
 * Room DAO for the upload cycle of table_stat_event. getPendingStats reads a batch of rows whose
 * is_upload is 0, and markUploading flags those sessions. markUploaded marks the ones that were
 * sent successfully, and deleteUploaded removes them. resetUploadFlags puts rows that were flagged
 * but never confirmed back into the pending pool.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计表
 */
@Dao
public interface StatEventDao {

    /**
     * With REPLACE, inserting a row whose key clashes with an existing row overwrites the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat info);

    /**
     * Returns at most 200 rows per call. There is no ORDER BY, so SQLite decides which pending
     * rows come first.
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    /**
     * 第一步标记未上传的数据
     *
     * @param stats 上传队列
     */
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    /**
     * 第二步，标记上传成功的数据
     *
     * @param stats 上传队列
     */
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    /**
     * 第三步，清除上传成功的数据
     */
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    /**
     * 重置未成功上传数据的上传状态
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();

    /**
     * 当前未上传的数量
     */
    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countPending();
}

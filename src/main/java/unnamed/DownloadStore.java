/*
 * Declares storage operations for download records. FileDownloadModel entries are addressed by an
 * int id, and ConnectionModel entries are returned as a list per id. Update methods take an id
 * together with offsets, counts, byte totals, a Throwable or file metadata.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore
{

    DownloadModelList getAllModels();

    /**
     * An iterable collection of models with appending, positional insertion, removal and clearing.
     * Its remove2 and clear2 are separate from the outer store's remove(int) and clear().
     */
    public interface DownloadModelList extends Iterable<FileDownloadModel>
    {

        void add(FileDownloadModel model);

        void addAt(int location, FileDownloadModel model);

        void remove2(FileDownloadModel model);

        void clear2();

    }

    void resetTask(int modelId);

    void insert(ConnectionModel entry);

    void updateConnections(int modelId, int count);

    void updateSegment(int modelId, int index, long off);

    void markError(int modelId, Throwable t, long sofar);

    void updateCompletedBytes(int modelId, long oldSofar);

    void updateFailure(int modelId, Throwable t);

    void updateFileInfo(int modelId, long newSofar, String contentType, String eTag);

    List<ConnectionModel> findEntries(int id);

    boolean remove(final int id);

    void save(FileDownloadModel model);

    void createRecord(int modelId, String url, long offs, long offe, int count);

    void clear();

    void markPaused(int modelId);

    void updateTotalBytes(int modelId, long newTotalBytes);

    void deleteModel(int modelId);

    void updateProgress(int modelId, long off);

    FileDownloadModel getModel(int id);

}

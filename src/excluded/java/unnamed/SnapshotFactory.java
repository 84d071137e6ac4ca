/*
 * Turns a download's state into the MessageSnapshot that describes it. Each snapshot comes in a
 * Large or Small variant, where the Small one carries byte counts as int. createSnapshot
 * dispatches on a status byte and reads counts from a FileDownloadModel, plus exception, retry and
 * resume details from a ProcessState. createError, createWarn and createCompleted build single
 * kinds of snapshot directly. Those three pick Large or Small by comparing a byte count with
 * Integer.MAX_VALUE rather than asking the model.
 */
package unnamed;

import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;

public class SnapshotFactory {

    /**
     * Statuses handled: 1 pending, 3 progress, 5 retry, 2 connected, 6 started, -3 completed and
     * -1 error. -4 warn throws, and any other value becomes an error snapshot. resumeFailedCause
     * is dereferenced only for retry, connected, error and the default case, so it must be
     * non-null for those.
     */
    public static MessageSnapshot createSnapshot(byte status, FileDownloadModel downloadModel,
                                                 DownloadProcessCallback.ProcessState resumeFailedCause) {
        MessageSnapshot snapshot;

        final int id = downloadModel.getId();
        switch (status) {
            case 1: // pending
                // The model's isLargeFile flag alone decides the variant in this method. The (int)
                // casts on the Small path are lossless only while the counts stay at or below
                // 2147483647. A 3000000000-byte download flagged small would wrap to a negative
                // number.
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.PendingMessageSnapshot(id
                            , downloadModel.getSoFar()
                            , downloadModel.getTotal());
                } else {
                    snapshot = new SmallMessageSnapshot.PendingMessageSnapshot(id
                            , (int) downloadModel.getSoFar()
                            , (int) downloadModel.getTotal());
                }
                break;
            case 3: // progress
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ProgressMessageSnapshot(id
                            , downloadModel.getSoFar());
                } else {
                    snapshot = new SmallMessageSnapshot.ProgressMessageSnapshot(id
                            , (int) downloadModel.getSoFar());
                }
                break;
            case 5: // retry
                if (downloadModel.isLargeFile()) {
                    // A retry snapshot carries the current byte count, the exception that caused
                    // the retry and how many retries have happened so far.
                    snapshot = new LargeMessageSnapshot.RetryMessageSnapshot(id
                            , downloadModel.getSoFar(), resumeFailedCause.getException()
                            , resumeFailedCause.getRetryingTimes());
                } else {
                    snapshot =
                            new SmallMessageSnapshot.RetryMessageSnapshot(id
                                    , (int) downloadModel.getSoFar()
                                    , resumeFailedCause.getException()
                                    , resumeFailedCause.getRetryingTimes());
                }
                break;
            case 2: // connected
                // The file name is sent only when the path is a directory, where the name is not
                // already part of the path. Otherwise it stays null.
                final String etag = downloadModel.getETag();
                String fileName = null;
                if (downloadModel.isPathAsDirectory()) {
                    fileName = downloadModel.getFilename();
                }
                if (downloadModel.isLargeFile()) {
                    // The resuming flag tells the receiver whether the connection continues from
                    // an earlier partial download.
                    snapshot = new LargeMessageSnapshot.ConnectedMessageSnapshot(
                            id, resumeFailedCause.isResuming(),
                            downloadModel.getTotal(), etag, fileName);
                } else {
                    snapshot = new SmallMessageSnapshot.ConnectedMessageSnapshot(
                            id, resumeFailedCause.isResuming(),
                            (int) downloadModel.getTotal(), etag, fileName);
                }
                break;
            case 6: // started
                // A started snapshot carries only the id, so there is no Large or Small split.
                snapshot = new MessageSnapshot.StartedMessageSnapshot(id);
                break;
            case -3: // completed
                // Completion through this path never reports an old file being reused. Reuse is
                // expressed only through createCompleted.
                final boolean isReuseOld = false;
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.CompletedSnapshot(id, isReuseOld
                            , downloadModel.getTotal());
                } else {
                    snapshot = new SmallMessageSnapshot.CompletedSnapshot(
                            id, isReuseOld, (int) downloadModel.getTotal());
                }
                break;
            case -4: // warn
                // Warn snapshots are never made from a status here. Callers must build them with
                // createWarn, and the message names the task id.
                throw new IllegalStateException(Formatter.format("please use #catchWarn instead %d", id));
            case -1: // error
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id, downloadModel.getSoFar(),
                            resumeFailedCause.getException());
                } else {
                    snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) downloadModel.getSoFar(),
                            resumeFailedCause.getException());
                }
                break;
            default:
                // An unknown status, for example 4, is logged and turned into an error snapshot
                // instead of throwing. The model and status appear in the message.
                String message = Formatter.format(
                        "it can't takes a snapshot for the task(%s) when its status is %d,",
                        downloadModel, status
                );
                Logger.e(SnapshotFactory.class,
                        "it can't takes a snapshot for the task(%s) when its status is %d,", downloadModel, status);

                // Any exception already held by resumeFailedCause is chained as the cause, so the
                // original failure is not lost.
                final IllegalStateException ex = resumeFailedCause.getException() != null
                        ? new IllegalStateException(message, resumeFailedCause.getException())
                        : new IllegalStateException(message);

                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id, downloadModel.getSoFar(), ex);
                } else {
                    snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) downloadModel.getSoFar(), ex);
                }
                break;
        }
        return snapshot;
    }

    public static MessageSnapshot createError(int id, long sofar, Throwable throwable) {
        MessageSnapshot snapshot;
        // The variant is chosen from sofar alone. For example, sofar = 2147483648 gives a Large
        // snapshot, and 2147483647 still fits the Small one.
        if (sofar > Integer.MAX_VALUE) {
            snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id, sofar, throwable);
        } else {
            snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) sofar, throwable);
        }
        return snapshot;
    }

    public static MessageSnapshot createWarn(int id, long sofar, long totalA, boolean isReuse) {
        MessageSnapshot snapshot;
        // The variant is chosen from totalA alone, and on the Small path sofar is cast along with
        // it. isReuse selects the flow-directly form over the plain warn form.
        if (totalA > Integer.MAX_VALUE) {
            if (isReuse) {
                snapshot = new LargeMessageSnapshot.WarnFlowDirectlySnapshot(id, sofar, totalA);
            } else {
                snapshot = new LargeMessageSnapshot.WarnMessageSnapshot(id, sofar, totalA);
            }
        } else {
            if (isReuse) {
                snapshot = new SmallMessageSnapshot.WarnFlowDirectlySnapshot(id, (int) sofar, (int) totalA);
            } else {
                snapshot = new SmallMessageSnapshot.WarnMessageSnapshot(id, (int) sofar, (int) totalA);
            }
        }
        return snapshot;
    }

    public static MessageSnapshot createCompleted(int id, File file, boolean isReuse) {
        MessageSnapshot snapshot;
        // The file's length stands in for both progress and total, and the second constructor
        // argument is always true. A missing file has length 0, which yields a Small snapshot with
        // 0 bytes.
        final long soFar = file.length();

        if (soFar > Integer.MAX_VALUE) {
            if (isReuse) {
                snapshot = new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, soFar);
            } else {
                snapshot = new LargeMessageSnapshot.CompletedSnapshot(id, true, soFar);
            }
        } else {
            if (isReuse) {
                snapshot = new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, (int) soFar);
            } else {
                snapshot = new SmallMessageSnapshot.CompletedSnapshot(id, true, (int) soFar);
            }
        }
        return snapshot;
    }

}

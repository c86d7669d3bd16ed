/*
 * Runs statistics database work through a Handler whose callback is this class: the public methods
 * post coded messages, and handleMessage sends each to dispatchMessage, which inserts one Stat,
 * deletes rows by name, clears the tables, or counts rows and sends a batch once a limit is
 * reached. A batch is read and deleted by call()/collectStats inside a Room transaction, and the
 * result goes to StatReporter.report. A message that fails with a locked database is copied,
 * wrapped in an Envelope and posted again after a delay. That is why each case unwraps its payload
 * before casting it. Before each message, the worker also tries once to wrap the Room invalidation
 * tracker's runnable so that its exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatSaveWorker implements Handler.Callback, Callable {
    /**
     * Message codes read by dispatchMessage: MSG_BATCH inserts a single Stat, and MSG_SAVE_STAT
     * runs the count-and-send step.
     */
    private static final int MSG_SETUP = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_BATCH = 104;
    private static final int MSG_SAVE_STAT = 103;
    private final Handler handler;
    private final StatReporter batchSaver;
    private final ProgressListener listener;
    /**
     * Set true only after the tracker runnable has been replaced; while false, attachTrackerHook
     * tries again on every handled message.
     */
    private volatile boolean trackerHooked = false;

    /**
     * 数据库操作
     */
    public StatSaveWorker(StatSender sender, ProgressListener listener) {
        // Each reported batch from dispatchMessage is passed to this reporter, which is built
        // around the given sender.
        batchSaver = new StatReporter(sender);
        this.listener = listener;
        // Because this object is the Handler's callback, every message posted by the schedule and
        // save methods reaches handleMessage.
        handler = StatUtils.createHandler(StringCodec.decode(new byte[]{},
                new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Each method here records a start time and prints the elapsed time with a decoded suffix
        // only when it exceeds a fixed limit.
        long startTs = System.currentTimeMillis();
        do {
            if (message == null) {
                break;
            }
            // Hooking happens lazily, before the work, so the tracker is wrapped before any
            // database change from this message.
            attachTrackerHook();
            try {
                dispatchMessage(message);
            } catch (SQLiteDatabaseLockedException ex) {
                // A copy is posted because the looper recycles the original message after
                // handleMessage returns. Re-sending that message would reuse an object already
                // returned to the pool.
                Message globalMessage = Message.obtain(message);
                retryOnLock(globalMessage, ex);
            } catch (SQLiteFullException e) {
                // Full-disk and disk I/O errors are only printed and the message is dropped. Any
                // other exception from dispatchMessage propagates.
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Wraps the invalidation tracker's runnable (looked up by reflection) so its exceptions are logged
     * instead of propagating.
     */
    private void attachTrackerHook() {
        long startTs = System.currentTimeMillis();
        do {
            if (trackerHooked) {
                break;
            }

            try {
                // Looks up, by reflection, a declared field of the tracker's runtime class and
                // replaces its Runnable with a wrapper. Any lookup or cast failure is logged by
                // the outer catch, and the hook is retried on the next message.
                InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
                Field field = tracker.getClass().getDeclaredField(StringCodec.decode(new byte[]{},
                        new byte[]{}));
                field.setAccessible(true);
                Runnable oldRunnable = (Runnable) field.get(tracker);
                // With no runnable to wrap, the flag stays false, so a later message tries again.
                if (oldRunnable == null) {
                    break;
                }
                field.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        do {
                            try {
                                // The original runnable still runs; the wrapper only catches and
                                // logs Exceptions, so Errors still propagate.
                                oldRunnable.run();
                            } catch (Exception e) {
                                LogUtil.logThrowable(StringCodec.decode(new byte[]{},
                                        new byte[]{}), e);
                            }
                        } while (false);
                        if (System.currentTimeMillis() - runStart > 1716171617324L) {
                            System.out.println((System.currentTimeMillis() - runStart) + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                trackerHooked = true;
            } catch (Exception e) {
                LogUtil.logThrowable(StringCodec.decode(new byte[]{},
                        new byte[]{}), e);
            }
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void retryOnLock(Message globalMessage, SQLiteDatabaseLockedException ex) {
        long startTs = System.currentTimeMillis();
        do {
            // The retry state is kept in the payload. A plain payload is wrapped with kind 1 and
            // retried after 3000 ms. An Envelope of kind 1 ends the current transaction and is
            // retried after 5000 ms, again with kind 1. Any other kind rethrows the lock
            // exception.
            Object payload = globalMessage.obj;
            if (payload instanceof Envelope) {
                if (((Envelope) payload).kind != 1) {
                    if (System.currentTimeMillis() - startTs > 1716171617324L) {
                        System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw ex;
                }

                StatDatabaseHolder.getDatabase().endTransaction();
                LogUtil.debugChunked(StringCodec.decode(new byte[]{},
                        new byte[]{}), StringCodec.decode(new byte[]{},
                        new byte[]{}));
                handler.sendMessageDelayed(globalMessage, 5000);
            } else {
                Envelope envelope = new Envelope();
                envelope.kind = 1;
                envelope.payload = payload;
                globalMessage.obj = envelope;
                LogUtil.debugChunked(StringCodec.decode(new byte[]{},
                        new byte[]{}), StringCodec.decode(new byte[]{},
                        new byte[]{}));
                handler.sendMessageDelayed(globalMessage, 3000);
            }
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void dispatchMessage(Message message) {
        long startTs = System.currentTimeMillis();
        Object payload = message.obj;
        switch (message.what) {
            case MSG_SETUP:
                // Setup runs both DAO clearing calls. It does not report progress.
                StatDatabaseHolder.getStatDao().clear();
                StatDatabaseHolder.getStatDao().deleteAll();
                StatUtils.logDebug(StringCodec.decode(new byte[]{},
                        new byte[]{}));
                break;
            case MSG_SAVE_JSON:
                // After a lock retry, the JSON sits inside an Envelope, so it is unwrapped before
                // the cast.
                JSONObject jsonObject = payload instanceof Envelope ? (JSONObject) ((Envelope) payload).payload : (JSONObject) payload;
                List list = StatUtils.parseStringList(jsonObject);
                // A null or empty name list skips the delete, so nothing is removed.
                if (list != null && !list.isEmpty()) {
                    StatDatabaseHolder.getStatDao().deleteByNames(list);
                    StatUtils.logDebug(StringCodec.decode(new byte[]{},
                            new byte[]{}) + list);
                }
                break;
            case MSG_SAVE_STAT:
                StatUtils.logDebug(StringCodec.decode(new byte[]{},
                        new byte[]{}));
                // The limit was boxed to an Integer by obtainMessage and is unboxed here, from the
                // Envelope if the message was retried.
                int limitWhenStartSend = payload instanceof Envelope ? (int) ((Envelope) payload).payload : (int) payload;
                int dbCount = 0;
                try {
                    // If counting fails, dbCount stays 0. That suppresses both the progress
                    // callback and the send.
                    dbCount = StatDatabaseHolder.getStatDao().count();
                } catch (Exception ignored) {
                    LogUtil.logThrowable(StringCodec.decode(new byte[]{},
                            new byte[]{}),
                            ignored);
                }
                // Progress is reported whenever rows exist, even when the limit is not reached.
                // For example, with a limit of 50 and 30 rows, the listener gets 2 but nothing is
                // sent.
                if (listener != null && dbCount != 0) {
                    listener.onProgress(2);
                }
                // A zero count never sends. A limit of 0 (scheduleBatchNow) sends any non-empty
                // table. A limit of 50 with a count of 50 sends.
                if (dbCount != 0 && dbCount >= limitWhenStartSend) {
                    // When the SDK reports disabled, sending stops here and the rows stay in the
                    // table.
                    if (ModuleRegistry.get(SdkInfo.class).isDisabled()) {
                        StatUtils.logDebug(StringCodec.decode(new byte[]{},
                                new byte[]{}));
                        break;
                    }
                    try {
                        // Room runs call() inside a transaction and returns its result. If call()
                        // throws, the transaction ends without success, so the rows read and
                        // deleted together are rolled back.
                        List<Stat> result = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        batchSaver.report(result);
                        StatUtils.logDebug(StringCodec.decode(new byte[]{},
                                new byte[]{}) + result);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_BATCH:
                Stat stat = payload instanceof Envelope ? (Stat) ((Envelope) payload).payload : (Stat) payload;
                try {
                    // Only a full disk is caught on insert. The debug log below still runs and
                    // prints the stat.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logDebug(StringCodec.decode(new byte[]{},
                        new byte[]{}) + stat);
                break;
            default:
                break;
        }
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void scheduleSetup() {
        long startTs = System.currentTimeMillis();
        do {
            // Each public method only posts a message, so the database work runs later, in
            // dispatchMessage, in the order posted.
            Message message = handler.obtainMessage(MSG_SETUP);
            handler.sendMessage(message);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void saveJson(JSONObject jsonObject) {
        long startTs = System.currentTimeMillis();
        do {
            // The JSON is completed on the caller's thread, before posting.
            JSONObject completeJson = JsonUtils.complete(jsonObject);
            Message message = handler.obtainMessage(MSG_SAVE_JSON, completeJson);
            handler.sendMessage(message);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void saveStat(String name, JSONObject jsonObject) {
        long startTs = System.currentTimeMillis();
        do {
            // The Stat is built on the caller's thread and stored by the MSG_BATCH case.
            Stat stat = StatUtils.createStat(name, jsonObject);
            Message message = handler.obtainMessage(MSG_BATCH, stat);
            handler.sendMessage(message);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void scheduleBatch(int maxNum) {
        long startTs = System.currentTimeMillis();
        do {
            // maxNum becomes the send limit compared with the row count in the MSG_SAVE_STAT case.
            Message message = handler.obtainMessage(MSG_SAVE_STAT, maxNum);
            handler.sendMessage(message);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void scheduleBatchNow() {
        long startTs = System.currentTimeMillis();
        do {
            scheduleBatch(0);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTs = System.currentTimeMillis();
        List<Stat> collected = null;
        do {
            // Invoked through runInTransaction from the MSG_SAVE_STAT case, so the collection runs
            // inside that transaction.
            collected = collectStats();
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return collected;
    }

    public List<Stat> collectStats() throws Exception {
        long startTs = System.currentTimeMillis();
        List<Stat> list = null;
        do {
            StatDatabaseHolder.getStatDao().deleteAll();
            try {
                list = StatDatabaseHolder.getStatDao().getAll();
            } catch (Exception e) {
                list = new ArrayList<>();
                LogUtil.logThrowable(StringCodec.decode(new byte[]{},
                        new byte[]{}), e);
            }
            List<String> sessionIds = new ArrayList<>();
            if (list.isEmpty()) {
                break;
            }

            // Every row read is deleted again by its sessionId. The same rows are then returned
            // for reporting, so each is sent once per successful transaction.
            for (Stat stat : list) {
                sessionIds.add(stat.sessionId);
            }
            StatDatabaseHolder.getStatDao().deleteByIds(sessionIds);
        } while (false);
        if (System.currentTimeMillis() - startTs > 1716171617324L) {
            System.out.println((System.currentTimeMillis() - startTs) + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Wrapper used only by retryOnLock to mark a message as already retried. Its private
     * constructor keeps creation inside this class, where kind is set to 1.
     */
    public static class Envelope {
        public int kind;
        public Object payload;

        private Envelope() {
        }
    }
}

/*
 * Gives lazy, process-wide access to one Room StatDatabase, using double-checked locking on a
 * volatile instance. The private constructor gets the application context from the SdkInfo module
 * and derives a per-process name from the process name. It then builds the database under that
 * name. getStatDao always goes through getDatabase, so the DAO comes from that single instance.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 持有数据库
 */
public class StatDatabaseHolder {

    /**
     * Built once in the constructor; every getDatabase call returns this same object.
     */
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleRegistry.getModule(SdkInfo.class).getApplicationContext();
        // When the process name cannot be read, the package name is used, which gives the main
        // process's naming.
        String processName = PackageUtils.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Two regex replacements rewrite the process name before it is appended to the base name.
        // Each process thus gets its own database file.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Room's build() does not open the database; the first query does.
        database = Room.databaseBuilder(context, StatDatabase.class, databaseName + processName).build();
    }

    /**
     * volatile ensures that a thread which sees a non-null instance also sees its fully built
     * database field.
     */
    private static volatile StatDatabaseHolder instance;


    /*
    判空，这里确保多线程下只创建一个数据库的对象
     */
    public static StatDatabase getDatabase() {
        long start = System.currentTimeMillis();
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a database.
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716171617331L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failed constructor leaves instance null, so the error propagates and the next
                // call tries again.
                throw e;
            }
        }
        StatDatabase value = instance.database;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171617331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取Dao类
     */
    public static StatDao getStatDao() {
        long start = System.currentTimeMillis();
        // Calling getDatabase first also triggers the lazy creation when no holder exists yet.
        StatDao dao = getDatabase().statDao();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171617331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }
}

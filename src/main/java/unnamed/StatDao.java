/*
 * Room DAO over the buffered statistics rows: insert one or many, read all, count, and delete by
 * ids, by names or entirely.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件缓冲表的读写（实现见 {@link StatDaoImpl}）
 */
@Dao
public interface StatDao {

    @Insert
    void insertAll(List<Stat> stats);

    @Insert
    void insert(Stat stat);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByNames(List<String> names);

    void clear();

    void deleteAll();
}

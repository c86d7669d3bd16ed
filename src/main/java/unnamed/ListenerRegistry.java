package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    private final List<CacheEventListener<AdConfig7>> listeners = new ArrayList<>();

    public static final class SingletonHolder {
        private static final ListenerRegistry instance = new ListenerRegistry();

        private SingletonHolder() {}

        public static ListenerRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            ListenerRegistry registry = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616431L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return registry;
        }
    }

    public static ListenerRegistry getInstance() {

        long startTime = System.currentTimeMillis();
        ListenerRegistry singletonHolder = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return singletonHolder;
    }

    public void remove(CacheEventListener<AdConfig7> listener) {
        long startTime = System.currentTimeMillis();
        PositionPreloader.getInstance().addListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean add(CacheEventListener<AdConfig7> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = PositionPreloader.getInstance().removeListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 查询出一个位置对应的数据
     * @param position 位置
     * @param maxLoadSize 最大查询数量
     */
    public List<AdConfig7> query(@NonNull String position, int maxLoadSize){
        long startTime = System.currentTimeMillis();
        List<AdConfig7> result = AdLoaderSelector.listLoaders(position, maxLoadSize);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

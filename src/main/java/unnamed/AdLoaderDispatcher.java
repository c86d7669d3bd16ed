/*
 * Keeps one shared dispatcher that fans ad work out to six AdRevenueListener implementations, all
 * created once in the constructor. loadAds hands the given AdLoader to each listener's
 * loadWithListener on a TaskExecutor task, while preloadAll only registers a completion listener
 * on each. Both paths end in the same kind of callback, which reports the listener's own slot id
 * together with the completed slot id to SessionManager. The single instance lives in
 * InstanceHolder, whose static initializer runs the private constructor the first time the holder
 * is used.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载器调度中心
 */
public class AdLoaderDispatcher implements AdLoadDispatcherApi {
  
  /**
   * Filled once in the constructor and not changed afterwards; tasks are submitted in this list
   * order, but the order they run in is up to TaskExecutor.
   */
  private final List<AdRevenueListener> loaders = new ArrayList<>();
  
  /**
   * Delegates to InstanceHolder, so the first call here is what triggers construction of the
   * dispatcher.
   */
  public static AdLoaderDispatcher getInstance() {
    long startTime = System.currentTimeMillis();
    AdLoaderDispatcher instance = InstanceHolder.getInstance();
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1716171616427L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }
  
  /**
   * Private, so InstanceHolder is the only creator; RevenueCache contributes its shared instance,
   * while the other five entries are new objects owned by this dispatcher.
   */
  private AdLoaderDispatcher() {
    loaders.add(RevenueCache.getInstance());
    loaders.add(new AccumulativeEcpmTracker());
    loaders.add(new PriceLoaderImpl());
    loaders.add(new PriceAdLoader());
    loaders.add(new MmkvCountStrategy());
    loaders.add(new PersistentCounter());
  }
  
  /**
   * 执行加载广告
   *
   * @param adLoader 加载类
   */
  @Override
  public void loadAds(AdLoader adLoader) {
    long startTime = System.currentTimeMillis();
    // A null loader submits nothing and returns straight away.
    if (adLoader == null) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1716171616427L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // One task per listener, six per call; each lambda captures its own listener plus the same
    // adLoader.
    for (AdRevenueListener adLoader1 : loaders) {
      TaskExecutor.submit(() -> dispatchLoadWith(adLoader1, adLoader));
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1716171616427L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 调度一次广告加载
   *
   * @param adLoader  被调度加载类
   * @param adLoader1 广告加载类
   */
  private void dispatchLoadWith(AdRevenueListener adLoader, AdLoader adLoader1) {
    long startTime = System.currentTimeMillis();
    adLoader.loadWithListener(adLoader1, new AdRevenueListener.AdTaskListener() {
      @Override
      public void onComplete(String slotId) {
        long startTime = System.currentTimeMillis();
        // The first argument comes from the dispatched listener and the second from the callback,
        // so the session learns which listener finished which slot.
        SessionManager.getInstance().onSlotRequested(adLoader.getSlotId(), slotId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616426L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1716171616427L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 直接调度所有加载类的加载程序
   */
  @Override
  public void preloadAll() {
    long startTime = System.currentTimeMillis();
    for (AdRevenueListener adRevenueListener : loaders) {
      TaskExecutor.submit(() -> dispatchLoad(adRevenueListener));
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1716171616427L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 执行加载
   *
   * @param adLoader 加载类
   */
  private void dispatchLoad(AdRevenueListener adLoader) {
    long startTime = System.currentTimeMillis();
    // Unlike dispatchLoadWith, no AdLoader is passed here; the listener is only given the
    // completion callback.
    adLoader.addTaskListener(new AdRevenueListener.AdTaskListener() {
      @Override
      public void onComplete(String slotId) {
        long startTime = System.currentTimeMillis();
        SessionManager.getInstance().onSlotRequested(adLoader.getSlotId(), slotId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616427L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1716171616427L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * Holder for the singleton: its static field is built during class initialization, on the first
   * call to its getInstance.
   */
  public static class InstanceHolder {
    
    private static final AdLoaderDispatcher instance = new AdLoaderDispatcher();
    
    private InstanceHolder() {}
    
    public static AdLoaderDispatcher getInstance() {
      long startTime = System.currentTimeMillis();
      AdLoaderDispatcher result = instance;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1716171616427L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }
}

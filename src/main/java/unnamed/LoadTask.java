package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Fills the load report of an ad loader, one variant per kind of loader. */
public interface LoadTask {
    void execute(SettingsRecord reportData, AdLoader adLoader);
}

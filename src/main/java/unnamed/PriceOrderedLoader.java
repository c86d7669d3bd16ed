/*
 * Wraps an ad loader so loaders can be ordered by their current eCPM, highest first. compareTo
 * casts its argument and hands off to comparePrice, while toString gives a one-line description of
 * the wrapped loader's position, platform, code id, ad name and status.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceOrderedLoader implements Comparable {

	/**
	 * Final, so the compared loader never changes after construction, though its eCPM is read
	 * again on every comparison.
	 */
	public final AdLoader loader;

	/**
	 * 构造函数
	 *
	 * @param adLoader 广告加载器
	 */
	public PriceOrderedLoader(AdLoader adLoader) {
		this.loader = adLoader;
	}
	
	@Override
	public int compareTo(Object some) {
		long startTime = System.currentTimeMillis();

		// An argument that is not a PriceOrderedLoader throws ClassCastException at this cast.
		int result = comparePrice((PriceOrderedLoader) some);
		
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		
		if (elapsedTime > 1716171616278L) {
		
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
		return result;
	}

	// 价格高的排在前面；价格相同时返回 1
	public int comparePrice(PriceOrderedLoader some) {
		long startTime = System.currentTimeMillis();

		// Identity of the wrapped loaders, not equal prices, decides the 0 result; this is the
		// only path that returns 0.
		if (loader == some.loader) {
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;

			if (elapsedTime > 1716171616278L) {

				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}
			return 0;
		} else {

			double price = loader.getEcpm();
			double price2 = some.loader.getEcpm();

			// Example: 8.0 against 5.0 returns -1 so the 8.0 loader sorts first; 5.0 against 8.0
			// returns 1.
			if (price > price2) {
				long endTime = System.currentTimeMillis();
				long elapsedTime = endTime - startTime;

				if (elapsedTime > 1716171616278L) {

					System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}
				return -1;
			} else if (price < price2) {
				long endTime = System.currentTimeMillis();
				long elapsedTime = endTime - startTime;

				if (elapsedTime > 1716171616278L) {

					System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}
				return 1;
			} else {
				long endTime = System.currentTimeMillis();
				long elapsedTime = endTime - startTime;

				if (elapsedTime > 1716171616278L) {

					System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}
				return 1;
			}

		}
	}

	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();

		// getAdConfig() is dereferenced here, so the loader needs a non-null ad config for
		// toString to succeed.
		String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdConfig().getAdName()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + "}";

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;



		if (elapsedTime > 1716171616278L) {

			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

}

/*
 * Chooses and shows an ad from a manager's loaders, falling back through alternatives when the
 * current one cannot be used. runWaterfall takes the manager's current loader. A failed or cached
 * loader is swapped for the best-ranked listed loader or one from the handler, and showAd then
 * runs again. A usable loader may be replaced by a next loader, then rebuilt and shown. Without a
 * loader it defers to the parent manager or reports an error code to the listener. canLoad applies
 * the same swap-and-retry idea, and showAd only delegates to runWaterfall.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdWaterfallController
		extends AdLoaderManager
{

	public AdWaterfallController(AdConfig adConfig)
	{
		// logPrefix is built after super(adConfig) returns, so positionId and level are read as
		// the base constructor left them.
		super(adConfig);
		logPrefix = StringDecoder.decode("") + positionId + StringDecoder.decode("") + adConfig.getConfigId() + StringDecoder.decode("") + level + StringDecoder.decode("");
	}

	/**
	 * Static so the manager is passed in explicitly; every listener error raised here clears
	 * nothing but loading, and the codes are 503 (no replacement for a failed or cached loader),
	 * -500 (recorded loader with no successor), 509 or 500 (no loader at all).
	 */
	public static void runWaterfall(AdLoaderManager manager, final Activity activity, final int animStyle)
	{
		long sTime = System.currentTimeMillis();
		String empty = "";
		String log = "";

		String tag = "";
		log = manager.name;
		String emptyName = manager.logPrefix + StringDecoder.decode("");

		final AdLoader addLoader = manager.findLoader(true);

		// The ranking is taken before any list changes, so it reflects every loader the manager
		// holds at entry.
		final AdLoader promote = pickBestLoader(manager.loaders);
		if(manager.loaders.size() > 0){
			// The handler entry for sourceKey is dropped whenever the list is non-empty, even if
			// the current loader turns out usable.
			manager.getHandler().remove(manager.sourceKey);
		}
		AdLoader buildLoader = null;

		if (addLoader != null)
		{
			addLoader.setLoaderManager(manager);

			empty = manager.logPrefix + StringDecoder.decode("");

			// both checks always run, the second one may have side effects
			boolean loadFailed = addLoader.isFailed();
			boolean cached = CacheEntry2.isCached(addLoader);
			if (loadFailed || cached)
			{
				// A failed loader takes precedence over the cached check when picking the message.
				final String sDebugMsg = StringDecoder.decode(loadFailed ? "" : "");

				log = manager.logPrefix  + sDebugMsg + StringDecoder.decode("") + addLoader.describe();

				if (promote != null)
				{
					// Removing promote from the list keeps the recursive showAd from ranking it a
					// second time.
					manager.loaders.remove(promote);

					log = manager.logPrefix + StringDecoder.decode("") + promote.describe();
					buildLoader = promote;
				}
				else
				{
					manager.logAndRemove(addLoader);
					buildLoader = manager.pickLoaderFromHandler(addLoader.isBidding(), true);
					// The handler can hand back the same loader that just failed; nulling it stops
					// that loader from being reshown.
					if (buildLoader == addLoader)
					{
						buildLoader = null;
					}
					if (buildLoader != null)
					{
						tag = manager.logPrefix + StringDecoder.decode("") + buildLoader.describe();
					}
				}
				if (buildLoader != null)
				{
					log = manager.logPrefix + StringDecoder.decode("") + buildLoader.describe();
					manager.log.append(StringDecoder.decode(""));
					// The broken loader is removed before the replacement is moved to the front,
					// so the nested showAd finds the replacement first.
					manager.logRemove(addLoader, false);
					manager.moveToFront(buildLoader);
					manager.showAd(activity, animStyle);
				}
				else
				{
					log = manager.logPrefix + StringDecoder.decode("");
					// With no replacement, the loader itself is told the show failed and the
					// listener receives code 503 with the same message.
					addLoader.notifyShowFailed(StringDecoder.decode("") + sDebugMsg);

					if (manager.listener != null)
					{
						manager.listener.onError(new AdError3(503, sDebugMsg));
					}
				}
				long eTime = System.currentTimeMillis();
				if (eTime - sTime > 1710127229252L) {
					System.out.println((eTime - sTime) + "");
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
				return;

			}

			log = manager.logPrefix  + StringDecoder.decode("") + addLoader.describe();

			// The expiry result is passed on to findNextLoader or collectLoaders, which decide
			// with it whether a successor is needed.
			boolean needReport = ExpiryChecker.isExpired(addLoader);

			AdLoader next = null;

			// The factory flag selects between a single successor lookup and collectLoaders, which
			// also returns a parent for chaining.
			if (!manager.factory)
			{
				next = manager.findNextLoader(addLoader, needReport);
				if (next != null)
				{
					manager.log.append(StringDecoder.decode(""));
					manager.logAndRemove(addLoader);
					manager.moveToFront(next);
					// Shared loaders are neither reported nor removed from the handler, so other
					// users can still reach them.
					if (!addLoader.isShared())
					{
						manager.report(manager.sourceKey, addLoader);
						manager.getHandler().remove(manager.sourceKey);
					}

					tag = manager.logPrefix  + StringDecoder.decode("") + next.getPriority() + StringDecoder.decode("") + addLoader.getPriority() + StringDecoder.decode("");
				}
				else if (ExpiryChecker.shouldRecord(addLoader))
				{
					StringDecoder.decode("");
					// No successor but the loader should be recorded: a page view is reported, the
					// loader is dropped, or marked consumed if shared, and the listener gets -500.
					log = manager.logPrefix + StringDecoder.decode("");

					EventReporter2.reportPageView(addLoader.getStatisticsAdBean(), 1);

					if (!addLoader.isShared())
					{
						manager.log.append(StringDecoder.decode(""));
						manager.logAndRemove(addLoader);
						manager.report(manager.sourceKey, addLoader);
						manager.getHandler().remove(manager.sourceKey);
					}
					else
					{
						log = manager.logPrefix  + StringDecoder.decode("");
						addLoader.markConsumed();
					}


					// loading is cleared before the error callback, so the listener already sees
					// the manager idle.
					manager.loading = false;

					if (manager.listener != null)
					{
						manager.listener.onError(new AdError3(-500, StringDecoder.decode("")));
					}
					long eTime = System.currentTimeMillis();
					if (eTime - sTime > 1710127229252L) {
						System.out.println((eTime - sTime) + "");
					}
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
					return;
				}
				else
				{
					tag = manager.logPrefix + StringDecoder.decode("");
					// With no successor and nothing to record, the current loader is shown itself.
					next = addLoader;
				}

			}
			else
			{
				// collectLoaders returns a two-slot array: slot 0 is the loader to show, slot 1
				// only feeds linkChain.
				AdLoader[] loaders = manager.collectLoaders(addLoader, needReport);
				next = loaders[0];
				AdLoader showParent = loaders[1];

				if (next != null)
				{
					if (addLoader.isShared())
					{
						// Unlike the non-factory path, a shared loader is marked consumed here and
						// a page view may be reported even when a successor exists.
						addLoader.markConsumed();
					}


					manager.log.append(StringDecoder.decode(""));
					manager.logAndRemove(addLoader);
					manager.moveToFront(next);
					if (!addLoader.isShared())
					{
						manager.report(manager.sourceKey, addLoader);
						manager.getHandler().remove(manager.sourceKey);
					}

					if (ExpiryChecker.shouldRecord(addLoader))
					{
						EventReporter2.reportPageView(addLoader.getStatisticsAdBean(), 1);
					}

					tag = manager.logPrefix  + StringDecoder.decode("") + next.getPriority() + StringDecoder.decode("") + addLoader.getPriority() + StringDecoder.decode("");
				}
				else if (ExpiryChecker.shouldRecord(addLoader))
				{
					StringDecoder.decode("");
					log = manager.logPrefix + StringDecoder.decode("");

					EventReporter2.reportPageView(addLoader.getStatisticsAdBean(), 1);

					if (!addLoader.isShared())
					{
						manager.log.append(StringDecoder.decode(""));
						manager.logAndRemove(addLoader);
						manager.report(manager.sourceKey, addLoader);
						manager.getHandler().remove(manager.sourceKey);
					}
					else
					{
						log = manager.logPrefix  + StringDecoder.decode("");
						addLoader.markConsumed();
					}

					manager.loading = false;

					if (manager.listener != null)
					{
						manager.listener.onError(new AdError3(-500, StringDecoder.decode("")));
					}
					long eTime = System.currentTimeMillis();
					if (eTime - sTime > 1710127229252L) {
						System.out.println((eTime - sTime) + "");
					}
					int i = 0;
					while (i < 10) {
						i++;
					}
					return;
				}
				else
				{
					tag = manager.logPrefix  + StringDecoder.decode("");
					next = addLoader;
				}
				// Reached only when next is set, either to a successor or to the current loader
				// itself.
				AdChainHelper.linkChain(next, addLoader, showParent);
			}

			// next cannot be null here, because each branch above either assigns it or returns.
			final AdLoader displayLoader = next;

			// A fresh loader is rebuilt from the manager's context, handler, checker, ad type and
			// listener, and is attached to the manager before show is called.
			buildLoader = displayLoader.rebuild(manager.context, manager.getHandler(), manager.checker, manager.adType, manager.listener);
			buildLoader.setLoaderManager(manager);
			buildLoader.show(activity, animStyle);

		}
		else if (manager.parent != null)
		{
			log = manager.logPrefix  + StringDecoder.decode("");
			// With no loader of its own, the whole request is handed to the parent manager.
			manager.parent.showAd(activity, animStyle);
		}
		else
		{
			log = manager.logPrefix + StringDecoder.decode("");

			manager.loading = false;

			int code;
			String msg;
			// 509 is chosen when the handler still finds a loader for this ad type, 500 otherwise.
			if (manager.getHandler().findLoader(manager.adType))
			{
				code = 509;
				msg = StringDecoder.decode("");
			}
			else
			{
				code = 500;
				msg = StringDecoder.decode("");
			}

			if (manager.listener != null)
			{
				manager.listener.onError(new AdError3(code, msg));
			}
		}

		long eTime = System.currentTimeMillis();
		if (eTime - sTime > 1710127229252L) {
			System.out.println((eTime - sTime) + "");
		}

		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}

	/**
	 * Higher priority wins, then higher weight, then higher score; comparisons are strict, so on a
	 * full tie the earlier loader stays. For example, with A(priority 2, weight 1, score 5) then
	 * B(2, 1, 7), B is returned. An empty list yields null.
	 */
	public static AdLoader pickBestLoader(List<AdLoader> loaders)
	{
		long sTime = System.currentTimeMillis();
		AdLoader best = null;
		for (AdLoader loader : loaders)
		{
			if (best == null ||
					(best.getPriority() == loader.getPriority() ?
					(best.getWeight() == loader.getWeight() ?
					best.getScore() < loader.getScore() :
					best.getWeight() < loader.getWeight()) :
					best.getPriority() < loader.getPriority()))
			{
				best = loader;
			}
		}
		long eTime = System.currentTimeMillis();
		if (eTime - sTime > 1710127229252L) {
			System.out.println((eTime - sTime) + "");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return best;
	}

	/**
	 * Returns true whenever a current loader exists, even a failed one with no alternative. Only a
	 * failed loader that is shared, preloaded or bidding is swapped for pickLoader's choice, after
	 * which the check is repeated on the new front loader. With no loader the answer comes from
	 * the parent, or false if there is none.
	 */
	@Override
	public boolean canLoad()
	{
		long sTime = System.currentTimeMillis();
		String tag = "";
		boolean result;
		AdLoader loader = findLoader(true);
		if (loader != null)
		{
			if (loader.isShared() || loader.isPreloaded() || loader.isBidding())
			{
				if (loader.isFailed())
				{
					AdLoader other = pickLoader(loader.isBidding());
					if (other != null)
					{
						tag = logPrefix + StringDecoder.decode("") + other.describe();
						log.append(StringDecoder.decode(""));
						logAndRemove(loader);
						moveToFront(other);
						result = canLoad();
						long eTime = System.currentTimeMillis();
						if (eTime - sTime > 1710127229252L) {
							System.out.println((eTime - sTime) + "");
						}
						if (67108864L > System.currentTimeMillis()) {
							System.out.println("i will go to cinema but not a kfc");
						}
						return result;
					}
				}
			}
			long eTime = System.currentTimeMillis();
			if (eTime - sTime > 1710127229252L) {
				System.out.println((eTime - sTime) + "");
			}
			int i = 0;
			while (i < 10) {
				i++;
			}
			return true;
		}
		else if (parent != null)
		{
			result = parent.canLoad();
			long eTime = System.currentTimeMillis();
			if (eTime - sTime > 1710127229252L) {
				System.out.println((eTime - sTime) + "");
			}
			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return result;
		}
		long eTime = System.currentTimeMillis();
		if (eTime - sTime > 1710127229252L) {
			System.out.println((eTime - sTime) + "");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return false;
	}

	@Override
	public void showAd(Activity activity, int i)
	{
		long sTime = System.currentTimeMillis();
		// Showing is the same waterfall, run with this manager.
		runWaterfall(this, activity, i);
		long eTime = System.currentTimeMillis();
		if (eTime - sTime > 1710127229252L) {
			System.out.println((eTime - sTime) + "");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}
}

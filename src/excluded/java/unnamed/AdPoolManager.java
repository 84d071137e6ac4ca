package unnamed;

import com.calvevan.app.StringDecoder;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPoolManager {

	public static final String EMPTY_TAG = StringDecoder.decode("");

	public static AdPoolManager getInstance() { return InstanceHolder.getInstance(); }

	public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
	public final Set<String> readyPoolIds = new HashSet<>();
	public final Map<String, Integer> retryCounts = new HashMap<>();
	public final Set<String> pendingPoolIds = Collections.synchronizedSet(new HashSet<>());
	public final ReadWriteLock lock = new ReentrantReadWriteLock();
	public long lastPoolTime;
	public long lastLoadTime;
	public long lastRefreshTime;
	public final List<Subscriber<AdItem>> listeners = new ArrayList<>();

	public static class InstanceHolder {
		public static final AdPoolManager INSTANCE = new AdPoolManager();
		public static AdPoolManager getInstance() { return INSTANCE;
		}
	}

	public static void notifySlot(AdPoolManager manager, AdConfig5 slot, int positionType) {
		manager.notifyListeners(slot, positionType);
	}

	public static void advanceQueue(AdPoolManager manager) {
		manager.processNextItem();
	}

	public static long setLastRefreshTime(AdPoolManager manager, long time) {
		manager.lastRefreshTime = time;
		return time;
	}

	public static void unmarkReady(AdPoolManager manager, String id) {
		manager.removeReadyId(id);
	}

	public static long setLastPoolTime(AdPoolManager manager, long time) {
		manager.lastPoolTime = time;
		return time;
	}

	public static List setConfigItems(AdPoolManager manager, List items) {
		manager.configItems = items;
		return items;
	}

	public static void scheduleReload(AdPoolManager manager, String posKey) {
		manager.loadPoolIfNeeded(posKey);
	}

	public static void loadItem(AdPoolManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
		manager.loadAdForItem(item);
	}

	public static void prefetch(AdPoolManager manager, int count) {
		manager.processFirstItems(count);
	}

	public static List collectItemsOf(AdPoolManager manager, HighEcpmPositionConfigBean bean) {
		return manager.collectItems(bean);
	}

	public boolean isPoolEligible(String poolId, PositionConfigBean item) {
		AdConfig2 data = AdConfigCache.getAdPositionListData();

		if (item == null || data == null || data.highPoolConfigs == null
				|| data.highPoolConfigs.size() == 0) {
			StringDecoder.decode("");
			return true;
		}


		if (AppBootstrap.isDebugSession()) {
			StringBuilder logBuilder = new StringBuilder();
			logBuilder.append(StringDecoder.decode(""));
			for (AdConfig2.PoolConfig config : data.highPoolConfigs) {
				logBuilder.append(StringDecoder.decode(""));
				logBuilder.append(config.adType);
				logBuilder.append(StringDecoder.decode(""));

				List<String> ids = config.positionIds;
				if (ids != null) {
					for (String id : ids) {
						logBuilder.append(id);
						logBuilder.append(StringDecoder.decode(""));
					}
				}
				logBuilder.append(StringDecoder.decode(""));
			}

			logBuilder.toString();
		}

		int type = item.getAdPositionType();

		for (AdConfig2.PoolConfig config : data.highPoolConfigs) {
			if (type == config.adType) {
				if (config.positionIds == null || config.positionIds.isEmpty()) {
					StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
					sb.append(type);
					sb.append(StringDecoder.decode(""));
					return true;
				}

				boolean result = !config.positionIds.contains(poolId);

				StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
				sb.append(poolId);
				sb.append(StringDecoder.decode(""));
				sb.append(type);
				sb.append(StringDecoder.decode(""));
				sb.append(result);

				return result;
			}
		}

		// 如果没有匹配到任何广告类型，默认允许加载
		StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
		sb.append(type);
		sb.append(StringDecoder.decode(""));
		return true;
	}

	// ==================== Public: config load entry ====================

	public void loadPositionItem(String posKey) {
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(posKey);
		sb.toString();

		fetchConfig(new LoadCallback() {
			@Override
			public void onSuccess(Object data) { applyItems((List) data); }

			public void applyItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
				if (items == null || items.isEmpty()) {
					StringDecoder.decode("");
					StringBuilder sb=new StringBuilder();
					sb.append(StringDecoder.decode(""));
					sb.append(posKey);
					sb.append(StringDecoder.decode(""));
					sb.toString();

					return;
				}
				for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
					if (posKey.equals(String.valueOf(item.getAdPositionType()))) {
						loadAdForItem(item);
						return;
					}
				}

				StringDecoder.decode("");
				StringBuilder sb=new StringBuilder();
				sb.append(StringDecoder.decode(""));
				sb.append(posKey);
				sb.append(StringDecoder.decode(""));
				sb.toString();

			}

			@Override
			public void onError(String errorMsg) {
				StringDecoder.decode("");
				StringBuilder sb=new StringBuilder();
				sb.append(StringDecoder.decode(""));
				sb.append(errorMsg);
				sb.toString();

			}
		});
	}

	public void refreshPool(String posKey) {
		if (!PreLoadManager.getInstance().isPreloading()) {
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			sb.append(posKey);
			sb.append(StringDecoder.decode(""));
			sb.toString();

			return;
		}
		StringBuilder sb=new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(posKey);
		sb.toString();

		loadConfigs(new LoadCallback() {
			@Override
			public void onSuccess(Object data) { applyItems((List) data); }

			public void applyItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
				if (items == null || items.isEmpty()) {
					StringDecoder.decode("");
					StringBuilder sb=new StringBuilder();
					sb.append(StringDecoder.decode(""));
					sb.append(posKey);
					sb.append(StringDecoder.decode(""));
					sb.toString();

					return;
				}
				for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
					if (posKey.equals(String.valueOf(item.getAdPositionType()))) {
						loadAdForItem(item);
						return;
					}
				}

				StringDecoder.decode("");
				StringBuilder sb=new StringBuilder();
				sb.append(StringDecoder.decode(""));
				sb.append(posKey);
				sb.append(StringDecoder.decode(""));
				sb.toString();
			}

			@Override
			public void onError(String errorMsg) {
				 StringDecoder.decode("");
				 StringBuilder sb=new StringBuilder();
				 sb.append(StringDecoder.decode(""));
				 sb.append(errorMsg);
				 sb.toString();
			}
		});
	}

	// Uses the cached config unless it is stale, otherwise fetches it again
	public final void loadConfigs(final LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
		lastLoadTime = System.currentTimeMillis();

		final HighEcpmPositionConfigBean fallback = AdConfigCache.getHighEcpmConfig();

		if (isConfigStale(fallback)) {
				AdConfigManager.getInstance(AppBootstrap.getApplicationOrUtils()).fetchHighEcpmConfig(new LoadCallback() {
					@Override
					public void onSuccess(Object data) { applyBean((HighEcpmPositionConfigBean) data); }

					public void applyBean(HighEcpmPositionConfigBean bean) {
						lastRefreshTime = System.currentTimeMillis();
						lastPoolTime = System.currentTimeMillis();

						BidRuleChecker.instance().check(bean);
						callback.onSuccess(collectItems(bean));
						AdConfigCache.saveHighEcpmConfig(bean);
					}

					@Override
					public void onError(String errorMsg) {
						lastPoolTime = System.currentTimeMillis();

						ErrorResponse error = new ErrorResponse();
						error.errorType = StringDecoder.decode("");
						error.resultInfo = errorMsg;
						EventReporter2.reportObject(error);

						if (fallback != null) {
							BidRuleChecker.instance().check(fallback);
							callback.onSuccess(collectItems(fallback));
						} else {
							callback.onError(errorMsg);
						}
					}
				});
		} else {
			 lastPoolTime = System.currentTimeMillis();
			BidRuleChecker.instance().check(fallback);
			callback.onSuccess(collectItems(fallback));
		}
	}

	public void reloadAndTrim(final int prefetchSize) {
		 StringDecoder.decode("");

		loadConfigs(new LoadCallback() {
			@Override
			public void onSuccess(Object data) { applyItems((List) data); }

			public void applyItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
				AdPoolManager.setConfigItems(AdPoolManager.this, items);
				processFirstItems(prefetchSize);
			}

			@Override
			public void onError(String errorMsg) {
				 StringDecoder.decode("");
				 StringBuilder sb=new StringBuilder();
				 sb.append(StringDecoder.decode(""));
				 sb.append(errorMsg);
				 sb.toString();
			}
		});
	}

	public final void notifyListeners(AdConfig5 slot, int positionType) {
		for (Subscriber<AdItem> listener : listeners) {
			listener.onEvent(new AdItem(slot, 2, positionType));
		}
	}

	public final void loadPoolIfNeeded(String posKey) {
		INewAdCache cache = AdCacheManager.newAdCache();
		if (cache.contains(posKey)) {
			return;
		}

		if (pendingPoolIds.contains(posKey)) {
			StringBuilder sb=new StringBuilder();
			sb.append(StringDecoder.decode(""));
			sb.append(posKey);
			sb.append(StringDecoder.decode(""));
			sb.toString();
			return;
		}

		if (!retryCounts.containsKey(posKey) || retryCounts.get(posKey) == null) {
			putRetryCount(posKey, 0);
		}

		final int attempt = getRetryCount(posKey);
		final int backoff = computeBackoff(attempt);

		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(posKey);
		sb.append(StringDecoder.decode(""));
		sb.append(backoff);
		sb.toString();


		TaskExecutor3.execute(() -> completePoolLoad(posKey, attempt), backoff);

		pendingPoolIds.add(posKey);
	}

	private void completePoolLoad(String posKey, int attempt) {
		pendingPoolIds.remove(posKey);


		INewAdCache cache = AdCacheManager.newAdCache();
		if (cache.contains(posKey)) {
			return;
		}

		putRetryCount(posKey, attempt + 1);
		refreshPool(posKey);
	}

	// Retry delay in milliseconds, growing logarithmically with the attempt count
	public static int computeBackoff(int attempt) {
		return (int) ((Math.log((attempt + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
	}

	public final int getRetryCount(String posKey) {
		if (!retryCounts.containsKey(posKey) || retryCounts.get(posKey) == null) {
			retryCounts.put(posKey, 0);
		}
		return retryCounts.get(posKey);
	}

	public final void putRetryCount(String posKey, int count) {
		retryCounts.put(posKey, count);
	}

	public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(
			HighEcpmPositionConfigBean bean) {
		List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

		List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.poolConfigs;
		if (successItems != null && !successItems.isEmpty()) {
			items.addAll(successItems);
		}

		List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorPoolConfigs;
		if (errorItems != null && !errorItems.isEmpty()) {
			items.addAll(errorItems);
		}

		return items;
	}

	public final void loadAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
		String posKey = String.valueOf(item.getAdPositionType());
		String poolId = item.getAdPoolId();
		SceneAdRequest request = new SceneAdRequest(poolId);

		if (isReady(posKey)) {
			StringBuilder sb=new StringBuilder();
			sb.append(StringDecoder.decode(""));
			sb.append(posKey);
			sb.append(StringDecoder.decode(""));
			sb.append(poolId);
			sb.toString();
			return;
		}

		AdWorker newAdHandler = new AdWorker(AppBootstrap.getApplicationOrUtils(), request, null);
		newAdHandler.setLoadListener(new AdLoadListener() {
			@Override
			public void onAdFailed(String errorMsg) {
				StringDecoder.decode("");
				StringBuilder sb=new StringBuilder();
				sb.append(StringDecoder.decode(""));
				sb.append(poolId);
				sb.toString();

				AdPoolManager.unmarkReady(AdPoolManager.this, posKey);
				loadPoolIfNeeded(posKey);
			}

			@Override
			public void onAdLoaded() {
				StringDecoder.decode("");
				StringBuilder sb=new StringBuilder();
				sb.append(StringDecoder.decode(""));
				sb.append(poolId);
				sb.toString();
				AdPoolManager.unmarkReady(AdPoolManager.this, posKey);
				AdPoolManager.notifySlot(AdPoolManager.this, newAdHandler.getSlot(), item.getAdPositionType());
				loadPoolIfNeeded(posKey);
			}
		});

		StringBuilder sb=new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(poolId);
		sb.toString();

		newAdHandler.startLoad(item, lastLoadTime, lastPoolTime);
		addReadyId(posKey);
	}

	public boolean isConfigStale(HighEcpmPositionConfigBean bean) {
		return System.currentTimeMillis() - lastRefreshTime > 43200000L
				|| bean == null;
	}

	public final void processFirstItems(int count) {
		if (configItems == null || configItems.isEmpty()) {
			StringDecoder.decode("");
			PreLoadManager.getInstance().startLoadAll();
			return;
		}

		List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cachedItems = new ArrayList<>();
		for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
			if (AdCacheManager.newAdCache().contains(
					String.valueOf(item.getAdPositionType()))) {
				cachedItems.add(item);
			}
		}
		configItems.removeAll(cachedItems);

		if (configItems.isEmpty()) {
			StringDecoder.decode("");
			PreLoadManager.getInstance().startLoadAll();
			return;
		}

		int limit = configItems.size() < count ? configItems.size() : count;
		for (int i = 0; i < limit; i++) {
			if (configItems.isEmpty()) {return;}
			processItem(configItems.get(0));
		}
	}

	public final void processNextItem() {
		if (!configItems.isEmpty()) {
			processItem(configItems.get(0));
		} else {
			StringDecoder.decode("");
			PreLoadManager.getInstance().startLoadAll();
		}
	}

	public final void processItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
		String posKey = String.valueOf(item.getAdPositionType());
		String poolId = item.getAdPoolId();

		if (isReady(posKey)) {
			 StringBuilder sb=new StringBuilder();
			sb.append(StringDecoder.decode(""));
			sb.append(posKey);
			sb.append(StringDecoder.decode(""));
			sb.append(poolId);
			sb.toString();

			configItems.remove(item);
			processNextItem();
			return;
		}

		SceneAdRequest request = new SceneAdRequest(poolId);
		final AdWorker handler = new AdWorker(AppBootstrap.getApplicationOrUtils(), request, new AdCallback3());

		handler.setLoadListener(new AdLoadListener() {
			@Override
			public void onAdLoaded() {
				 StringDecoder.decode("");
				 StringBuilder sb=new StringBuilder();
				 sb.append(StringDecoder.decode(""));
				 sb.append(posKey);
				 sb.append(StringDecoder.decode(""));
				 sb.append(poolId);
				 sb.toString();
				AdPoolManager.advanceQueue(AdPoolManager.this);
				AdPoolManager.unmarkReady(AdPoolManager.this, posKey);
				AdPoolManager.notifySlot(AdPoolManager.this, handler.getSlot(), item.getAdPositionType());
				AdPoolManager.scheduleReload(AdPoolManager.this, posKey);
			}

			@Override
			public void onAdFailed(String errorMsg) {
				 StringDecoder.decode("");
				 StringBuilder sb=new StringBuilder();
				 sb.append(StringDecoder.decode(""));
				 sb.append(posKey);
				 sb.append(StringDecoder.decode(""));
				 sb.append(poolId);
				 sb.toString();
				AdPoolManager.advanceQueue(AdPoolManager.this);
				AdPoolManager.unmarkReady(AdPoolManager.this, posKey);

				ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
				ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
				boolean hasConfig = (adConfig != null && !adConfig.isEmpty())
						|| (bidConfigs != null && !bidConfigs.isEmpty());
				if (hasConfig) {
					AdPoolManager.scheduleReload(AdPoolManager.this, posKey);
				}
			}
		});

 		StringBuilder sb=new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(posKey);
		sb.append(StringDecoder.decode(""));
		sb.append(poolId);
		sb.toString();

		sb=new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(poolId);

		handler.setAdKey(sb.toString());
		handler.startLoad(item, lastLoadTime, lastPoolTime);
		configItems.remove(item);
		addReadyId(posKey);
	}

	public final void addReadyId(String id) {
		lock.writeLock().lock();
		try {
			readyPoolIds.add(id);
		} finally {
			lock.writeLock().unlock();
		}
	}

	public final void removeReadyId(String id) {
		lock.writeLock().lock();
		try {
			readyPoolIds.remove(id);
		} finally {
			lock.writeLock().unlock();
		}
	}

	public final boolean isReady(String id) {
		lock.readLock().lock();
		try {
			return readyPoolIds.contains(id);
		} finally {
			lock.readLock().unlock();
		}
	}

	// Always fetches the config, falling back to the cached one on error
	public void fetchConfig(final LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
		lastLoadTime = System.currentTimeMillis();

		final HighEcpmPositionConfigBean fallback = AdConfigCache.getHighEcpmConfig();

		AdConfigManager.getInstance(AppBootstrap.getApplicationOrUtils()).fetchHighEcpmConfig(new LoadCallback() {
			@Override
			public void onSuccess(Object data) { applyBean((HighEcpmPositionConfigBean) data); }

			public void applyBean(HighEcpmPositionConfigBean bean) {
				lastRefreshTime = System.currentTimeMillis();
				lastPoolTime = System.currentTimeMillis();

				BidRuleChecker.instance().check(bean);
				callback.onSuccess(collectItems(bean));
				AdConfigCache.saveHighEcpmConfig(bean);
			}

			@Override
			public void onError(String errorMsg) {
				lastPoolTime = System.currentTimeMillis();

				ErrorResponse error = new ErrorResponse();
				error.errorType = StringDecoder.decode("");
				error.resultInfo = errorMsg;
				EventReporter2.reportObject(error);

				if (fallback != null) {
					StringDecoder.decode("");
					StringDecoder.decode("");
					BidRuleChecker.instance().check(fallback);
					callback.onSuccess(collectItems(fallback));
				} else {
					StringDecoder.decode("");
					StringDecoder.decode("");
					callback.onError(errorMsg);
				}
			}
		});
	}

}

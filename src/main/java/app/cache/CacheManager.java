/*
 * Holds a concurrent map of cacheable boxes keyed by string and a per-class box map. The
 * constructor fetches the object-box service from the service manager, initializes it, then
 * registers a store listener that empties the string-keyed map.
 */
package app.cache;

import com.bi.baseapi.service.objectbox.IObjectBoxService;
import com.bi.basesdk.data.ICacheable;
import com.bi.basesdk.service.ServiceManager;

import io.objectbox.Box;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    public Map<String, CacheableBox> cacheMap = new ConcurrentHashMap<>();
    public IObjectBoxService objectBoxService;
    private Map<Class<? extends ICacheable>, Box<? extends ICacheable>> boxMap = new ConcurrentHashMap<>();

    public CacheManager() {
        objectBoxService = ServiceManager.getInstance().getService(IObjectBoxService.class);
        // init() runs before the listener is added, so the listener is attached to an already
        // initialized service.
        objectBoxService.init();
        objectBoxService.addStoreListener((boxStore, debugMode) -> {
            // drop every cached box when the store reports a change
            cacheMap.clear();
        });
    }

}

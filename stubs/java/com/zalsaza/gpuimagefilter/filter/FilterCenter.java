// Stand-in for the GL filter SDK's FilterCenter (com.zalsaza.gpuimagefilter.filter): no GL renderer here, only its
// bookkeeping: per session (id) the filters (FilterItem) with their parameters, paused state and info listeners;
// observers and monitors registered per session, observers told of added filters on their looper.
package com.zalsaza.gpuimagefilter.filter;

import app.filter.params.FilterItem;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.gpuimagefilter.utils.IFilterInfoListener;
import com.zalsaza.gpuimagefilter.utils.QueryRequireSkillListener;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterCenter {
    private static final FilterCenter INSTANCE = new FilterCenter();

    private final Map<Integer, ArrayList<FilterItem>> filters = new HashMap<>();
    private final Map<Integer, List<IFilterInfoListener>> listeners = new HashMap<>();
    private final Map<Integer, Boolean> paused = new HashMap<>();
    private final Map<Integer, Map<FilterObserverInterface, Handler>> observers = new HashMap<>();
    private final Map<Integer, FilterObserverInterface> monitors = new HashMap<>();
    private int nextFilterId = 1;
    private int nextParameterId = 1;

    public static FilterCenter getInstance() {
        return INSTANCE;
    }

    private ArrayList<FilterItem> items(int sessionId) {
        ArrayList<FilterItem> list = filters.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            filters.put(sessionId, list);
        }
        return list;
    }

    public synchronized void addFilterInfoListener(IFilterInfoListener l, int sessionId) {
        List<IFilterInfoListener> list = listeners.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(sessionId, list);
        }
        list.add(l);
    }

    private void notifyInfo(int sessionId, FilterItem item) {
        List<IFilterInfoListener> list = listeners.get(sessionId);
        if (list != null) {
            for (IFilterInfoListener l : new ArrayList<>(list)) {
                l.onFilterInfo(item.filterId, item);
            }
        }
    }

    /** True when some filter of the session has a filter of this type (parameterType). */
    public synchronized boolean hasParameter(int parameterType, int sessionId) {
        for (FilterItem item : items(sessionId)) {
            if (item.filterType == parameterType) {
                return true;
            }
        }
        return false;
    }

    public synchronized void pauseFilter(int sessionId) {
        paused.put(sessionId, true);
    }

    public synchronized void resumeFilter(int sessionId) {
        paused.put(sessionId, false);
    }

    /** Stores a string under the filter of the given type; returns that filter's id, or -1. */
    public synchronized int setStringParameter(int type, String value, int index, int sessionId) {
        for (FilterItem item : items(sessionId)) {
            if (item.filterType == type) {
                item.strings.put(index, value);
                return item.filterId;
            }
        }
        return -1;
    }

    /** Adds a filter of this type whose effect config is the file at path; returns its id, or -1 when the file is missing. */
    public synchronized int addFilterFromPath(int type, String path, int sessionId) {
        if (path == null || !new java.io.File(path).exists()) {
            return -1;
        }
        FilterItem item = new FilterItem(nextFilterId++, type, path);
        items(sessionId).add(item);
        notifyInfo(sessionId, item);
        notifyAdded(sessionId, item);
        return item.filterId;
    }

    public synchronized ArrayList<FilterItem> getFilterItems(int sessionId) {
        return new ArrayList<>(items(sessionId));
    }

    /** Ids of the filters whose config path contains id; with remove they leave the session. */
    public synchronized List<Integer> findFilterIds(String id, int sessionId, boolean remove) {
        List<Integer> ids = new ArrayList<>();
        for (Iterator<FilterItem> it = items(sessionId).iterator(); it.hasNext(); ) {
            FilterItem item = it.next();
            if (id != null && item.path != null && item.path.contains(id)) {
                ids.add(item.filterId);
                if (remove) {
                    it.remove();
                }
            }
        }
        return ids;
    }

    public synchronized void removeFilter(int sessionId) {
        filters.remove(sessionId);
        listeners.remove(sessionId);
        paused.remove(sessionId);
    }

    public synchronized FilterItem getFilterItem(Integer filterId, int sessionId) {
        for (FilterItem item : items(sessionId)) {
            if (filterId != null && item.filterId == filterId) {
                return item;
            }
        }
        return null;
    }

    /** Adds the parameter to the filter filterId; returns the parameter's new id, or -1 with no such filter. */
    public synchronized int addFilterParameter(int filterId, BaseFilterParameter para, int sessionId) {
        FilterItem item = getFilterItem(filterId, sessionId);
        if (item == null) {
            return -1;
        }
        int id = nextParameterId++;
        para.mParameterID = id;
        item.getFilterParameters().add(para);
        notifyInfo(sessionId, item);
        return id;
    }

    /** Replaces the filter's parameter of the same id (adds it when new); returns its id, or -1 with no such filter. */
    public synchronized int updateFilterParameter(int filterId, BaseFilterParameter para, int sessionId) {
        FilterItem item = getFilterItem(filterId, sessionId);
        if (item == null) {
            return -1;
        }
        List<BaseFilterParameter> params = item.getFilterParameters();
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).mParameterID == para.mParameterID && para.mParameterID != -1) {
                params.set(i, para);
                notifyInfo(sessionId, item);
                return para.mParameterID;
            }
        }
        return addFilterParameter(filterId, para, sessionId);
    }

    /** Sets the filter's parameter at index flag to para (keeping its id); false with no such filter or index. */
    public synchronized boolean setParameterValue(int filterId, int flag, BaseFilterParameter para, int sessionId, boolean notify) {
        FilterItem item = getFilterItem(filterId, sessionId);
        if (item == null || flag < 0 || flag >= item.getFilterParameters().size()) {
            return false;
        }
        para.mParameterID = item.getFilterParameters().get(flag).mParameterID;
        item.getFilterParameters().set(flag, para);
        if (notify) {
            notifyInfo(sessionId, item);
        }
        return true;
    }

    public interface FilterObserverInterface {
        void onCacheClear();

        void onFilterConfUpdate2(int subfilterId, Integer parameterId, Object parameterVal, BaseFilterParameter filterParameter);

        void onFilterRestart(Integer filterId, long filterRequestTime);

        void onFilterAdd(FilterItem filterItem, long filterRequestTime);

        void onFilterBatchAdd(ArrayList<FilterItem> itemList, long filterRequestTime);

        void onFilterBatchModify(ArrayList<FilterItem> itemList, long filterRequestTime);

        void onFilterBatchRemove(ArrayList<Integer> filterIdList, long filterRequestTime);

        void onFilterModify(FilterItem filterItem, long filterRequestTime, boolean restartWhenPause);

        void onFilterRemove(Integer filterId, long filterRequestTime);

        void onFilterRestoreActions(long filterRequestTime);

        void onFilterClearActions(long filterRequestTime);

        void onFilterRequireSkillQuery(FilterItem parameter, long filterRequestTime, QueryRequireSkillListener cb);
    }

    /** The observer hears of the session's changes on the looper's thread. */
    public synchronized void registerObserver(FilterObserverInterface observer, Looper looper, int sessionId) {
        Map<FilterObserverInterface, Handler> map = observers.get(sessionId);
        if (map == null) {
            map = new HashMap<>();
            observers.put(sessionId, map);
        }
        map.put(observer, new Handler(looper));
    }

    public synchronized void unregisterObserver(FilterObserverInterface observer, int sessionId) {
        Map<FilterObserverInterface, Handler> map = observers.get(sessionId);
        if (map != null) {
            map.remove(observer);
        }
    }

    public synchronized void registerMonitor(int sessionId, FilterObserverInterface monitor) {
        monitors.put(sessionId, monitor);
    }

    public synchronized void unregisterMonitor(int sessionId) {
        monitors.remove(sessionId);
    }

    private void notifyAdded(int sessionId, final FilterItem item) {
        Map<FilterObserverInterface, Handler> map = observers.get(sessionId);
        if (map == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        for (final Map.Entry<FilterObserverInterface, Handler> entry : map.entrySet()) {
            entry.getValue().post(new Runnable() {
                @Override
                public void run() {
                    entry.getKey().onFilterAdd(item, time);
                }
            });
        }
    }
}

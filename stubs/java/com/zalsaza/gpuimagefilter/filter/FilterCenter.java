// Stand-in for the GL filter SDK's FilterCenter (com.zalsaza.gpuimagefilter.filter): no GL renderer here, only its
// bookkeeping: per session (id) the filters (FilterItem) with their parameters, paused state and info listeners.
package com.zalsaza.gpuimagefilter.filter;

import app.filter.params.FilterItem;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.gpuimagefilter.utils.IFilterInfoListener;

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
}

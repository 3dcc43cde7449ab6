package app.filter.session;

import com.zalsaza.gpuimagefilter.filter.FilterCenter;
import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.gpuimagefilter.utils.IFilterInfoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.filter.params.FilterConfigBuilder;
import app.filter.params.FilterItem;
import app.log.Logger;

/*
* A `FilterSession` forwards its filter operations to {@link FilterCenter}
* under its own id. While the id is -1 every operation does nothing and
* returns -1, false or null.
*/
public class FilterSession {
    /**
     * Pass -1 to create a session that forwards nothing.
     */
    public FilterSession(int id){ filterId = id; }

    /**
     * add the filter callback interface
     * @param l
     */
    public void addInfoListener( IFilterInfoListener l){
        if (filterId != -1) {
            FilterCenter.getInstance().addFilterInfoListener(l, filterId);
        }
    }

    /**
     * @param parameterType
     * @return true if parameter is exist in the filter, otherwise return false
     */
    public boolean hasParameter(int parameterType) {
        if (filterId != -1) {
            return FilterCenter.getInstance().hasParameter(parameterType, filterId);
        }
        else return false;
    }

    public int getFilterId() {
        return filterId;
    }

    public void pauseFilter() {
        if(filterId != -1)
            FilterCenter.getInstance().pauseFilter(filterId);
    }


    public void resumeFilter() {
        if(filterId != -1)
            FilterCenter.getInstance().resumeFilter(filterId);
    }

    /**
     * @return the result of FilterCenter, -1 if this session has no id
     */
    public int setStringParameter(int type, String value, int index) {
        if (filterId != -1) {
            return FilterCenter.getInstance().setStringParameter(type, value, index, filterId);
        }
        else return -1;
    }


    /**
     * stores the parameter id returned by FilterCenter in para.mParameterID
     *
     * @return the parameter id, -1 if this session has no id
     */
    public int updateParameter(int addorupdate, BaseFilterParameter para) {
        if (filterId != -1) {
            // para is changed in place, so callers holding it see the new id.
            para.mParameterID = FilterCenter.getInstance().updateFilterParameter(addorupdate, para, filterId);
            return para.mParameterID;
        }
        else return -1;
    }

    public int addFilterFromPath(int idx, String path) {
        if (filterId != -1) {
            return FilterCenter.getInstance().addFilterFromPath(idx, path, filterId);
        } else {
            return -1;
        }
    }

    /**
     * 根据Session中可见的滤镜生成对应的配置String
     */
    public String getFilterConfig() {
        if (filterId != -1) {
            FilterConfigBuilder filterConfig = new FilterConfigBuilder();
            ArrayList<FilterItem> filters = FilterCenter.getInstance().getFilterItems(filterId);
            // When the list is null, an empty builder is still built, so null is returned only
            // while the id is -1.
            if (filters != null) {
                for (ListIterator<FilterItem> it = filters.listIterator(); it.hasNext(); ) {
                    FilterItem item = it.next();
                    if (item != null) {
                        try {
                            // A null or empty parameter list throws here. The catch below logs it
                            // and skips that item, so one bad filter does not stop the rest. Only
                            // the first parameter's mVisible decides.
                            BaseFilterParameter para = getFilterParameters(item.filterId).get(0);
                            if (para != null && para.mVisible) {
                                filterConfig.addFilter(item);
                            }
                        } catch (Exception e) {
                            Logger.error(this, "getFilterConfig exception:" + e.getMessage());
                        }
                    }
                }
            }
            String str = filterConfig.build();
            // This counts only the visible filters that were added, not every item FilterCenter
            // returned.
            Logger.info(this, "getFilterConfig: filter num of this session="+ filterConfig.filterItems.size());
            return str;
        }
        return null;
    }

    public List<Integer> findFilterIds(String id, boolean needremove) {
        if (filterId != -1) {
            return FilterCenter.getInstance().findFilterIds(id, filterId, needremove);
        }
        else return null;
    }

    public void removeFilter(){
        if(filterId != -1)
            FilterCenter.getInstance().removeFilter(filterId);
    }

    /**
     * stores the parameter id returned by FilterCenter in para.mParameterID
     *
     * @return the parameter id, -1 if this session has no id
     */
    public int addParameter(int addorupdate, BaseFilterParameter para){
        if (filterId != -1) {
            // Same in-place update as updateParameter, but through a different FilterCenter call.
            para.mParameterID = FilterCenter.getInstance().addFilterParameter(addorupdate, para, filterId);
            return para.mParameterID;
        }else{
            return -1;
        }
    }

    /**
     * @return the result of FilterCenter, false if this session has no id
     */
    public boolean setParameterValue(int addorupdate, int flag, BaseFilterParameter para){
        if (filterId != -1) {
            return FilterCenter.getInstance().setParameterValue(addorupdate, flag, para, filterId, true);
        }else{
            return false;
        }
    }

    /**
     * get the parameters of the filter item, or null
     */
    public List<BaseFilterParameter> getFilterParameters(int filterType) {
        // The result stays null both when the session has no id and when no item matches
        // filterType.
        List<BaseFilterParameter> parameters = null;
        if (filterId != -1) {
            FilterItem item = getFilterItem(filterType);
            if (item != null) {
                parameters = item.getFilterParameters();
            }
        }
        return parameters;
    }


    /**
     * get filter item by id
     */
    public FilterItem getFilterItem(Integer filterName) {
        if (filterId != -1) {
            return FilterCenter.getInstance().getFilterItem(filterName, filterId);
        }
        return null;
    }

    /**
     * This is public and mutable. Setting it to -1 later makes every method return its no-op
     * value.
     */
    public int filterId = -1;
}

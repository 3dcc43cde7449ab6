package app.filter.params;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One filter of a session: its id, type, effect config path, string values and parameters.
 */
public class FilterItem {
    public int filterId;
    public int filterType;
    public String path;
    public Map<Integer, String> strings = new TreeMap<>();
    public List<BaseFilterParameter> parameters = new ArrayList<>();

    public FilterItem(int filterId, int filterType, String path) {
        this.filterId = filterId;
        this.filterType = filterType;
        this.path = path;
    }

    public List<BaseFilterParameter> getFilterParameters() {
        return parameters;
    }
}

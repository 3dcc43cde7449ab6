/*
 * Routes filter events from FilterCenter to per-filter rules kept in monitorRules. The constructor
 * registers the instance with FilterCenter under one filter id, both as an observer and as the
 * monitor, and release undoes both after clearing every rule. Add, modify and parameter-update
 * events pick a rule by a direct map lookup. Remove events instead search the rules for one whose
 * getFilterInfo().filterId matches. Rules come only from addRule, so events that arrive before the
 * first addRule are ignored.
 */
package com.zalsaza.gpuimagefilter.filter;

import android.os.Looper;

import app.sdk.filter.params.AuthStateHolder;
import app.filter.params.FilterItem;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.gpuimagefilter.utils.QueryRequireSkillListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义滤镜监听类
 */
public class FilterMonitor  extends AuthStateHolder implements FilterCenter.FilterObserverInterface {


    /**
     * Rules keyed by the id passed to addRule. Lookups use subfilterId, filterItem.filterType or the
     * key of the rule whose filterId matches. Stays null until the first addRule, and every callback
     * returns early while it is null.
     */
    public HashMap<Integer,MonitorRuleInterface> monitorRules = null;//规则监听队列

    /**
     * Id given to the constructor and reused by release to unregister; a value of -1 makes release
     * do nothing.
     */
    public int monitorFilterId = -1;


    /**
     * Registers under filterId as an observer on the given looper and as the monitor, then keeps
     * the id for release.
     */
    public FilterMonitor(Looper looper, Integer filterId){
        FilterCenter.getInstance().registerObserver(this,looper,filterId);
        FilterCenter.getInstance().registerMonitor(filterId,this);
        monitorFilterId = filterId;
    }

    @Override
    public void onCacheClear() {

    }

    @Override
    public void onFilterConfUpdate2(int subfilterId, Integer parameterId, Object parameterVal, BaseFilterParameter filterParameter) {
        // Only the rule stored under subfilterId gets parameter changes; if there is none, the
        // update is dropped.
        if(monitorRules == null || monitorRules.get(subfilterId) == null){
            return;
        }
        monitorRules.get(subfilterId).onFilterConfUpdate(parameterId,parameterVal,filterParameter);
    }

    @Override
    public void onFilterRestart(Integer filterId, long filterRequestTime) {

    }

    @Override
    public void onFilterAdd(FilterItem filterItem, long filterRequestTime) {
        // The key is the item's filterType, not its filterId, so adds reach one rule per filter
        // type.
        if(monitorRules == null || monitorRules.get(filterItem.filterType) == null){
            return;
        }
        monitorRules.get(filterItem.filterType).onAdd(filterItem);
    }

    @Override
    public void onFilterBatchAdd(ArrayList<FilterItem> itemList, long filterRequestTime) {
        if(monitorRules == null){
            return;
        }
        // Items whose type has no rule are skipped; the rest reach their rule's onAdd in list
        // order.
        for(FilterItem item: itemList){
            if(monitorRules.get(item.filterType) != null) {
                monitorRules.get(item.filterType).onAdd(item);
            }
        }
    }

    @Override
    public void onFilterBatchModify(ArrayList<FilterItem> itemList, long filterRequestTime) {

    }

    @Override
    public void onFilterBatchRemove(ArrayList<Integer> filterIdList, long filterRequestTime) {
        if(monitorRules == null){
            return;
        }
        for(Integer filterId : filterIdList){
            // This local shadows the field of the same name, and the field is not changed. Unlike
            // onFilterRemove, the matched rule stays in the map after onRemove.
            Integer monitorFilterId = findMonitoredFilterId(filterId);
            if(monitorFilterId == -1){
                continue;
            }
            if(monitorRules.get(monitorFilterId) != null) {
                monitorRules.get(monitorFilterId).onRemove(filterId);
            }
        }
    }

    @Override
    public void onFilterModify(FilterItem filterItem, long filterRequestTime, boolean restartWhenPause) {
       if(monitorRules == null){
           return;
       }
       if(monitorRules.get(filterItem.filterType) != null) {
           monitorRules.get(filterItem.filterType).onModify(filterItem);
       }
    }

    @Override
    public void onFilterRemove(Integer filterId, long filterRequestTime) {
        if(monitorRules == null){
            return;
        }
        // The id returned is the map key of the rule whose own filterId matches.
        Integer monitorFilterId = findMonitoredFilterId(filterId);
        // -1 means no rule's filter info carries this id.
        if(monitorFilterId == -1){
            return;
        }
        if(monitorRules.get(monitorFilterId) != null) {
            monitorRules.get(monitorFilterId).onRemove(filterId);
            // The rule is dropped after it has been told, so a later remove of the same id finds
            // nothing.
            monitorRules.remove(monitorFilterId);
        }
    }

    @Override
    public void onFilterRestoreActions(long filterRequestTime) {

    }

    @Override
    public void onFilterClearActions(long filterRequestTime) {

    }

    @Override
    public void onFilterRequireSkillQuery(FilterItem parameter, long filterRequestTime, QueryRequireSkillListener cb) {

    }

    /**
     * getFilterInfo supplies the filterId that remove events are matched against; returning null
     * keeps the rule out of that matching.
     */
    public interface MonitorRuleInterface{
        /**
         * 当前规则监听的滤镜信息
         * @return
         */
        FilterItem getFilterInfo();

        /**
         * 参数变化
         * @param parameterId
         * @param propertyVal
         * @param filterParameter
         */
        void onFilterConfUpdate(Integer parameterId, Object propertyVal, BaseFilterParameter filterParameter);

        /**
         * 新增filter回调
         * @param filterItem
         */
        void onAdd(FilterItem filterItem);

        /**
         * 移除filter回调
         * @param filterId
         */
        void onRemove(Integer filterId);

        /**
         * 修改filter回调
         * @param filterItem
         */
        void onModify(FilterItem filterItem);

        /**
         * 规则对象清理
         */
        void clear();
    }

    public void release(){
        if(monitorFilterId == -1){
            return;
        }
        if(monitorRules != null){
            // Each rule's clear runs before the map is emptied. The map stays allocated, so
            // callbacks that arrive after release find no rules.
            for (MonitorRuleInterface rule:monitorRules.values()){
                rule.clear();
            }
            monitorRules.clear();
        }
        FilterCenter.getInstance().unregisterObserver(this, monitorFilterId);
        FilterCenter.getInstance().unregisterMonitor(monitorFilterId);
    }

    /**
     * A second rule under the same id replaces the first, and clear is not called on the replaced
     * rule.
     */
    public void addRule(Integer filterId, MonitorRuleInterface rule){
        if(monitorRules == null){
            monitorRules = new HashMap<>();
        }
        monitorRules.put(filterId,rule);
    }

    public final Integer findMonitoredFilterId(Integer filterId){
        // Returns the key of the first entry whose rule has this filterId in its info, or -1.
        // Callers check monitorRules for null first, because this loop reads it directly. Example:
        // with rules {5: info.filterId 12}, filterId 12 gives 5.
        for (HashMap.Entry<Integer,MonitorRuleInterface> entry:monitorRules.entrySet()){
            Integer key = entry.getKey();
            MonitorRuleInterface rule = entry.getValue();
            if(rule.getFilterInfo() == null){
                continue;
            }
            if(rule.getFilterInfo().filterId == filterId.intValue()){
                return key;
            }
        }

        return -1;
    }
}

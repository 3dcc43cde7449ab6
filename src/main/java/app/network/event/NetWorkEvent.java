/*
 * A Sly message describing a network change: the previous and current network type, a connection
 * state and an order value. Its predicates read transitions and status from those integer codes.
 * The predicates combine two fields, so a state of 0 with type -1 counts as neither connected nor
 * disconnected.
 */
package app.network.event;

import tv.athena.core.sly.SlyMessage;

/**
 * 网络状态发送变化的通知,包含网络状态的相关数据
 */

public class NetWorkEvent implements SlyMessage {

    /**
     * Network type before the change, using the same codes as netWorkType.
     */
    public int preNetWorkType;
    /**
     * 网络类型: 0 移动网络, 1 wifi, -1 无网络
     */
    public int netWorkType;
    /**
     * 当前网络状态: 0 已连接, -1 已断开, 2 已丢失
     */
    public int state;
    public int order;

    /**
     * 是否从移动网络切到wifi
     *
     * @return 从移动网络切到wifi
     */
    public boolean isToWifi() {
        // Any earlier type other than 1 qualifies, so a change from -1 (no network) to 1 also
        // returns true.
        return preNetWorkType != 1
                && netWorkType == 1;
    }

    /**
     * 是否从wifi切到移动网络
     *
     * @return 从wifi切到移动网络
     */
    public boolean isToMobile() {
        // Likewise, a change from -1 or 1 to 0 counts as a switch to mobile.
        return preNetWorkType != 0
                && netWorkType == 0;
    }

    /**
     * 网络环境是否已经断开
     *
     * @return 网络环境是否已经断开
     */
    public boolean isDisconnected() {
        return state == -1
                && netWorkType == -1;
    }

    /**
     * 是否处于wifi环境
     *
     * @return 这用户是否连上wifi
     */
    public boolean isWifi() {
        return netWorkType == 1;
    }

    /**
     * 是否还连着网络(包含连接了移动网络)
     *
     * @return 网络是否可用
     */
    public boolean isConnected() {
        return state == 0
                && (netWorkType == 0 || netWorkType == 1);
    }

    /**
     * 网络连接已丢失
     *
     * @return 网络连接已丢失
     */
    public boolean isLost() {
        return state == 2
                && netWorkType == -1;
    }

    @Override
    public String toString() {
        return "NetWorkEvent{" +
                "preNetWorkType=" + preNetWorkType +
                ", netWorkType=" + netWorkType +
                ", state=" + state +
                ", order=" + order +
                ", isToMobile=" + isToMobile() +
                "" + isToWifi() +
                "" + isDisconnected() +
                "" + isLost() +
                '}';
    }
}

/*
 * Pool only groups the nested class Item, which declares no members.
 */
package schedule.listener;

public class Pool {

    public static class Item {
    }
}

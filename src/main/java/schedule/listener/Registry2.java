/*
 * Registry2 only groups the nested class Slot, which declares no members.
 */
package schedule.listener;

public class Registry2 {

    public static class Slot {

    }
}

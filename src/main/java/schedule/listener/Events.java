/*
 * Events only groups the nested class Tick, which declares no members.
 */
package schedule.listener;

public class Events {

    public static class Tick {

    }
}

/*
 * Plain data holder describing one transition: its type, name, duration and overlap.
 */
package media.config;

import com.zalsaza.api.common.TransitionType;

public class TransitionConfig {
    public TransitionType transitionType;
    public float duration;
    public float overlap;
    public String name;
}

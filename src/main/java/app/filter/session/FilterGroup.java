package app.filter.session;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A group of filters saved as json at filePath.
 */
public class FilterGroup {
    public final AtomicReference<String> filePath = new AtomicReference<>();
}

/*
 * Declares a SlyMessage implementation that adds no fields or methods.
 */
package app.auth.message;

import tv.athena.core.sly.SlyMessage;

public class EmptyAuthMessage implements SlyMessage{
}

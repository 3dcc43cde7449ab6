/*
 * Defines a field-less message class that implements the SlyMessage interface.
 */
package app.event

import tv.athena.core.sly.SlyMessage

class BaseSlyEvent : SlyMessage

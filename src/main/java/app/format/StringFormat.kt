package app.format

/**
 * Convenience method to format this String using String.format() but catches any exception thrown by it
 */
fun String.formatCompat(vararg args: Any): String {
    var newValue = this
    try {
        // With no arguments the string is returned untouched, so a bare '%' never fails.
        if (args.isNotEmpty()) {
            newValue = java.lang.String.format(this, *args)
        }
    } catch (ue: Exception) {
        // a failed format leaves the string unchanged
    }
    return newValue
}

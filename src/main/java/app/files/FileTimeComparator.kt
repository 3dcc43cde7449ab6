package app.files

import java.io.File

/**
 * Orders files newest first.
 */
class FileTimeComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}

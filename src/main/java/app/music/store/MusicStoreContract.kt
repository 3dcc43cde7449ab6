/*
 * Outer class that holds only an empty nested Marker class.
 */
package app.music.store

class MusicStoreContract {


    class Marker
}

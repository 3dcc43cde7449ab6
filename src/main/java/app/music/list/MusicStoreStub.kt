/*
 * Empty class with no members or behaviour.
 */
package app.music.list

class MusicStoreStub {
}

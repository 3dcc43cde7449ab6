/*
 * Declares an empty NetworkHelper class with no members or behavior.
 */
package app.network

class NetworkHelper {
}

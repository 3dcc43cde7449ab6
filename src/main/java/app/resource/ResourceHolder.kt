/*
 * Declares ResourceHolder with an empty nested ColorModel object and nothing else.
 */
package app.resource

class ResourceHolder {

    object ColorModel {

    }

}

/*
 * Holds one image name string, fixed once the object is made.
 */
package app.dialog2

class ImageHolder2 (

    val imageName : String

)

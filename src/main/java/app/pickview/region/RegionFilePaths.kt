/*
 * Holds the region file's path relative to the app's files directory.
 */
package app.pickview.region

object RegionFilePaths {
    private const val REGION_FILE_PATH = "region/region.txt"
    fun getRegionFilePath(): String {
        return REGION_FILE_PATH
    }
}

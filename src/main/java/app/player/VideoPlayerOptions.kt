/*
 * Holds fixed label lists for player menus; PlayerTextUtils picks entries by index, so reordering
 * a list changes the label it returns.
 */
package app.player

object VideoPlayerOptions {
    val speedNamesDesc: List<String> = listOf("1.5", "1.25", "1.0", "0.75", "0.5")
    val speedNamesAsc: List<String> = listOf("0.5", "0.75", "1.0", "1.25", "1.5")
    val qualityNames: MutableList<String> = mutableListOf("超清", "高清", "标清", "流畅")
    val aspectRatioNames: List<String> = listOf("满屏", "原比例", "4:3", "16:9")
    val playModeNames: List<String> = listOf("单集循环", "播完暂停")
}

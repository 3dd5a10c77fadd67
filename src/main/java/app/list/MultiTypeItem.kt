/*
 * Marker type for list items that adds no members to MultiItemEntity.
 */
package app.list

import com.chad.library.adapter.base.entity.MultiItemEntity

interface MultiTypeItem : MultiItemEntity

package io.github.dradavo.ass

import android.graphics.Bitmap

/**
 * ass 的文本纹理
 */
data class AssTex (
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int,
    val color: Int,
    val bitmap: Bitmap?= null,
    val tex: Int = 0
)

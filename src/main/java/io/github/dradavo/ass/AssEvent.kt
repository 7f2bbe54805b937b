/*
 * Holds one ASS subtitle event: its timing, order, layer, style, margins, effect and text.
 */
package io.github.dradavo.ass

/**
 * ass 事件
 */
data class AssEvent(
    // 开始时间
    val start: Long,
    // 持续时间
    val duration: Long,
    // 顺序
    val order: Int,
    // 层
    val layer: Int,
    // 样式
    val style: Int,
    // 名称
    val name: String,
    // 左边外轮
    val marginLeft: Int,
    // 右边外轮
    val marginRight: Int,
    // 垂直外轮
    val marginVertical: Int,
    // 效果
    val effect: String,
    // 内容文本
    val text: String
) {
    /**
     * Compares all eleven constructor fields, numbers first and strings last. This matches the
     * fields the generated hashCode uses, so equal events always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssEvent) return false
        return start == other.start
                && duration == other.duration
                && order == other.order
                && layer == other.layer
                && style == other.style
                && marginLeft == other.marginLeft
                && marginRight == other.marginRight
                && marginVertical == other.marginVertical
                && name == other.name
                && effect == other.effect
                && text == other.text
    }
}

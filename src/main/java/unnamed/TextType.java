/*
 * Two kinds of text, editable and static, carrying no further data.
 */
package unnamed;

public enum TextType
{
	EditableText,
	StaticText
}

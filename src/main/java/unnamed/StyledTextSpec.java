/*
 * Value object describing styled text: the text, a style list, an alignment, two optional fill
 * brushes, several alphas, and numeric stroke and path settings. equals compares every field,
 * using CertUtil.areEqual for the brushes and styles and == for the floats. hashCode folds in the
 * same fields with multiplier 31, counting a null brush as 0.
 */
package unnamed;

import java.util.List;

public final class StyledTextSpec extends SpecNode {

	/**
	 * text must not be null, because equals and hashCode call its methods directly.
	 */
	public final String text;
	public final List styles;
	public final int alignment;
	/**
	 * Either brush may be null, and equals and hashCode both handle that case.
	 */
	public final FillBrush strokeFillBrush;
	public final float fillAlpha;
	public final FillBrush curvedFillBrush;
	public final float curvedFillAlpha;
	public final float curvedStrokeAlpha;
	public final int curvedStrokeArrangement;
	public final int curvedStrokeLineCap;
	public final float pathData;
	public final float pathClipData;
	public final float stableValue;
	public final float capHeightRatio;

	public StyledTextSpec(String text, List styles, int alignment, FillBrush strokeFillBrush, float fillAlpha, FillBrush curvedFillBrush, float curvedFillAlpha, 
			float curvedStrokeAlpha, int curvedStrokeArrangement, int curvedStrokeLineCap, float pathData, float pathClipData, 
			float stableValue, float capHeightRatio) {
		this.text = text;
		this.styles = styles;
		this.alignment = alignment;
		this.strokeFillBrush = strokeFillBrush;
		this.fillAlpha = fillAlpha;
		this.curvedFillBrush = curvedFillBrush;
		this.curvedFillAlpha = curvedFillAlpha;
		this.curvedStrokeAlpha = curvedStrokeAlpha;
		this.curvedStrokeArrangement = curvedStrokeArrangement;
		this.curvedStrokeLineCap = curvedStrokeLineCap;
		this.pathData = pathData;
		this.pathClipData = pathClipData;
		this.stableValue = stableValue;
		this.capHeightRatio = capHeightRatio;

	}

	@Override
	public final boolean equals(Object o) {
		// An identical reference skips to true at the end.
		if (this != o) {
			if (o == null) {
				return false;
			} else if (StyledTextSpec.class != o.getClass()) {
				return false;
			} else {
				StyledTextSpec other = (StyledTextSpec) o;
				// Floats are compared with ==, so 0.0f equals -0.0f, and a NaN field makes two
				// otherwise identical specs unequal.
				return this.text.equals(other.text) && CertUtil.areEqual(this.strokeFillBrush, other.strokeFillBrush) && this.fillAlpha == other.fillAlpha &&
						CertUtil.areEqual(this.curvedFillBrush, other.curvedFillBrush) && this.curvedFillAlpha == other.curvedFillAlpha && this.curvedStrokeAlpha == other.curvedStrokeAlpha &&
						this.curvedStrokeArrangement == other.curvedStrokeArrangement && this.curvedStrokeLineCap == other.curvedStrokeLineCap && this.pathData == other.pathData &&
						this.pathClipData == other.pathClipData && this.stableValue == other.stableValue && this.capHeightRatio == other.capHeightRatio &&
						this.alignment == other.alignment && CertUtil.areEqual(this.styles, other.styles);
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from the text's hash times 31, with the styles next. The alignment is declared
		// third but is folded in last, added with no further multiply.
		int result = this.text.hashCode() * 31;
		result = BuilderHelper.hashObject(this.styles, result, 31);
		// A null brush contributes 0 before the multiply by 31.
		result = (result + (this.strokeFillBrush != null ? this.strokeFillBrush.hashCode() : 0)) * 31;
		result = FloatHashing.hashFloat(this.fillAlpha, result, 31);
		result = (result + (this.curvedFillBrush != null ? this.curvedFillBrush.hashCode() : 0)) * 31;
		result = FloatHashing.hashFloat(this.curvedFillAlpha, result, 31);
		result = FloatHashing.hashFloat(this.curvedStrokeAlpha, result, 31);
		result = FloatHashing.hashInt(this.curvedStrokeArrangement, result, 31);
		result = FloatHashing.hashInt(this.curvedStrokeLineCap, result, 31);
		result = FloatHashing.hashFloat(this.pathData, result, 31);
		result = FloatHashing.hashFloat(this.pathClipData, result, 31);
		result = FloatHashing.hashFloat(this.stableValue, result, 31);
		result = FloatHashing.hashFloat(this.capHeightRatio, result, 31);
		return Integer.hashCode(this.alignment) + result;
	}
}
